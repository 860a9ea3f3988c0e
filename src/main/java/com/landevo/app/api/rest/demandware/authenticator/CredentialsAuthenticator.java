/*
 * When OkHttp reports that a request needs credentials, authenticate gets a new jwt and retries
 * the request with it. It first loads the customer from storage if none is held. It then tries a
 * refresh query with the current bearer token, and if that yields nothing it asks for a new guest
 * or registered token. generateRequest then writes the result into the shared customer, persists
 * it with saveUser, pushes it to the service client and rebuilds the request. Subclasses supply
 * storage and the Apollo client, and setDemandwareService must be called before any request fails.
 */
package com.landevo.app.api.rest.demandware.authenticator;

import android.text.TextUtils;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.garrerix.GetShopJwtGuestQuery;
import com.garrerix.GetShopJwtRefreshQuery;
import com.garrerix.GetShopJwtRegisteredQuery;
import com.garrerix.type.RefreshShopJwtInput;
import com.landevo.app.api.rest.demandware.DemandwareServiceClient;
import com.landevo.app.model.CustomerResult;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * {@link Authenticator} that obtains a new demandware jwt for the {@link CustomerResult}
 * and retries the request with it as bearer token.
 */
public abstract class CredentialsAuthenticator implements Authenticator {

    //the max attempts we will make before going failed.
    private static final int MAX_RESPONSE_COUNT = 3;

    /**
     * Shared by every authenticate call; loaded lazily from getCustomerFromStore and changed in
     * place by generateRequest.
     */
    private CustomerResult mCustomer;
    private DemandwareServiceClient mApi;

    public CredentialsAuthenticator() {

    }

    /**
     * Must be set before the first authenticate call, or that call throws IllegalStateException.
     */
    public void setDemandwareService(DemandwareServiceClient api) {
        mApi = api;
    }

    public CustomerResult getCustomer() {
        return mCustomer;
    }

    public void setCustomer(CustomerResult customer) {
        mCustomer = customer;
    }

    /**
     * Synchronized so that concurrent failed requests run their token exchanges one at a time
     * against the shared mCustomer.
     */
    @Override
    public synchronized Request authenticate(final Route route, final Response response) {
        GetShopJwtRefreshQuery.GetShopJwtRefresh responseQuery = null;
        com.apollographql.apollo.api.Response apolloResponse = null;
        if (mApi == null) {
            throw new IllegalStateException("Your setup for CredentialsAuthenticator is incorrect, it has no DemandwareApi to use");
        }
        if (mCustomer == null) {
            final CustomerResult customer = getCustomerFromStore();
            if (customer != null) {
                mCustomer = customer;
            } else {
                return null;
            }
        }
        // The first failure counts 1, so retries go out at counts 1, 2 and 3, and the fourth
        // failed response ends the chain.
        if (responseCount(response) > MAX_RESPONSE_COUNT) {
            return null; // If we've failed 3 times, give up.
        }
        // A failure from a URL whose last path segment is exactly auth is handed back without a
        // retry.
        if ("auth"
                .equals(response.request().url().pathSegments().get(response.request().url()
                        .pathSegments().size() - 1))) {
            return null;
        }

        String jwt = "";
        String customerId = "";
        final String authorization;
        // The header the failed request actually sent takes priority over the stored customer
        // token.
        if (!TextUtils.isEmpty(response.request().header("Authorization"))) {
            authorization = response.request().header("Authorization");
        } else {
            authorization = mCustomer.getCustomerAuth();
        }

        //is user a guest or registered
        final boolean isRegistered = mCustomer.getAuthType().equalsIgnoreCase("registered");

        //first try refresh call
        final RefreshShopJwtInput input;
        // With no token at all, no refresh query is built and the code goes straight to requesting
        // a new token.
        if (authorization != null) {
            input = RefreshShopJwtInput
                    .builder()
                    .jwt(authorization.replace("Bearer ", ""))
                    .build();
        } else {
            input = null;
        }

        GetShopJwtRefreshQuery query = null;
        if (input != null) {
            query = GetShopJwtRefreshQuery.builder().input(input).build();
        }

        GetShopJwtGuestQuery guestQuery = GetShopJwtGuestQuery.builder().build();
        GetShopJwtRegisteredQuery registeredQuery = GetShopJwtRegisteredQuery.builder().build();
        if (query != null) {
            // blockingLast waits on OkHttp's calling thread. If the query emits an error, a new
            // token is requested instead.
            try {
                // The refresh uses the client for the customer's current type, guest or
                // registered.
                apolloResponse = Rx2Apollo.from(getApolloClient(isRegistered)
                        .query(query)).blockingLast();
            } catch (RuntimeException e) {
                apolloResponse = null;
            }
        }


        //if there's a response use it
        if (apolloResponse != null) {
            // Cast is needed because the raw Apollo Response is untyped here.
            final GetShopJwtRefreshQuery.Data data = (GetShopJwtRefreshQuery.Data) apolloResponse.getData();
            if (data != null) {
                responseQuery = data.getShopJwtRefresh();
            }
        }

        //check if we're good
        if (responseQuery != null) {
            //use refresh data
            jwt = responseQuery.jwt();
            // If the refresh returns data, its jwt and customerId are used even when either is
            // empty, and in that case generateRequest returns null rather than trying a new token.
            customerId = responseQuery.customerId();
        } else {
            //refresh failed, request a new token

            if (isRegistered) {
                //registered users
                GetShopJwtRegisteredQuery.Data result = Rx2Apollo.from(getApolloClient(true)
                        .query(registeredQuery)).blockingLast().getData();
                if (result != null) {
                    final GetShopJwtRegisteredQuery.GetShopJwtRegistered data = result.getShopJwtRegistered();
                    if (data != null) {
                        jwt = data.jwt();
                        customerId = data.customerId();
                    }
                }
            } else {
                //guest users
                GetShopJwtGuestQuery.Data result = Rx2Apollo.from(getApolloClient(false)
                        .query(guestQuery)).blockingLast().getData();
                if (result != null) {
                    final GetShopJwtGuestQuery.GetShopJwtGuest data = result.getShopJwtGuest();
                    if (data != null) {
                        jwt = data.jwt();
                        customerId = data.customerId();
                    }
                }

            }
        }

        // Normalises the stored type, so a stored "Registered" is saved back as "registered".
        final String authType = isRegistered ? "registered" : "guest";
        return generateRequest(response, jwt, customerId, authType);
    }

    /**
     * Needs both jwt and customerId to be non-empty; otherwise it returns null, and OkHttp then
     * hands the failed response to the caller.
     */
    private Request generateRequest(final Response response, final String jwt, final String customerId, final String authType) {
        if (!TextUtils.isEmpty(jwt) && !TextUtils.isEmpty(customerId)) {
            final String authorization = "Bearer " + jwt;

            //update user
            mCustomer.setCustomerId(customerId);
            mCustomer.setAuthType(authType);
            mCustomer.setCustomerAuth(authorization);

            // The customer is updated in memory before it is persisted, so the stored copy carries
            // the new id, type and token.
            saveUser(mCustomer);

            //use the new token for later requests
            mApi.setAuthorization(authorization);
            return response.request().newBuilder().header("Authorization", authorization).build();
        }
        return null;
    }

    /**
     * Counts this response plus each priorResponse, e.g. an original failure followed by one
     * failed retry gives 2.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    public abstract void saveUser(final CustomerResult customerResult);

    public abstract CustomerResult getCustomerFromStore();

    public abstract ApolloClient getApolloClient(final boolean isRegistered);
}
