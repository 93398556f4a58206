package com.anythink.core.api;

/**
 * Plain stand-in for the ad SDK's load error.
 */
public class AdError {
    private final String code;
    private final String platformMsg;

    public AdError(String code, String platformMsg) {
        this.code = code;
        this.platformMsg = platformMsg;
    }

    public String getCode() {
        return code;
    }

    public String getPlatformMSG() {
        return platformMsg;
    }

    public String printStackTrace() {
        return "code[" + code + "] platformMSG[" + platformMsg + "]";
    }
}
