/*
 * Fetches an author's details through the shared GraphQL client as an Rx stream that runs on the
 * IO scheduler and emits on the Android main thread.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.AuthorDetailsQuery
import com.landevo.app.network.graphql.GraphQlService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AuthorProfileRepository {
    fun findAuthorProfileById(id: String): Observable<AuthorDetailsQuery.Data> {
        Timber.i("findAuthorProfileById: $id")
        return Rx2Apollo.from(
            GraphQlService.client.query(
                AuthorDetailsQuery(id, 5)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A response with no data fails the stream, because RxJava 2 does not allow map to
                // return null.
                it.data
            }
    }
}
