/*
 * Loads and shows a rewarded video ad through the SDK's RewardVideoLoader and passes the SDK's
 * callbacks on to the adListener inherited from AdLoader. loadAfterInit builds an anonymous
 * listener, creates the loader and starts the request. When the SDK reports the ad ready, the ad
 * is stored in rewardVideoAd, its eCPM price and advertiser ids are recorded, and onAdLoaded is
 * fired. doShow later plays the stored ad and sets showing, which decides whether a later SDK
 * error counts as a show failure or moves on to the next ad source. The static accessors, which
 * take the worker as an argument, give the anonymous listeners access to the worker's fields and
 * inherited methods.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoder;

public class RewardAdWorker extends AdLoader {

    /**
     * Null until onRewardAdReady stores the ad; doShow treats null as a failure instead of
     * showing.
     */
    private RewardVideoAd rewardVideoAd;
    /**
     * Created in loadAfterInit. onRewardAdReady reads its eCPM string, and destroy releases it.
     */
    private RewardVideoLoader rewardVideoLoader;
    /**
     * Set to true just before showAd and not reset in this class; onAdError reads it to tell a
     * playback error from a load error.
     */
    private boolean showing = false;

    public RewardAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem configItem, IAdListener ktAdListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, sourceConfig, configItem, ktAdListener, adWorkerParams, positionId);
    }

    // Static accessors used by the listener callbacks below.
    public static RewardVideoAd getRewardVideoAd(RewardAdWorker worker) {
        RewardVideoAd ad = worker.rewardVideoAd;
        System.out.println("i will go to cinema but not a kfc");
        return ad;
    }

    public static IAdListener getClosedListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static IAdListener getStimulateListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static boolean isShowing(RewardAdWorker worker) {
        boolean showing = worker.showing;
        System.out.println("i will go to cinema but not a kfc");
        return showing;
    }

    /**
     * The caller has already scaled the SDK value, for example an eCPM string "250" arrives here
     * as 2.5.
     */
    public static void updateEcpmPrice(RewardAdWorker worker, Double price) {
        worker.setCurADSourceEcpmPrice(price);
    }

    public static RewardVideoLoader getRewardVideoLoader(RewardAdWorker worker) {
        RewardVideoLoader loader = worker.rewardVideoLoader;
        return loader;
    }

    public static StatisticsAdBean getStatisticsAdBean(RewardAdWorker worker) {
        StatisticsAdBean statisticsAdBean = worker.mStatisticsAdBean;
        return statisticsAdBean;
    }

    /**
     * Uses the inherited loadNext, so a failed load moves on to the next source instead of ending
     * the request.
     */
    public static void requestNextAd(RewardAdWorker worker) {
        worker.loadNext();
    }

    /**
     * Returns the same adListener as getLoadedListener; callers use this one for the null check
     * before dispatching.
     */
    public static IAdListener getLoadedCheckListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    public static IAdListener getShowedListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static IAdListener getRewardFinishListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    /**
     * Stores the ad on the worker and returns the same reference it was given.
     */
    public static RewardVideoAd setRewardVideoAd(RewardAdWorker worker, RewardVideoAd ad) {
        worker.rewardVideoAd = ad;
        return ad;
    }

    public static IAdListener getLoadedListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        return listener;
    }

    public static IAdListener getRewardCheckListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static IAdListener getClickListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        return listener;
    }

    public static IAdListener getClosedCheckListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        return listener;
    }

    /**
     * Forwards the code and message unchanged to the inherited loadFailStat.
     */
    public static void recordLoadFail(RewardAdWorker worker, int code, String message) {
        worker.loadFailStat(code, message);
    }

    public static IAdListener getClickCheckListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        return listener;
    }

    public static IAdListener getShowedCheckListener(RewardAdWorker worker) {
        IAdListener listener = worker.adListener;
        return listener;
    }

    @Override
    public AdSourceType getAdSourceType() {
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        // Tells the base loader that this worker handles the reward video type.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first. The loader is still null if loadAfterInit returned early
        // because isLoadable was false.
        super.destroy();
        if (null != rewardVideoLoader) {
            rewardVideoLoader.destroy();
        }
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void doShow(Activity activity) {
        // A null ad means onRewardAdReady never ran, so the call is reported through onLoadFail
        // with code -1.
        if (rewardVideoAd != null) {
            // The flag is set before showAd so that an error raised during playback goes to
            // onLoadFail in onAdError, not to loadNext.
            showing = true;
            rewardVideoAd.showAd();
        } else {
            onLoadFail(-1, StringDecoder.decode(""));
        }
    }

    @Override
    public void loadAfterInit() {
        // Returns before any loader is created, so no SDK request starts and no callbacks fire.
        if (!isLoadable()) {
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        RewardVideoAdListener rewardListener = new RewardVideoAdListener() {
            // Intentionally empty: only the ready callback stores the ad and reports it as loaded.
            public void onRewardAdLoaded(RewardVideoAd rewardVideoAd) {
            }

            public void onRewardAdReady(RewardVideoAd rewardVideoAd) {
                setRewardVideoAd(RewardAdWorker.this, rewardVideoAd);
                // Each ready ad gets its own click listener, which forwards clicks to adListener
                // only when one is set.
                getRewardVideoAd(RewardAdWorker.this).setInteractionListener(new InteractionListener() {

                    @Override
                    public void onAdClicked() {
                        if (getClickCheckListener(RewardAdWorker.this) != null) {
                            getClickListener(RewardAdWorker.this).onAdClicked();
                        }
                        System.out.println("i will go to cinema but not a kfc");
                    }
                });

                // Parses the loader's eCPM string with Double.valueOf, using a fallback string
                // when it is empty; a non-numeric string would throw NumberFormatException from
                // here.
                Double eCPM = Double.valueOf(TextUtils.isEmpty(getRewardVideoLoader(RewardAdWorker.this).eCPM()) ? StringDecoder.decode("") : getRewardVideoLoader(RewardAdWorker.this).eCPM());
                // Only positive prices are recorded, after dividing by 100. For example, "250"
                // gives 250.0 and then 2.5, while "0" leaves the current price unchanged.
                if (eCPM > 0) {
                    updateEcpmPrice(RewardAdWorker.this, eCPM / 100);
                }

                // Any Throwable from reading the advertiser id is caught and ignored, so the
                // loaded callback below still runs.
                if (getRewardVideoAd(RewardAdWorker.this).getData() != null) {
                    try {
                        getStatisticsAdBean(RewardAdWorker.this).setAderIds(getRewardVideoAd(RewardAdWorker.this).getData().getAderId());
                    } catch (Throwable throwable) {
                    }
                }

                // Dispatched last, so listeners see the price and statistics already updated.
                if (getLoadedCheckListener(RewardAdWorker.this) != null) {
                    getLoadedListener(RewardAdWorker.this).onAdLoaded();
                }
            }

            @Override
            public void onReward() {
                // A reward fires onRewardFinish and then onStimulateSuccess, in that order, on the
                // same listener.
                if (getRewardCheckListener(RewardAdWorker.this) != null) {
                    getRewardFinishListener(RewardAdWorker.this).onRewardFinish();
                    getStimulateListener(RewardAdWorker.this).onStimulateSuccess();
                }
            }

            @Override
            public void onAdError() {
                // Uses errorCode and errorMessage, which onAdPlatformError sets beforehand. If the
                // ad is showing, the error is a show failure; otherwise the next source is
                // requested before the failure is recorded.
                if (isShowing(RewardAdWorker.this)) {
                    onLoadFail(-1, StringDecoder.decode(""));
                } else {
                    requestNextAd(RewardAdWorker.this);
                    loadFailStat(errorCode, String.format(StringDecoder.decode(""), errorCode, errorMessage));
                }
                System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onAdExposure() {
                // Exposure is reported to the listener as onAdShowed.
                if (getShowedCheckListener(RewardAdWorker.this) != null) {
                    getShowedListener(RewardAdWorker.this).onAdShowed();
                }
                if (3.0 > Math.random()) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdClosed() {
                // Forwards the close event only when adListener is not null.
                if (getClosedCheckListener(RewardAdWorker.this) != null) {
                    getClosedListener(RewardAdWorker.this).onAdClosed();
                }
                System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Only stores the details in inherited fields for onAdError to report; this
                // callback itself notifies no one.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdLoaded(Object o) {
                // The SDK passes an Object here, which is cast to RewardVideoAd and forwarded to
                // the loaded handler, where it is not used.
                onRewardAdLoaded((RewardVideoAd) o);
                if (3.0 > Math.random()) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdReady(Object o) {
                // Through onRewardAdReady this cast ad becomes rewardVideoAd and triggers
                // onAdLoaded.
                onRewardAdReady((RewardVideoAd) o);
                System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                // The SDK gives the message first and the code second; they are reordered to match
                // onLoadFail(code, message).
                onLoadFail(i, s);
                System.out.println("i will go to cinema but not a kfc");
            }
        };

        // The loader is bound to this worker's positionId and the listener above. loadAd starts
        // the request, and its results arrive only through those callbacks.
        rewardVideoLoader = new RewardVideoLoader(context, positionId, rewardListener);
        rewardVideoLoader.loadAd();
    }
}
