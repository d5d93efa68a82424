/*
 * Stand-in for the Meishu ad network's SDK, which no registry here serves: only what the
 * project calls, so that its reward-video loader runs without the network.
 */
package com.meishu.sdk.core.loader;

public class AdPlatformError {

    private final int code;

    private final String message;

    public AdPlatformError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
