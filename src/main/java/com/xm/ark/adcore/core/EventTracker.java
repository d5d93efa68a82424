/*
 * Writes each event at info level to Android's log under the EventTracker tag, as the event name
 * followed by the string form of its JSON; nothing else is sent or stored.
 */
package com.xm.ark.adcore.core;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the SDK's statistics upload. The statistics service is an ad service and is not
 * rebuilt here: each event, its name and its JSON, is written to Android's log instead.
 */
public final class EventTracker {

    public static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(String event, JSONObject properties) {
        Log.i(TAG, event + " " + properties);
    }
}
