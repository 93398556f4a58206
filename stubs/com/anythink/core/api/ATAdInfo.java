package com.anythink.core.api;

/**
 * Plain stand-in for the ad SDK's shown-ad info: the unit id.
 */
public class ATAdInfo {
    private final String unitId;

    public ATAdInfo(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{unitId=" + unitId + "}";
    }
}
