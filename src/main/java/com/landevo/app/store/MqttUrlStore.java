/*
 * Stores and returns one MQTT URL string under a fixed key in a table named after the app package,
 * using TableStore's string methods as Completable and Single results that are marked as
 * encrypted.
 */
package com.landevo.app.store;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

/**
 * Class provides methods working with MQTT URL.
 *
 */
public final class MqttUrlStore extends TableStore {

    /**
     * MQTT URL key.
     */
    public static final String KEY_MQTT_URL = "mqtt_url";

    public MqttUrlStore(final Context context) {
        super(context);
    }

    @Override
    public String name() {
        // A package "a.b" gives the table name "a.b_mqtt_url"; unlike AWSStore this does not check
        // for a null context.
        return getContext().getPackageName() + "_mqtt_url";
    }

    public Completable putMqttUrl(final String mqttUrl) {
        return putString(KEY_MQTT_URL, mqttUrl);
    }

    public Single<Optional<CharSequence>> getMqttUrl() {
        return getString(KEY_MQTT_URL);
    }

    @Override
    public boolean isEncrypted() {
        return true;
    }

}
