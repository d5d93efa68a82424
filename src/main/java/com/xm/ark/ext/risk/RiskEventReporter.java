/*
 * Sends one reward-video risk event through EventTracker under the name risk_event. The eight
 * arguments become JSON values under snake_case keys.
 */
package com.xm.ark.ext.risk;

import android.content.Context;

import com.xm.ark.adcore.core.EventTracker;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks one risk event of a reward video.
 */
public class RiskEventReporter {

    /**
     * The context is not kept, because report needs none.
     */
    public RiskEventReporter(Context context) {
    }

    public void report(boolean shaken, String angle, boolean touched, boolean videoFirstLaunch,
                       boolean showFailed, boolean videoClosed, String errorCode, String errorMessage) {
        // A fresh map is built per call, so nothing from an earlier report carries over.
        Map<String, Object> values = new HashMap<>();
        values.put("shaken", shaken);
        values.put("angle", angle);
        values.put("touched", touched);
        values.put("video_first_launch", videoFirstLaunch);
        values.put("show_failed", showFailed);
        values.put("video_closed", videoClosed);
        values.put("error_code", errorCode);
        values.put("error_message", errorMessage);
        EventTracker.track("risk_event", new JSONObject(values));
    }
}
