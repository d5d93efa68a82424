/*
 * Holds the static switch for reward-video risk control and builds what that control reads. It
 * supplies today's date as the key for counting shows, a check that a position is a reward video,
 * and a JSON summary of the show records that DateTimeManager keeps.
 */
package com.xm.ark.ext;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.xm.ark.adcore.PositionConfigs;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.ext.risk.DateTimeManager;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The ext's SDK settings.
 */
public final class SceneAdSdkExt {

    /**
     * Defaults to false, so risk control stays off until setRiskEnabled(true) runs.
     */
    private static boolean riskEnabled;

    private SceneAdSdkExt() {
    }

    public static boolean isRiskEnabled() {
        return riskEnabled;
    }

    /**
     * Turns the reward-video risk control on or off; the app sets it at start.
     */
    public static void setRiskEnabled(boolean enabled) {
        riskEnabled = enabled;
    }

    /**
     * @return today's date, the key under which the day's reward-video shows are counted
     */
    public static String getDateTimeKey() {
        // A new formatter is built on each call. Locale.US keeps the digits ASCII, and the default
        // time zone makes the key turn over at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static boolean isRewardVideoAdPosition(String productId) {
        // A position with no registered config counts as not a reward video.
        PositionConfigBean config = PositionConfigs.get(productId);
        return config != null && config.getAdPositionType() == PositionConfigBean.TYPE_REWARD_VIDEO;
    }

    /**
     * @return a JSON text of the user's risk values
     */
    public static String getUserRiskInfo(Context context) {
        DateTimeManager records = new DateTimeManager(context);
        // Read once so that has_show_video and video_times agree: 0 shows gives false and 0, and 3
        // shows gives true and 3.
        int showTimes = records.getShowTimes();
        Map<String, Object> values = new HashMap<>();
        values.put("app_version", getAppVersion(context));
        values.put("os_version", Build.VERSION.RELEASE);
        values.put("last_video_time", records.getLastShowTime());
        values.put("user_back", records.isUserBack());
        values.put("has_show_video", showTimes > 0);
        values.put("video_times", showTimes);
        return new JSONObject(values).toString();
    }

    private static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty version rather than an exception.
            return "";
        }
    }
}
