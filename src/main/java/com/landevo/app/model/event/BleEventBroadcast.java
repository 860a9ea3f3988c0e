package com.landevo.app.model.event;

import android.os.Bundle;

public class BleEventBroadcast implements BusEvent<android.os.Bundle> {

    /**
     * mKey names the broadcast; mBundle is null when the one-argument constructor is used.
     */
    private final String mKey;
    private       Bundle mBundle;

    public BleEventBroadcast(String key) {
        this(key, null);
    }

    public BleEventBroadcast(String key, Bundle bundle) {
        mKey = key;
        mBundle = bundle;
    }

    public String getKey() {
        return mKey;
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    @Override
    public Bundle get() {
        return mBundle;
    }

    public <T> T getValue(String key) {
        return getValue(key, null);
    }

    /**
     * Returns defValue whenever the bundle is null or lacks the key; otherwise the cast is unchecked, so a wrong T
     * fails at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defValue) {
        return mBundle == null || !mBundle.containsKey(key) ? defValue : (T) mBundle.get(key);
    }

    @Override
    public String toString() {
        return "BleEventBroadcast{" +
            "mKey='" + mKey + '\'' +
            ", mBundle=" + mBundle +
            '}';
    }
}
