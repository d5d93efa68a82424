/*
 * Runs one ad position's load and show. load first takes a ready ad from the static AD_CACHE,
 * which all workers share, under the normal key and then the high-eCPM pool key; otherwise it
 * builds one loader per supported config item and starts them in order, each failure starting the
 * next through loadNext. A loader that loads becomes succeedLoader, is stored in AD_CACHE in the
 * fill modes, and is announced with onAdLoaded; show then plays it. LoaderListener ties each
 * loader's callbacks to whichever worker holds it now, so a cached ad reports to the worker that
 * took it.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.PositionConfigs;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.RewardAdWorker;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads and shows the ad of one position: it runs the position's waterfall, one loader per
 * config item in order, or takes a ready ad from the cache.
 */
public class AdWorker {

    /**
     * The mode decides which key getCacheKey returns and whether a loaded ad is stored for later;
     * its name also labels debug lines and request types.
     */
    private enum LoadMode {
        NORMAL, CACHE, PUSH_CACHE, FILL_HIGH_ECPM, FILL_HIGH_ECPM_POOL, FILL_VAD_POS_ID_CACHE, VAD_POS_ID_REQUEST
    }

    /**
     * Loaded ads waiting to be shown, under their cache keys: the normal key, the high-eCPM pool's
     * key and the vAdPosId.
     */
    private static final Map<String, AdLoader> AD_CACHE = new HashMap<>();

    private final Context context;

    private final SceneAdRequest request;

    private final AdWorkerParams params;

    private final IAdListener adListener;

    /**
     * Holds the current waterfall in config order, and loadNext finds a failed loader's place by
     * its index here; in the pool fill it holds only the try in progress.
     */
    private final List<AdLoader> loaders = new ArrayList<>();

    private final StringBuilder debugMessage = new StringBuilder();

    /**
     * Requests started per source name over this worker's life, never reset;
     * uploadAdUnitRequestEvent reports the count.
     */
    private final Map<String, Integer> unitRequestNums = new HashMap<>();

    /**
     * Mode of the latest request per source, overwritten on each start.
     */
    private final Map<String, String> unitRequestTypes = new HashMap<>();

    private final Map<String, Integer> loadedSuccessCounts = new HashMap<>();

    private LoadMode loadMode = LoadMode.NORMAL;

    /**
     * The loader whose ad is ready or was loaded last; show, isReady and getCurrentAdInfo read it,
     * and close drops it.
     */
    private AdLoader succeedLoader;

    /**
     * Set when a waterfall or pool fill ends without any load, and cleared at the start of each
     * run.
     */
    private boolean allAdLoaderLoadError;

    private boolean loadVAdPosIdHostRequest;

    private boolean destroy;

    private PositionConfigBean.PositionConfigItem highEcpmPoolItem;

    /**
     * Upper bounds for one pool fill on failures and on loader starts, set on each call of
     * loadFillHighEcpmPool.
     */
    private long maxErrorTime;

    private long maxLoaderTime;

    /**
     * Counts of the current pool fill, reset to 0 when it starts.
     */
    private long highEcpmPoolErrorTimes;

    private long highEcpmPoolLoaderTimes;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener adListener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.adListener = adListener;
    }

    private PositionConfigBean config() {
        return PositionConfigs.get(getPosition());
    }

    public void load() {
        // takeReadyAd removes the entry even when it is not ready, so a spent ad under this key is
        // dropped here; the normal key is tried before the pool key.
        AdLoader cached = takeReadyAd(getNormalCacheKey());
        if (cached != null) {
            loadMode = LoadMode.CACHE;
            useLoadedAd(cached);
            return;
        }
        cached = takeReadyAd(getHighEcpmPoolCacheKey());
        if (cached != null) {
            loadMode = LoadMode.FILL_HIGH_ECPM;
            useLoadedAd(cached);
            return;
        }
        // Only when neither cache key holds a ready ad does a fresh waterfall start.
        runWaterfall(LoadMode.NORMAL);
    }

    public void loadPushCache() {
        runWaterfall(LoadMode.PUSH_CACHE);
    }

    public void loadPushCacheSafe() {
        // When the normal key already holds a ready ad the listener hears onAdLoaded without a new
        // request; unlike load, the ad stays in the cache and succeedLoader is not set.
        if (isReadyAd(AD_CACHE.get(getNormalCacheKey()))) {
            loadMode = LoadMode.PUSH_CACHE;
            appendDebugMessage("push cache already holds a ready ad");
            adListener.onAdLoaded();
            return;
        }
        loadPushCache();
    }

    public void loadFillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item,
                                     long maxErrorTime, long maxLoaderTime) {
        loadMode = LoadMode.FILL_HIGH_ECPM_POOL;
        allAdLoaderLoadError = false;
        highEcpmPoolItem = item;
        this.maxErrorTime = maxErrorTime;
        this.maxLoaderTime = maxLoaderTime;
        highEcpmPoolErrorTimes = 0;
        highEcpmPoolLoaderTimes = 0;
        startHighEcpmPoolLoader();
    }

    private void startHighEcpmPoolLoader() {
        AdLoader loader = createLoader(highEcpmPoolItem);
        // A null loader means the item's source has no loader, which ends the fill at once.
        if (loader == null) {
            allLoadersFailed();
            return;
        }
        highEcpmPoolLoaderTimes++;
        // Clearing keeps only the try in progress in the list, so destroy reaches it.
        loaders.clear();
        loaders.add(loader);
        startLoader(loader);
    }

    public void loadFillVADPosIdCache() {
        runWaterfall(LoadMode.FILL_VAD_POS_ID_CACHE);
    }

    /**
     * Uses a loader the caller already holds; a null one fails with the vAdPosId in the message.
     */
    public void loadVAdPosIdRequest(AdLoader adLoader) {
        loadMode = LoadMode.VAD_POS_ID_REQUEST;
        if (adLoader == null) {
            appendDebugMessage("vAdPosId request without an ad");
            adListener.onAdFailed("no ad for vAdPosId " + getVAdPosId());
            return;
        }
        useLoadedAd(adLoader);
    }

    /**
     * Ready means present, not destroyed and not yet shown.
     */
    private static boolean isReadyAd(AdLoader loader) {
        return loader != null && loader.isLoadable() && !loader.isShown();
    }

    private AdLoader takeReadyAd(String key) {
        // The entry is removed before the check, so a stale one leaves the cache even when nothing
        // is returned.
        AdLoader loader = AD_CACHE.remove(key);
        return isReadyAd(loader) ? loader : null;
    }

    private void useLoadedAd(AdLoader loader) {
        appendDebugMessage(getLoadMode() + ": took a loaded " + loader.getSource().getName() + " ad");
        // Attaching this worker reroutes the loader's later callbacks to this worker's listener
        // through LoaderListener.
        loader.setAdWorker(this);
        succeedLoader = loader;
        adListener.onAdLoaded();
    }

    private void runWaterfall(LoadMode mode) {
        loadMode = mode;
        allAdLoaderLoadError = false;
        // Clearing drops the previous run's loaders from the list without destroying them.
        loaders.clear();
        PositionConfigBean config = config();
        if (config != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getItems()) {
                AdLoader loader = createLoader(item);
                if (loader != null) {
                    loaders.add(loader);
                }
            }
        }
        // A position with no config and one whose items all have unsupported sources both end
        // here, so the listener always gets an answer.
        if (loaders.isEmpty()) {
            allLoadersFailed();
            return;
        }
        // Only the first loader starts; the rest start one at a time as each earlier one fails.
        startLoader(loaders.get(0));
    }

    private AdLoader createLoader(PositionConfigBean.PositionConfigItem item) {
        // Items of any other source are skipped with a debug note, so a waterfall made only of
        // them is empty.
        if (!AdSource.MEISHU.equals(item.getAdSource())) {
            appendDebugMessage("no loader for " + item.getAdSource() + ", skipped");
            return null;
        }
        LoaderListener listener = new LoaderListener();
        AdLoader loader = new RewardAdWorker(context, new AdSource(item.getAdSource()), item, listener,
                params, item.getAdId());
        // The listener needs its loader to find the current worker; it is set before load, so no
        // callback can arrive first.
        listener.loader = loader;
        loader.setAdWorker(this);
        return loader;
    }

    /**
     * The request is counted and labelled before load, so the counters are in place even if the
     * loader reports synchronously.
     */
    private void startLoader(AdLoader loader) {
        String source = loader.getSource().getName();
        addUnitRequestNum(source);
        unitRequestTypes.put(source, getLoadMode());
        appendDebugMessage(getLoadMode() + ": request " + source);
        loader.load();
    }

    /**
     * Hands on from a loader that failed to the next one of the waterfall, or, in the high-eCPM
     * pool fill, to another try of the same item.
     */
    public void loadNext(AdLoader failed) {
        // In the pool fill each failure counts and the same item is retried while both limits
        // allow.
        if (isFillHighEcpmPoolMode()) {
            highEcpmPoolErrorTimes++;
            // Example: with maxErrorTime 3 and maxLoaderTime 5, the first two failures start new
            // tries, making three starts; after the third failure the error count is 3, not below
            // 3, so the fill ends.
            if (highEcpmPoolErrorTimes < maxErrorTime && highEcpmPoolLoaderTimes < maxLoaderTime) {
                startHighEcpmPoolLoader();
                return;
            }
        } else {
            // indexOf gives -1 for a loader not in the list, making next 0, which fails the test
            // like running past the end. Example: with three loaders a failure of the second
            // starts the third, and a failure of the third gives next 3, which ends the run.
            int next = loaders.indexOf(failed) + 1;
            if (next > 0 && next < loaders.size()) {
                startLoader(loaders.get(next));
                return;
            }
        }
        allLoadersFailed();
    }

    private void allLoadersFailed() {
        allAdLoaderLoadError = true;
        // appendDebugMessage returns the whole log, so the failure message carries every debug
        // line of this worker.
        adListener.onAdFailed(appendDebugMessage(getLoadMode() + ": every loader failed"));
    }

    private void onLoaderLoaded(AdLoader loader) {
        succeedLoader = loader;
        String source = loader.getSource().getName();
        addAdLoadedSuccessCount(source);
        appendDebugMessage(getLoadMode() + ": " + source + " loaded, " + loadedSuccessCounts.get(source) + " so far");
        // Only these fill modes store the ad for later, replacing any entry under the same key; in
        // the other modes the ad stays with this worker only.
        if (isPushCacheMode() || isFillHighEcpmPoolMode() || isFillVAdPosIdCacheMode()) {
            AD_CACHE.put(getCacheKey(), loader);
        }
        adListener.onAdLoaded();
    }

    public boolean isReady() {
        return !destroy && isReadyAd(succeedLoader);
    }

    /**
     * The index goes only into the debug log; a missing ad is reported with code -1 instead of
     * showing.
     */
    public void show(Activity activity, int index) {
        if (!isReady()) {
            adListener.onAdShowFailed(new ErrorInfo(-1, "no ad is ready to show"));
            return;
        }
        appendDebugMessage("show at index " + index);
        succeedLoader.show(activity);
    }

    /**
     * Drops the reference without destroying the loader.
     */
    public void close() {
        succeedLoader = null;
    }

    /**
     * The succeeded loader is destroyed on its own because it may come from the cache and not be
     * in the list.
     */
    public void destroy() {
        for (AdLoader loader : loaders) {
            loader.destroy();
        }
        if (succeedLoader != null) {
            succeedLoader.destroy();
        }
        destroy = true;
    }

    public boolean isDestroy() {
        return destroy;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    public AdInfo getCurrentAdInfo() {
        return succeedLoader == null ? null : succeedLoader.getAdInfo();
    }

    public AdSource getAdSource() {
        return succeedLoader == null ? null : succeedLoader.getSource();
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public String getPosition() {
        return request.getAdProductId();
    }

    public int getAdPositionType() {
        PositionConfigBean config = config();
        return config == null ? 0 : config.getAdPositionType();
    }

    public String getVAdPosId() {
        PositionConfigBean config = config();
        return config == null ? null : config.getVAdPosId();
    }

    public String getNormalCacheKey() {
        return getPosition();
    }

    /**
     * Example: every position with adPositionType 1 shares the key high_ecpm_pool_1, and a
     * position without config uses high_ecpm_pool_0.
     */
    public String getHighEcpmPoolCacheKey() {
        return "high_ecpm_pool_" + getAdPositionType();
    }

    /**
     * In the vAdPosId modes the key is the configured vAdPosId, null without config; NORMAL, CACHE
     * and PUSH_CACHE use the product id.
     */
    public String getCacheKey() {
        switch (loadMode) {
            case FILL_HIGH_ECPM:
            case FILL_HIGH_ECPM_POOL:
                return getHighEcpmPoolCacheKey();
            case FILL_VAD_POS_ID_CACHE:
            case VAD_POS_ID_REQUEST:
                return getVAdPosId();
            default:
                return getNormalCacheKey();
        }
    }

    public String getLoadMode() {
        return loadMode.name();
    }

    public boolean isNormalMode() {
        return loadMode == LoadMode.NORMAL;
    }

    public boolean isCacheMode() {
        return loadMode == LoadMode.CACHE;
    }

    public boolean isPushCacheMode() {
        return loadMode == LoadMode.PUSH_CACHE;
    }

    public boolean isFillHighEcpmMode() {
        return loadMode == LoadMode.FILL_HIGH_ECPM;
    }

    public boolean isFillHighEcpmPoolMode() {
        return loadMode == LoadMode.FILL_HIGH_ECPM_POOL;
    }

    public boolean isFillVAdPosIdCacheMode() {
        return loadMode == LoadMode.FILL_VAD_POS_ID_CACHE;
    }

    public boolean isVAdPosIdRequestMode() {
        return loadMode == LoadMode.VAD_POS_ID_REQUEST;
    }

    public void setLoadVAdPosIdHostRequest() {
        loadVAdPosIdHostRequest = true;
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return loadVAdPosIdHostRequest;
    }

    public int getAdLoaderStratifyGroupCount() {
        return loaders.size();
    }

    /**
     * Starts from the first loader's eCPM rather than 0 so a real minimum is found; with no
     * loaders the answer is 0.0. Example: eCPMs 8, 5 and 6 give 5.
     */
    public Double getLowestEcmp() {
        double lowest = 0.0;
        for (int i = 0; i < loaders.size(); i++) {
            double ecpm = loaders.get(i).getEcpm();
            if (i == 0 || ecpm < lowest) {
                lowest = ecpm;
            }
        }
        return lowest;
    }

    public boolean isSupportNativeRender() {
        // False when no loader has succeeded and when the loaded type is rewarded video.
        return succeedLoader != null && succeedLoader.getAdSourceType() != AdSourceType.REWARD_VIDEO;
    }

    public boolean allAdLoaderLoadError() {
        return allAdLoaderLoadError;
    }

    public String getDebugMessage() {
        return debugMessage.toString();
    }

    public String appendDebugMessage(String message) {
        // Returns the whole log after appending, not just the new line.
        return debugMessage.append(message).append('\n').toString();
    }

    public void addUnitRequestNum(String adSource) {
        // merge starts an absent source at 1 and adds 1 otherwise, so three starts of one source
        // give 3.
        unitRequestNums.merge(adSource, 1, Integer::sum);
    }

    public int getUnitRequestNum(String adSource) {
        return unitRequestNums.getOrDefault(adSource, 0);
    }

    public String getUnitRequestType(String adSource) {
        return unitRequestTypes.get(adSource);
    }

    public void uploadAdUnitRequestEvent(String adSource) {
        Map<String, Object> values = pathValues();
        values.put("ad_source", adSource);
        values.put("request_num", getUnitRequestNum(adSource));
        values.put("request_type", getUnitRequestType(adSource));
        EventTracker.track("ad_unit_request", new JSONObject(values));
    }

    public void addAdLoadedSuccessCount(String adSource) {
        loadedSuccessCounts.merge(adSource, 1, Integer::sum);
    }

    public void trackMGet() {
        EventTracker.track("ad_m_get", new JSONObject(pathValues()));
    }

    public void trackMPrepare() {
        EventTracker.track("ad_m_prepare", new JSONObject(pathValues()));
    }

    /**
     * The path is read from the request on each call, so updateAdPath changes events tracked after
     * it; a null path records a null activity source.
     */
    private Map<String, Object> pathValues() {
        Map<String, Object> values = new HashMap<>();
        values.put("product_id", getPosition());
        SceneAdPath path = request.getAdPath();
        values.put("activity_source", path == null ? null : path.getActivitySource());
        return values;
    }

    public void updateAdPath(SceneAdPath path) {
        request.setAdPath(path);
    }

    /**
     * Forwards a loader's callbacks to the listener of the worker that holds the loader now; a
     * loader taken from the cache changes workers.
     */
    private static final class LoaderListener implements IAdListener {

        /**
         * Set once by createLoader right after the loader is built.
         */
        private AdLoader loader;

        /**
         * The worker is looked up on every callback, so after useLoadedAd reattaches the loader,
         * events go to the new worker's listener.
         */
        private IAdListener target() {
            return loader.getAdWorker().adListener;
        }

        @Override
        public void onAdLoaded() {
            // A load goes through the worker, which records it and may cache it before telling its
            // listener; the other events pass straight to the listener.
            loader.getAdWorker().onLoaderLoaded(loader);
        }

        @Override
        public void onAdFailed(String msg) {
            // A failure reported this way goes straight to the listener and does not start the
            // next loader; the waterfall moves on only through onLoadFail.
            target().onAdFailed(msg);
        }

        @Override
        public void onAdClicked() {
            target().onAdClicked();
        }

        @Override
        public void onAdShowed() {
            target().onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            target().onAdShowFailed();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            target().onAdShowFailed(errorInfo);
        }

        @Override
        public void onAdClosed() {
            target().onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            target().onRewardFinish();
        }

        @Override
        public void onSkippedVideo() {
            target().onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            target().onStimulateSuccess();
        }

        @Override
        public void onVideoFinish() {
            target().onVideoFinish();
        }
    }
}
