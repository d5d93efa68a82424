/*
 * Wraps the item type of the high-eCPM pool, which adds nothing to a waterfall item, so AdWorker
 * can load it like any other.
 */
package com.xm.ark.adcore.ad.data;

public class HighEcpmPositionConfigBean {

    /**
     * One item of the high-eCPM pool: a network, its placement id and its eCPM.
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean.PositionConfigItem {

        public HighEcpmPositionConfigItem(String adSource, String adId, double ecpm) {
            super(adSource, adId, ecpm);
        }
    }
}
