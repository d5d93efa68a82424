/*
 * Pairs the ad position's product id, which AdWorker uses as its position and normal cache key,
 * with a replaceable path that event tracking reads each time.
 */
package com.xm.ark.base.common.ad;

/**
 * An ad request: the ad position's product id and the path that led to it.
 */
public class SceneAdRequest {

    private final String adProductId;

    /**
     * Mutable so updateAdPath can change the tracked activity source after the request is built;
     * it may be null.
     */
    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }
}
