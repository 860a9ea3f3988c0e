package com.landevo.app.store;

import android.content.Context;

/**
 * A store of plain keyed values (a table of strings and objects) in its preference file.
 */
public abstract class TableStore extends Store {

    public TableStore(final Context context) {
        super(context);
    }
}
