/*
 * Holds position configs in one static map keyed by product id, filled through put and read by
 * AdWorker to build its waterfall. A second put with the same product id replaces the first, and a
 * get for an unknown id answers null.
 */
package com.xm.ark.adcore;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad position configs. The ad service that would answer them is not rebuilt: the app hands
 * them to the SDK at start instead.
 */
public final class PositionConfigs {

    private static final Map<String, PositionConfigBean> CONFIGS = new HashMap<>();

    private PositionConfigs() {
    }

    public static void put(PositionConfigBean config) {
        CONFIGS.put(config.getProductId(), config);
    }

    public static PositionConfigBean get(String productId) {
        return CONFIGS.get(productId);
    }
}
