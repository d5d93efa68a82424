/*
 * Carries a snapshot of one loaded ad's source type and eCPM; AdLoader builds it from its current
 * price, which may differ from the configured one.
 */
package com.xm.ark.adcore.ad.data;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * A loaded ad's type and eCPM.
 */
public class AdInfo {

    private final AdSourceType sourceType;

    private final double ecpm;

    public AdInfo(AdSourceType sourceType, double ecpm) {
        this.sourceType = sourceType;
        this.ecpm = ecpm;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }
}
