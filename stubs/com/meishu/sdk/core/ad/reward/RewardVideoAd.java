/*
 * Stand-in for the Meishu ad network's SDK, which no registry here serves: only what the
 * project calls, so that its reward-video loader runs without the network. The ad plays at once
 * when shown, and it carries no advertiser data.
 */
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.InteractionListener;

public class RewardVideoAd {

    /**
     * The advertiser data of an ad.
     */
    public interface AdData {

        String getAderId();
    }

    private final RewardVideoAdListener listener;

    private InteractionListener interactionListener;

    RewardVideoAd(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void showAd() {
        listener.onAdExposure();
        listener.onReward();
        listener.onAdClosed();
    }

    public AdData getData() {
        return null;
    }
}
