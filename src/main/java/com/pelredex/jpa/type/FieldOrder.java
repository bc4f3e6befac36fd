/*
 * Pairs a field name with a sort direction to make one ORDER BY term, and stores both as given,
 * nulls included.
 */
package com.pelredex.jpa.type;

import br.com.jarch.model.type.OrderType;

public class FieldOrder {

    private final String field;
    private final OrderType order;

    public FieldOrder(String field, OrderType order) {
        this.field = field;
        this.order = order;
    }

    public String getField() {
        return field;
    }

    public OrderType getOrder() {
        return order;
    }
}
