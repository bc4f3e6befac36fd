/*
 * A HashMap of named parameter values, with a factory that builds a one-entry map.
 */
package com.pelredex.jpa.param;

import java.util.HashMap;

public class MapParamValue extends HashMap<String, Object> {

    public static MapParamValue of(String key, Object value) {
        MapParamValue map = new MapParamValue();
        map.put(key, value);
        return map;
    }
}
