/*
 * Describes one ad position: its product id, its type, a vAdPosId and the ordered items that
 * AdWorker turns into loaders, trying each in list order until one loads. Each item holds a
 * network, its placement id and a configured eCPM that its loader reports until it learns a price.
 */
package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * One ad position's config; its items, in order, make the position's waterfall.
 */
public class PositionConfigBean {

    public static final int TYPE_REWARD_VIDEO = 1;

    private final String productId;

    /**
     * Compared with constants such as TYPE_REWARD_VIDEO; AdWorker also folds it into the high-eCPM
     * pool's cache key, so all positions of one type share that pool.
     */
    private final int adPositionType;

    /**
     * AdWorker uses this as the cache key in its vAdPosId modes.
     */
    private final String vAdPosId;

    private final List<PositionConfigItem> items;

    public PositionConfigBean(String productId, int adPositionType, String vAdPosId, List<PositionConfigItem> items) {
        this.productId = productId;
        this.adPositionType = adPositionType;
        this.vAdPosId = vAdPosId;
        // The list is kept as given, not copied, so a later change to the caller's list changes
        // the waterfall.
        this.items = items;
    }

    public String getProductId() {
        return productId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public List<PositionConfigItem> getItems() {
        return items;
    }

    /**
     * One ad network's placement for the position, with the eCPM it is configured at.
     */
    public static class PositionConfigItem {

        private final String adSource;

        private final String adId;

        private final double ecpm;

        public PositionConfigItem(String adSource, String adId, double ecpm) {
            this.adSource = adSource;
            this.adId = adId;
            this.ecpm = ecpm;
        }

        public String getAdSource() {
            return adSource;
        }

        public String getAdId() {
            return adId;
        }

        public double getEcpm() {
            return ecpm;
        }
    }
}
