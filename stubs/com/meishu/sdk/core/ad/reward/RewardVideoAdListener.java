/*
 * Stand-in for the Meishu ad network's SDK, which no registry here serves: only what the
 * project calls, so that its reward-video loader runs without the network.
 */
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface RewardVideoAdListener {

    void onAdLoaded(Object ad);

    void onAdReady(Object ad);

    void onReward();

    void onAdError();

    void onAdExposure();

    void onAdClosed();

    void onVideoCached();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);
}
