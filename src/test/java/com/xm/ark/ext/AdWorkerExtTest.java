/*
 * Tests AdWorkerExt's risk control and delegation: loads with the switch off, refusal after a
 * shake, the ShakeListener's angle reports, and gyroscope registration during a show. The show
 * test also checks the daily count and risk_event. A reward video and a type 2 position are
 * registered once for the class. Results come from RecordingListener calls and from EventTracker
 * lines that ShadowLog captures.
 */
package com.xm.ark.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.xm.ark.adcore.PositionConfigs;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.EventTracker;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.ext.risk.ShakeListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerExtTest {

    private static final String REWARD = "ext-reward";

    private static final String BANNER = "ext-banner";

    /**
     * JUnit makes a new instance per test, so the listener starts empty each time.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private final RecordingListener listener = new RecordingListener();

    @BeforeClass
    public static void configure() {
        PositionConfigs.put(new PositionConfigBean(REWARD, PositionConfigBean.TYPE_REWARD_VIDEO, null,
                Collections.singletonList(new PositionConfigBean.PositionConfigItem(AdSource.MEISHU, "r1", 3.0))));
        PositionConfigs.put(new PositionConfigBean(BANNER, 2, null,
                Collections.singletonList(new PositionConfigBean.PositionConfigItem(AdSource.MEISHU, "b1", 1.0))));
    }

    private AdWorkerExt ext(String productId, boolean risk) {
        // The switch is static and would carry over between tests, so every worker is built
        // through this helper with an explicit value.
        SceneAdSdkExt.setRiskEnabled(risk);
        return new AdWorkerExt(context, new SceneAdRequest(productId, null), new AdWorkerParams(), listener);
    }

    private static void shake(ShakeListener shakeListener) {
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // Two gyroscope samples one second apart at 1 and 0.5 rad/s on x and y. The first only
        // sets the timestamp, and the second brings x to 57 degrees and y to 28.
        shakeListener.onSensorChanged(SensorEventBuilder.newBuilder(gyroscope, new float[]{1f, 0.5f, 0f})
                .setTimestamp(1_000_000_000L).build());
        shakeListener.onSensorChanged(SensorEventBuilder.newBuilder(gyroscope, new float[]{1f, 0.5f, 0f})
                .setTimestamp(2_000_000_000L).build());
    }

    private static boolean tracked(String event) {
        // EventTracker lines are logged under its TAG as the event name followed by the JSON, so a
        // prefix match finds an event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EventTracker.TAG)) {
            if (item.msg.startsWith(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loadsStraightThroughWithRiskControlOff() {
        // With the switch off, both the reward position and the type 2 position load.
        ext(REWARD, false).load();
        ext(BANNER, false).loadPushCacheSafe();
        assertEquals(Arrays.asList("onAdLoaded", "onAdLoaded"), listener.calls);
    }

    @Test
    public void riskControlRefusesTheRewardVideoAfterAShake() {
        AdWorkerExt reward = ext(REWARD, true);
        reward.load();
        assertEquals(Collections.singletonList("onAdLoaded"), listener.calls);

        shake(reward.shakeListener);
        // Clears the log so the check below sees only what this load tracked.
        ShadowLog.clear();
        reward.load();
        // After the shake, the same reward position is refused with onAdFailed.
        assertEquals(Arrays.asList("onAdLoaded", "onAdFailed"), listener.calls);
        // The risk info event's name is a hidden string, so it is "".
        assertTrue(tracked(" {"));

        // A position that is not a reward video still loads with the switch on.
        ext(BANNER, true).load();
        assertEquals(Arrays.asList("onAdLoaded", "onAdFailed", "onAdLoaded"), listener.calls);
    }

    @Test
    public void shakeListenerReportsEachChangeOfTheXAngle() {
        List<int[]> angles = new ArrayList<>();
        ShakeListener shakeListener = ShakeListener.create(context, (x, orientation, tilt) -> angles.add(new int[]{x, orientation, tilt}));
        shake(shakeListener);
        // A further second at 0 and 1 rad/s leaves x at 1 rad, still 57 degrees, so only y moves
        // and nothing more is reported.
        shakeListener.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE),
                new float[]{0f, 1f, 0f}).setTimestamp(3_000_000_000L).build());
        assertEquals(1, angles.size());
        // Robolectric's default configuration is portrait, and y is 0.5 rad, or 28 degrees, from
        // the second sample.
        assertEquals(Arrays.toString(new int[]{57, Configuration.ORIENTATION_PORTRAIT, 28}), Arrays.toString(angles.get(0)));
    }

    @Test
    public void showWithRiskControlWatchesTheGyroscopeAndCountsTheShow() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Adds a gyroscope so that the show has a sensor to register for.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        List<Boolean> watching = new ArrayList<>();
        AdWorkerExt reward = ext(REWARD, true);
        // The listener set here replaces the one given to the constructor, which therefore hears
        // nothing.
        reward.setAdListener(new RecordingListener() {
            @Override
            public void onRewardFinish() {
                // Records whether the shake listener is registered while the reward is being
                // granted.
                watching.add(shadowOf(sensorManager).hasListener(reward.shakeListener));
                super.onRewardFinish();
            }
        });
        RecordingListener app = (RecordingListener) reward.getADListener();
        reward.load();
        reward.show(null);

        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onRewardFinish", "onStimulateSuccess", "onAdClosed"), app.calls);
        assertTrue(listener.calls.isEmpty());
        assertEquals(Collections.singletonList(true), watching);
        assertFalse(shadowOf(sensorManager).hasListener(reward.shakeListener));
        // The show is counted once under the key from getDateTimeKey.
        assertEquals(1, new SharePrefenceUtils(context, "").getInt(SceneAdSdkExt.getDateTimeKey()));
        assertTrue(tracked("risk_event"));

        AdWorkerExt destroyed = ext(REWARD, true);
        destroyed.setAdListener(new RecordingListener() {
            @Override
            public void onAdShowed() {
                // Destroying during onAdShowed unregisters the shake listener at once, so the
                // second entry is false.
                destroyed.destroy();
                watching.add(shadowOf(sensorManager).hasListener(destroyed.shakeListener));
            }
        });
        destroyed.load();
        destroyed.show(null);
        assertEquals(Arrays.asList(true, false), watching);
    }

    @Test
    public void delegatesToItsAdWorker() {
        AdWorkerExt reward = ext(REWARD, false);
        reward.load();
        // With a single MEISHU item at eCPM 3.0, every figure below comes from that one placement.
        assertTrue(reward.isReady() && reward.isNormalMode() && !reward.isSupportNativeRender());
        assertSame(AdSourceType.REWARD_VIDEO, reward.getAdInfo().getSourceType());
        assertEquals(AdSource.MEISHU, reward.getAdSource().getName());
        assertEquals(REWARD, reward.getPosition());
        assertEquals(REWARD, reward.getCacheKey());
        assertEquals("high_ecpm_pool_1", reward.getHighEcpmPoolCacheKey());
        assertEquals(PositionConfigBean.TYPE_REWARD_VIDEO, reward.getAdPositionType());
        assertEquals(1, reward.getAdLoaderStratifyGroupCount());
        assertEquals(3.0, reward.getLowestEcmp(), 0.0);
        assertEquals(1, reward.getUnitRequestNum(AdSource.MEISHU));
        // A plain load's request type is NORMAL, and the debug message names it together with the
        // source.
        assertEquals("NORMAL", reward.getUnitRequestType(AdSource.MEISHU));
        // appendDebugMessage returns the whole message, ending in the note and a newline.
        assertTrue(reward.appendDebugMessage("app note").endsWith("app note\n"));
        assertTrue(reward.getDebugMessage().contains("NORMAL: request meishu"));

        SceneAdPath path = new SceneAdPath();
        path.setActivitySource("home");
        reward.updateAdPath(path);
        // Logs ad_m_get carrying the activity source set through updateAdPath.
        reward.trackMGet();
        assertTrue(tracked("ad_m_get {") && ShadowLog.getLogsForTag(EventTracker.TAG).get(0).msg.contains("home"));

        // close drops the loaded ad; destroy is a separate step that sets isDestroy.
        reward.close();
        assertFalse(reward.isReady());
        assertNull(reward.getAdInfo());
        reward.destroy();
        assertTrue(reward.isDestroy());
    }
}
