// Stand-in for Google Analytics (Play services): a tracker that records the hits it is given; sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each send appends to sent the set fields overlaid by the hit, with the hit winning on shared
 * names. The enable switches do nothing, unlike the library's.
 */
public class Tracker {
    public final String trackingId;
    private final Map<String, String> fields = new HashMap<>();
    public final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<>());

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void set(String name, String value) {
        synchronized (fields) { fields.put(name, value); }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableExceptionReporting(boolean enable) {}

    public void enableAutoActivityTracking(boolean enable) {}

    public void send(Map<String, String> hit) {
        Map<String, String> all;
        synchronized (fields) { all = new HashMap<>(fields); }
        if (hit != null) all.putAll(hit);
        sent.add(all);
    }
}
