package com.landevo.app.api.rest.demandware.authenticator;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.landevo.app.api.graphql.GarrerixServiceClient;
import com.landevo.app.model.CustomerResult;
import com.landevo.app.store.CustomerStore;

/**
 * {@link CredentialsAuthenticator} that keeps the {@link CustomerResult} in the {@link CustomerStore}.
 */
public class DemandwareCredentialsAuthenticator extends CredentialsAuthenticator {

    private static DemandwareCredentialsAuthenticator sInstance;
    private final Context mContext;

    /**
     * Null until newInstance has been called.
     */
    public static DemandwareCredentialsAuthenticator getInstance() {
        return sInstance;
    }

    /**
     * Creates the instance of authenticator for Demandware if none exists yet
     *
     * @param context the context of the authenticator
     */
    public static void newInstance(Context context) {
        // Later calls keep the first instance and ignore their context.
        if (sInstance == null) {
            sInstance = new DemandwareCredentialsAuthenticator(context);
        }
    }

    public DemandwareCredentialsAuthenticator(final Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void saveUser(CustomerResult customerResult) {
        CustomerStore.getInstance().persistSync(customerResult);
    }

    @Override
    public CustomerResult getCustomerFromStore() {
        // An empty store yields null, which makes the authenticator give up without retrying.
        return CustomerStore.getInstance().getSync().orElse(null);
    }

    @Override
    public ApolloClient getApolloClient(final boolean isRegistered) {
        // A new service client is created on every call.
        return GarrerixServiceClient.create(mContext, isRegistered).getApolloClient();
    }
}
