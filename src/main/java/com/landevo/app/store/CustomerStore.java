/*
 * Gives one shared model store for the customer result, kept under a fixed preferences key;
 * reading, persisting and the encrypted default all come from ModelStore.
 */
package com.landevo.app.store;

import com.landevo.app.model.CustomerResult;

/**
 * Store for the Customer model.
 *
 */
public class CustomerStore extends ModelStore<CustomerResult> {

    private static CustomerStore sInstance;

    /**
     * Creates the store on the first call and returns that same instance on every later call.
     */
    public static CustomerStore getInstance() {
        if (sInstance == null) {
            sInstance = new CustomerStore();
        }

        return sInstance;
    }

    @Override
    public Class<CustomerResult> getObjectClass() {
        return CustomerResult.class;
    }

    @Override
    public String getKey() {
        return "ost_demandware_user";
    }
}
