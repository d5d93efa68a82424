/*
 * Stand-in for the Meishu ad network's SDK, which no registry here serves: only what the
 * project calls, so that its reward-video loader runs without the network. A placement id gets
 * an ad at once, an empty one gets an error, and the network bids nothing.
 */
package com.meishu.sdk.core.ad.reward;

import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.loader.AdPlatformError;

public class RewardVideoLoader {

    private final String posId;

    private final RewardVideoAdListener listener;

    private boolean destroyed;

    public RewardVideoLoader(Context context, String posId, RewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            listener.onAdPlatformError(new AdPlatformError(400, "placement id is empty"));
            listener.onAdError();
            return;
        }
        RewardVideoAd ad = new RewardVideoAd(listener);
        listener.onAdLoaded(ad);
        listener.onAdReady(ad);
    }

    public String eCPM() {
        return "0";
    }

    public void destroy() {
        destroyed = true;
    }
}
