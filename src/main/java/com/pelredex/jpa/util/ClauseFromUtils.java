/*
 * Builds the FROM clause of a JPQL query from an entity class, using the entity name and alias
 * that JpaUtils derives. Callers either pass explicit JoinFetch descriptions or ask for joins
 * found by reflection. Reflection covers the class's fields marked with ArchJoinFetch. Each join
 * string is appended after the root entity and its alias. The trailing spaces let the caller
 * concatenate further clauses.
 */
package com.pelredex.jpa.util;

import com.pelredex.annotation.ArchJoinFetch;
import com.pelredex.jpa.api.JoinFetch;
import com.pelredex.util.JpaUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.JoinColumn;

public final class ClauseFromUtils {

    public static final String FROM = "FROM";
    private ClauseFromUtils() {
    }

    public static String generateClauseFrom(final Class<?> clazz, final JoinFetch ...joinFetches) {
        return generateClauseFrom(clazz, Arrays.stream(joinFetches).collect(Collectors.toList()));
    }

    /**
     * Each JoinFetch joins from its own alias, or from the root alias if none is set. The joined
     * field name becomes the new alias when none is given. For example, a left join on field
     * "items" with no aliases yields "LEFT JOIN FETCH <root alias>.items items". Joins are
     * separated by single spaces.
     */
    public static String generateClauseFrom(final Class<?> clazz, final List<JoinFetch> joinFetches) {
        return FROM
                + " " + JpaUtils.nameEntity(clazz) + " " + JpaUtils.aliasEntity(clazz) + " "
                + joinFetches.stream()
                        .map(j -> (j.isLeft()
                            ? "LEFT "
                            : "") +
                            "JOIN FETCH " + j.getFromAlias().orElse(JpaUtils.aliasEntity(clazz)) + "." + j.getField() + " "
                            + j.getNewAlias().orElse(j.getField()))
                        .collect(Collectors.joining(" "));
    }

    public static String generateClauseFrom(final Class<?> clazz) {
        return FROM + " " + JpaUtils.nameEntity(clazz) + " " + JpaUtils.aliasEntity(clazz) + " ";
    }

    /**
     * The fetch flag decides whether the annotated joins are emitted as JOIN FETCH or as plain
     * JOIN.
     */
    public static String generateClauseFrom(final Class<?> clazz, boolean fetch) {
        return generateClauseFrom(clazz) + generateLeftJoin(clazz, fetch);
    }

    // Joins every field marked with ArchJoinFetch; optional relations and collections use LEFT JOIN
    private static String generateLeftJoin(final Class<?> clazzEvaluate, final boolean fetch) {
        final StringBuilder leftJoin = new StringBuilder();
        // Only fields declared on this class itself are examined, not inherited ones. Each join
        // reuses the field name as its alias.
        for (final Field field : clazzEvaluate.getDeclaredFields()) {
            if (needJoin(field)) {
                final String atributo = field.getName();
                final JoinColumn joinColumn = field.getAnnotation(JoinColumn.class);
                // A single-valued field whose JoinColumn has nullable set to false is the only
                // case that gets an inner JOIN.
                final boolean left = Collection.class.isAssignableFrom(field.getType()) || joinColumn == null || joinColumn.nullable();

                leftJoin.append((left ? "LEFT " : "") + "JOIN " + (fetch ? "FETCH " : " ")
                        + JpaUtils.aliasEntity(clazzEvaluate) + "." + atributo + " " + atributo + " ");
            }
        }

        return leftJoin.toString();
    }

    private static boolean needJoin(Field field) {
        return field.isAnnotationPresent(ArchJoinFetch.class);
    }

}
