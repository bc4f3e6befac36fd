/*
 * Builds the ORDER BY clause of a JPQL query, qualifying each attribute with the entity alias from
 * JpaUtils. Callers give either a single attribute, a list of attributes sharing one direction, or
 * FieldOrder entries that each carry their own direction.
 */
package com.pelredex.jpa.util;

import br.com.jarch.model.type.OrderType;

import com.pelredex.jpa.type.FieldOrder;
import com.pelredex.util.JpaUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class ClauseOrderByUtils {

    private ClauseOrderByUtils() {
    }

    /**
     * A null or empty attribute, or a null order, returns an empty string instead of a clause.
     */
    public static String generateClauseOrderBy(final Class<?> clazzEntity, final String attributeOrder, final OrderType order) {
        if (attributeOrder == null
                || order == null
                || attributeOrder.isEmpty()) {
            return "";
        }

        final List<String> listAttributteOrders = new ArrayList<>();
        listAttributteOrders.add(attributeOrder);
        return generateClauseOrderBy(clazzEntity, listAttributteOrders, order);
    }

    public static String generateClauseOrderBy(final Class<?> clazzEntity, final Collection<FieldOrder> attributesOrders) {
        if (attributesOrders.isEmpty()) {
            return "";
        }

        final String aliasEntidade = JpaUtils.aliasEntity(clazzEntity);
        // Any order other than ASC, including null, emits DESC. An ASC entry just leaves a
        // trailing space after the attribute.
        return "ORDER BY " + attributesOrders.stream()
                .map(f -> aliasEntidade + "." + f.getField() + " " + (OrderType.ASC.equals(f.getOrder()) ? "" : "DESC"))
                .collect(Collectors.joining(", "));
    }

    public static String generateClauseOrderBy(final Class<?> clazzEntity, final Collection<String> attributesOrders, final OrderType order) {
        final StringBuilder orderBy = new StringBuilder("ORDER BY ");
        final String aliasEntidade = JpaUtils.aliasEntity(clazzEntity);
        // With no attributes, sorts by the entity's id attribute from JpaUtils.
        if (attributesOrders.isEmpty()) {
            // The id attribute name comes from JpaUtils.
            orderBy.append(aliasEntidade + "." + JpaUtils.attributeId(clazzEntity));
        } else {
            // Empty attribute names are skipped. Every other attribute is appended with a trailing
            // ", ".
            for (final String atributo : attributesOrders) {
                if (atributo.isEmpty()) {
                    continue;
                }
                orderBy.append(aliasEntidade + "." + atributo + ", ");
            }
        }
        // This removes the separator left by the last attribute. With alias "e" and attributes
        // ["name", "date"] the clause becomes "ORDER BY e.name, e.date".
        if (orderBy.toString().endsWith(", ")) {
            orderBy.delete(orderBy.length() - 2, orderBy.length());
        }

        // DESC is appended once, after the final attribute. The example above becomes "ORDER BY
        // e.name, e.date DESC".
        if (order == OrderType.DESC) {
            orderBy.append(" DESC");
        }
        return orderBy.toString();
    }
}
