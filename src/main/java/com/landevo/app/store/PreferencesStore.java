package com.landevo.app.store;

import android.content.Context;

/**
 * A store of model objects, kept as JSON in its preference file.
 */
public abstract class PreferencesStore extends Store {

    public PreferencesStore(final Context context) {
        super(context);
    }
}
