/*
 * Exposes GraphQL content, enumeration and avatar calls as RxJava Observables built on the shared
 * GraphQlService client. Each call subscribes on the IO scheduler and delivers on the main thread.
 * The two queries use CACHE_FIRST, so a cached result is served without a network request. The
 * mutations hand back the whole Response for callers to check.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.ContentPageQuery
import com.garrerix.DeleteAvatarMutation
import com.garrerix.ListEnumerationByLanguageQuery
import com.garrerix.UploadAvatarMutation
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.Enumeration
import com.landevo.app.burger.pandora.ImageSizePreset
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CoreRepository {

    /**
     * Fetches a content page by id, asking for images at the width and height of the W650H1000
     * preset.
     */
    fun getContentBySlug(id: String): Observable<ContentPageQuery.Data> {
        Timber.i("getContentBySlug: $id")
        val query = GraphQlService.client.query(
            ContentPageQuery(
                id,
                5,
                Input.absent(),
                Input.fromNullable(ImageSizePreset.W650H1000.width),
                Input.fromNullable(ImageSizePreset.W650H1000.height),
            )
        ).toBuilder()
            .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
            .build()
        return Rx2Apollo.from(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.data
            }
    }

    /**
     * Always asks for the "english" enumerations.
     */
    fun listEnumerationByLanguage(): Observable<List<Enumeration>> {
        Timber.i("listEnumerationByLanguage")
        return Rx2Apollo.from(
            GraphQlService.client.query(ListEnumerationByLanguageQuery(Input.fromNullable("english")))
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
                .build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A null at data, listEnumerationsByLanguage or hits is passed on as null, so
                // Enumeration.fromGraphQlFragment decides what an empty result becomes.
                Enumeration.fromGraphQlFragment(
                    it.data?.listEnumerationsByLanguage?.hits
                )
            }
    }

    /**
     * The response is not mapped to its data, so any GraphQL errors stay visible to the caller;
     * imageType is the only variable sent.
     */
    fun uploadAvatar(imageType: String): Observable<Response<UploadAvatarMutation.Data>> {
        Timber.i("uploadAvatar imageType: $imageType")
        return Rx2Apollo.from(
            GraphQlService.client.mutate(UploadAvatarMutation(imageType))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the delete with no variables and, like uploadAvatar, emits the unmapped Response.
     */
    fun deleteAvatar(): Observable<Response<DeleteAvatarMutation.Data>> {
        Timber.i("deleteAvatar")
        return Rx2Apollo.from(
            GraphQlService.client.mutate(DeleteAvatarMutation())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
