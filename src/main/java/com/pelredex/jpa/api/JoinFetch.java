/*
 * Describes one join for ClauseFromUtils: the field to join, whether it is a LEFT JOIN, and
 * optional source and target aliases.
 */
package com.pelredex.jpa.api;

import java.util.Optional;

public class JoinFetch {

    private final String field;
    private final boolean left;
    private final String fromAlias;
    private final String newAlias;

    /**
     * Either alias may be null: ClauseFromUtils then uses the entity alias and the field name.
     */
    public JoinFetch(String field, boolean left, String fromAlias, String newAlias) {
        this.field = field;
        this.left = left;
        this.fromAlias = fromAlias;
        this.newAlias = newAlias;
    }

    public String getField() {
        return field;
    }

    public boolean isLeft() {
        return left;
    }

    /**
     * ofNullable turns an absent alias into an empty Optional, so callers never get null.
     */
    public Optional<String> getFromAlias() {
        return Optional.ofNullable(fromAlias);
    }

    public Optional<String> getNewAlias() {
        return Optional.ofNullable(newAlias);
    }
}
