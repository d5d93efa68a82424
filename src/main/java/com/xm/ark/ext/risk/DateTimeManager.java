/*
 * Keeps the reward-video show records in the preferences file risk_date_time. record() writes one
 * show, and SceneAdSdkExt.getUserRiskInfo reads the records back through the getters.
 */
package com.xm.ark.ext.risk;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * Records the reward-video shows: the last one's time, in seconds, with its flag, and their count.
 */
public class DateTimeManager {

    private static final String LAST_SHOW_TIME = "last_show_time";

    private static final String USER_BACK = "user_back";

    private static final String SHOW_TIMES = "show_times";

    private final SharePrefenceUtils prefs;

    public DateTimeManager(Context context) {
        prefs = new SharePrefenceUtils(context, "risk_date_time");
    }

    public void record(Boolean userBack) {
        // Whole seconds since the epoch, narrowed to int.
        prefs.putInt(LAST_SHOW_TIME, (int) (System.currentTimeMillis() / 1000));
        prefs.putBoolean(USER_BACK, userBack);
        // The count is read back and then incremented, so two calls to record give 2.
        prefs.putInt(SHOW_TIMES, getShowTimes() + 1);
    }

    public int getLastShowTime() {
        return prefs.getInt(LAST_SHOW_TIME);
    }

    public boolean isUserBack() {
        return prefs.getBoolean(USER_BACK);
    }

    public int getShowTimes() {
        return prefs.getInt(SHOW_TIMES);
    }
}
