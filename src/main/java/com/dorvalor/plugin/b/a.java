package com.dorvalor.plugin.b;

/**
 * The ad that the plug-in's caller hands over.
 */
public class a {
    private final String source;
    private final String unitId;

    /**
     * @param source "prefsName:key" of the stored switch that, at 1, skips tracking
     */
    public a(String source, String unitId) {
        this.source = source;
        this.unitId = unitId;
    }

    public String k() {
        return source;
    }

    public String b() {
        return unitId;
    }
}
