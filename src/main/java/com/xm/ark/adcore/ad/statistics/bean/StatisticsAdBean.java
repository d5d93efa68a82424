/*
 * Collects the fields of a loader's tracked events and renders them as JSON for EventTracker. The
 * source and placement id are fixed at construction; the load-failure code and message are
 * overwritten on each setLoadFail, so only the latest failure is reported.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A loader's statistics, carried by the events that it tracks.
 */
public class StatisticsAdBean {

    private final String adSource;

    private final String placementId;

    private String aderIds;

    /**
     * Stays 0 until a failure is set, so the JSON of a loader that never failed carries code 0.
     */
    private int loadFailCode;

    private String loadFailMessage;

    public StatisticsAdBean(String adSource, String placementId) {
        this.adSource = adSource;
        this.placementId = placementId;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    public void setLoadFail(int code, String message) {
        loadFailCode = code;
        loadFailMessage = message;
    }

    public JSONObject toJson() {
        Map<String, Object> values = new HashMap<>();
        values.put("ad_source", adSource);
        values.put("placement_id", placementId);
        values.put("ader_ids", aderIds);
        values.put("load_fail_code", loadFailCode);
        values.put("load_fail_message", loadFailMessage);
        return new JSONObject(values);
    }
}
