/*
 * Wraps GraphQL queries for learning content in RxJava Observables: each request goes through the
 * shared client in GraphQlService, runs on the io scheduler and delivers on the Android main
 * thread. The details lookup reads from the cache first. Both public searches check their single
 * argument and pass it to one private builder, which packs the text, category filter, paging and
 * image size into a single query and maps the raw result into SearchLearningContentResponse.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.LearningDetailsQuery
import com.garrerix.SearchLearingContentQuery
import com.garrerix.type.SearchLearningContentFilterInput
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.SearchLearningContentResponse
import com.landevo.app.burger.pandora.ImageSizePreset
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LearnRepository {

    /**
     * Emits the raw query data, which is null when the response carries none; a cached copy is
     * used when present, otherwise the network is asked.
     */
    fun findLearnDetailsById(id: String): Observable<LearningDetailsQuery.Data> {
        var query = LearningDetailsQuery(id)
        Timber.i("findLearnDetailsById: $id")
        return Rx2Apollo.from(
            GraphQlService.client.query(query)
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST).build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.data
            }
    }


    /**
     * Returns null instead of an Observable for an empty query, so callers must null-check before
     * subscribing; with text present the category filter is left null.
     */
    fun searchLearningContent(query: String, page: Int, pageSize: Int, preset: ImageSizePreset): Observable<SearchLearningContentResponse?>? {
        Timber.i("searchLearningContent: $query")
        return if (query.isNotEmpty()) {
            searchLearningContentGeneric(query, null, page, pageSize, preset)
        } else null
    }

    /**
     * Follows the same empty-check rule as searchLearningContent; the category becomes a
     * one-element list inside the filter, and the text query is null.
     */
    fun searchLearningContentByCategory(category: String, page: Int, pageSize: Int, preset: ImageSizePreset): Observable<SearchLearningContentResponse?>? {
        Timber.i("searchLearningContentByCategory: $category")
        return if (category.isNotEmpty())
            searchLearningContentGeneric(null,
                SearchLearningContentFilterInput(Input.fromNullable(listOf(category))), page, pageSize, preset)
        else
            null
    }

    /**
     * Every argument, null or not, is wrapped with Input.fromNullable, and pageSize is passed
     * before page to match the query constructor's order, so swapping them would swap the paging
     * values. No response fetcher is set here, unlike the details lookup, so the client's default
     * policy applies.
     */
    private fun searchLearningContentGeneric(query: String?, filter: SearchLearningContentFilterInput?, page: Int, pageSize: Int,
                                             imageSizePreset: ImageSizePreset): Observable<SearchLearningContentResponse?> {
        Timber.i("searchLearningContentGeneric: $query")
        return Rx2Apollo.from(
            GraphQlService.client.query(
                SearchLearingContentQuery(
                    Input.fromNullable(query),
                    Input.fromNullable(filter),
                    Input.fromNullable(pageSize),
                    Input.fromNullable(page),
                    Input.fromNullable(imageSizePreset.width),
                    Input.fromNullable(imageSizePreset.height)
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A missing data or searchLearningContent field reaches map as null, and
                // SearchLearningContentResponse.map decides the result for that case.
                SearchLearningContentResponse.map(it.data?.searchLearningContent)
            }
    }


}
