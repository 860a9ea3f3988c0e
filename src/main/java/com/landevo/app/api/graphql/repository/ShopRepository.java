/*
 * Requests a shop JWT together with a customer id in three ways: for a registered user, for a
 * guest, and by refreshing an existing token. Unlike the other repositories shown, each call goes
 * straight to the inherited mClient and is wrapped by ApolloFactory.observeSafe with the context
 * passed in, rather than by querySafe. Every path that lacks a response, data or the result object
 * emits a JwtResponse built from two empty strings instead of an error. Callers therefore have to
 * check for an empty jwt to detect failure.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.garrerix.GetShopJwtGuestQuery;
import com.garrerix.GetShopJwtRefreshQuery;
import com.garrerix.GetShopJwtRegisteredQuery;
import com.garrerix.type.RefreshShopJwtInput;
import com.landevo.app.api.ApolloFactory;
import com.landevo.app.model.jwt.JwtResponse;

import io.reactivex.Observable;

import java.util.Optional;

public class ShopRepository extends GraphQlRepository {

    protected ShopRepository(final Context context, final boolean authenticate) {
        super(context, authenticate);
    }

    public Observable<JwtResponse> getShopJwtRegistered(final Context context) {
        final GetShopJwtRegisteredQuery query = GetShopJwtRegisteredQuery.builder().build();
        return ApolloFactory.observeSafe(context, mClient.query(query))
            .map(optResponse -> {
                if (optResponse.isPresent()) {
                    final GetShopJwtRegisteredQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        final GetShopJwtRegisteredQuery.GetShopJwtRegistered shopJwtRegistered = data.getShopJwtRegistered();
                        if (shopJwtRegistered != null) {
                            // jwt and customerId are passed on exactly as the server sent them;
                            // nothing checks that either is non-empty.
                            return new JwtResponse(shopJwtRegistered.jwt(), shopJwtRegistered.customerId());
                        }
                    }
                }
                // Fallback value when the response, data or getShopJwtRegistered is null: both jwt
                // and customerId are empty strings.
                return new JwtResponse("","");
            });
    }

    public Observable<JwtResponse> getShopJwtGuest(final Context context) {
        final GetShopJwtGuestQuery query = GetShopJwtGuestQuery.builder().build();
        return ApolloFactory.observeSafe(context, mClient.query(query))
            .map(optResponse -> {
                if (optResponse.isPresent()) {
                    final GetShopJwtGuestQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        final GetShopJwtGuestQuery.GetShopJwtGuest shopJwtGuest = data.getShopJwtGuest();
                        if (shopJwtGuest != null) {
                            return new JwtResponse(shopJwtGuest.jwt(), shopJwtGuest.customerId());
                        }
                    }
                }
                return new JwtResponse("","");
            });
    }

    public Observable<JwtResponse> getShopJwtRefresh(final String jwt, final Context context) {
        // The existing token is wrapped in a RefreshShopJwtInput because the query takes an input
        // object rather than a bare string.
        final RefreshShopJwtInput input = RefreshShopJwtInput.builder().jwt(jwt).build();
        final GetShopJwtRefreshQuery query = GetShopJwtRefreshQuery.builder().input(input).build();
        return ApolloFactory.observeSafe(context, mClient.query(query))
            .map(optResponse -> {
                if (optResponse.isPresent()) {
                    final GetShopJwtRefreshQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        final GetShopJwtRefreshQuery.GetShopJwtRefresh shopJwtRefresh = data.getShopJwtRefresh();
                        if (shopJwtRefresh != null) {
                            return new JwtResponse(shopJwtRefresh.jwt(), shopJwtRefresh.customerId());
                        }
                    }
                }
                // Same empty-string fallback as the other two methods, so a failed refresh cannot
                // be told apart from a failed guest or registered request by its value.
                return new JwtResponse("","");
            });
    }
}
