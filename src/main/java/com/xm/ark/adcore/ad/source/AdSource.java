/*
 * Names the ad network of a loader; AdWorker builds loaders only for items whose source equals
 * MEISHU.
 */
package com.xm.ark.adcore.ad.source;

/**
 * The ad network that a loader belongs to.
 */
public class AdSource {

    public static final String MEISHU = "meishu";

    private final String name;

    public AdSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
