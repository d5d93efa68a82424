/*
 * Exercises AdWorker's loading modes against positions registered in the static PositionConfigs.
 * It covers a waterfall, total failure, showing, the push cache, the high-eCPM pool and the
 * vAdPosId cache. Each test uses its own product id, because configs and caches outlive a single
 * worker. A placement with an empty id fails to load.
 */
package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.PositionConfigs;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.RecordingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private static final String MEISHU = AdSource.MEISHU;

    /**
     * JUnit builds a new test instance per test, so each test starts with an empty call list.
     */
    private final RecordingListener listener = new RecordingListener();

    private static void configure(String productId, int type, String vAdPosId, PositionConfigItem... items) {
        PositionConfigs.put(new PositionConfigBean(productId, type, vAdPosId, Arrays.asList(items)));
    }

    private static AdWorker worker(String productId, RecordingListener listener) {
        return new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest(productId, null), null, listener);
    }

    @Test
    public void waterfallHandsOnFromAFailedPlacement() {
        // The empty MEISHU placement fails with 400, the unknown source has no loader, and m1
        // loads, so the worker ends ready at eCPM 2.0.
        configure("worker-waterfall", PositionConfigBean.TYPE_REWARD_VIDEO, null,
                new PositionConfigItem(MEISHU, "", 5.0),
                new PositionConfigItem("unknown", "u1", 1.0),
                new PositionConfigItem(MEISHU, "m1", 2.0));
        AdWorker worker = worker("worker-waterfall", listener);
        worker.load();

        assertEquals(Collections.singletonList("onAdLoaded"), listener.calls);
        assertTrue(worker.isNormalMode() && worker.isReady());
        assertEquals(2.0, worker.getCurrentAdInfo().getEcpm(), 0.0);
        // The test expects two groups for three items and a lowest eCPM of 2.0, which leaves out
        // the unknown source's 1.0. MEISHU sees two requests: the failed one and m1.
        assertEquals(2, worker.getAdLoaderStratifyGroupCount());
        assertEquals(2.0, worker.getLowestEcmp(), 0.0);
        assertEquals(2, worker.getUnitRequestNum(MEISHU));
        assertTrue(worker.getDebugMessage().contains("failed: 400"));
        assertTrue(worker.getDebugMessage().contains("no loader for unknown"));
        assertFalse(worker.allAdLoaderLoadError());
    }

    @Test
    public void everyPlacementFailing() {
        configure("worker-fail", PositionConfigBean.TYPE_REWARD_VIDEO, null,
                new PositionConfigItem(MEISHU, "", 1.0), new PositionConfigItem(MEISHU, "", 1.0));
        AdWorker worker = worker("worker-fail", listener);
        worker.load();
        // Both placements are tried, two requests in all, before the single onAdFailed.
        assertEquals(Collections.singletonList("onAdFailed"), listener.calls);
        assertTrue(worker.allAdLoaderLoadError());
        assertEquals(2, worker.getUnitRequestNum(MEISHU));

        // Showing with nothing loaded reports onAdShowFailed with an ErrorInfo message, even with
        // a null activity.
        worker.show(null, 0);
        assertEquals("onAdShowFailed(no ad is ready to show)", listener.calls.get(1));
    }

    @Test
    public void showPlaysTheLoadedRewardVideo() {
        configure("worker-show", PositionConfigBean.TYPE_REWARD_VIDEO, null, new PositionConfigItem(MEISHU, "m2", 1.0));
        AdWorker worker = worker("worker-show", listener);
        worker.load();
        // Index 3 is passed through to the debug message, and after one show the worker is no
        // longer ready.
        worker.show(null, 3);
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onRewardFinish", "onStimulateSuccess", "onAdClosed"),
                listener.calls);
        assertFalse(worker.isReady());
        assertTrue(worker.getDebugMessage().contains("show at index 3"));
    }

    @Test
    public void pushCacheServesALaterLoad() {
        configure("worker-cache", PositionConfigBean.TYPE_REWARD_VIDEO, null, new PositionConfigItem(MEISHU, "m3", 1.0));
        worker("worker-cache", listener).loadPushCache();

        RecordingListener safeListener = new RecordingListener();
        AdWorker safe = worker("worker-cache", safeListener);
        // Reports onAdLoaded without a request of its own and leaves the cached ad in place,
        // because taker still finds it.
        safe.loadPushCacheSafe();
        assertEquals(Collections.singletonList("onAdLoaded"), safeListener.calls);
        assertEquals(0, safe.getUnitRequestNum(MEISHU));

        RecordingListener takerListener = new RecordingListener();
        AdWorker taker = worker("worker-cache", takerListener);
        // A plain load takes the cached ad: the worker is in cache mode and ready, with zero
        // requests.
        taker.load();
        assertTrue(taker.isCacheMode() && taker.isReady());
        assertEquals(0, taker.getUnitRequestNum(MEISHU));
        taker.show(null, 0);
        assertEquals("onAdShowed", takerListener.calls.get(1));
        // The show's callbacks reach taker's listener, not the one that filled the cache.
        assertEquals(Collections.singletonList("onAdLoaded"), listener.calls);
    }

    @Test
    public void highEcpmPoolFillRetriesWithinItsLimits() {
        // Type 7 has no waterfall items, so a load can only be served from the pool.
        configure("worker-pool", 7, null);
        List<long[]> limits = Arrays.asList(new long[]{3, 5, 3}, new long[]{5, 2, 2});
        for (long[] limit : limits) {
            RecordingListener failing = new RecordingListener();
            AdWorker worker = worker("worker-pool", failing);
            // The empty placement fails on every try. The expected request count is the smaller of
            // the two limits: 3 for 3 and 5, and 2 for 5 and 2.
            worker.loadFillHighEcpmPool(new HighEcpmPositionConfigItem(MEISHU, "", 9.0), limit[0], limit[1]);
            assertEquals(Collections.singletonList("onAdFailed"), failing.calls);
            assertEquals(limit[2], worker.getUnitRequestNum(MEISHU));
        }

        AdWorker filler = worker("worker-pool", listener);
        filler.loadFillHighEcpmPool(new HighEcpmPositionConfigItem(MEISHU, "h1", 9.0), 3, 5);
        assertTrue(filler.isFillHighEcpmPoolMode());
        // The pool key is built from the position type, which is 7 here.
        assertEquals("high_ecpm_pool_7", filler.getCacheKey());

        AdWorker taker = worker("worker-pool", new RecordingListener());
        // The load is served from the pool at the filler's eCPM of 9.0.
        taker.load();
        assertTrue(taker.isFillHighEcpmMode() && taker.isReady());
        assertEquals(9.0, taker.getCurrentAdInfo().getEcpm(), 0.0);
    }

    @Test
    public void vAdPosIdFillAndRequest() {
        configure("worker-vad", PositionConfigBean.TYPE_REWARD_VIDEO, "v5", new PositionConfigItem(MEISHU, "m5", 1.0));
        AdWorker host = worker("worker-vad", listener);
        // Marks the host before filling, and the fill is then keyed by the config's vAdPosId, v5.
        host.setLoadVAdPosIdHostRequest();
        host.loadFillVADPosIdCache();
        assertTrue(host.isFillVAdPosIdCacheMode() && host.isLoadVAdPosIdHostRequest());
        assertEquals("v5", host.getCacheKey());

        RecordingListener requestListener = new RecordingListener();
        AdWorker request = worker("worker-vad", requestListener);
        // Built from the host's succeeded loader, the request is ready; a null loader later fails
        // with onAdFailed.
        request.loadVAdPosIdRequest(host.getSucceedLoader());
        assertTrue(request.isVAdPosIdRequestMode() && request.isReady());
        request.loadVAdPosIdRequest(null);
        assertEquals(Arrays.asList("onAdLoaded", "onAdFailed"), requestListener.calls);
    }
}
