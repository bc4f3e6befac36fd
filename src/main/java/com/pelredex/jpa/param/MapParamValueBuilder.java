/*
 * A fluent builder that fills one MapParamValue through chained add calls and then hands it out.
 */
package com.pelredex.jpa.param;

public final class MapParamValueBuilder {

    private MapParamValue mapParamValue = new MapParamValue();

    private MapParamValueBuilder() {

    }

    public static MapParamValueBuilder newInstance() {
        return new MapParamValueBuilder();
    }

    public MapParamValueBuilder add(String param, Object value) {
        this.mapParamValue.put(param, value);
        return this;
    }

    /**
     * Returns the same map instance each time, so later add calls still change a map already
     * returned.
     */
    public MapParamValue build() {
        return this.mapParamValue;
    }
}
