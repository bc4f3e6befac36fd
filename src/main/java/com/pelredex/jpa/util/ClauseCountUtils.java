/*
 * Builds the SELECT COUNT clause of a JPQL query. It counts distinct entities by alias, or all
 * rows when no alias is given.
 */
package com.pelredex.jpa.util;

import com.pelredex.util.JpaUtils;

public class ClauseCountUtils {

    public static String generateClauseSelectCount(final Class<?> clazzEntity) {
        return generateClauseSelectCount(JpaUtils.aliasEntity(clazzEntity));
    }

    /**
     * With alias "e" this yields "SELECT COUNT(DISTINCT e)".
     */
    public static String generateClauseSelectCount(final String alias) {
        return "SELECT COUNT(DISTINCT " + alias + ")";
    }

    public static String generateClauseSelectCount() {
        return "SELECT COUNT(*)";
    }
}
