/*
 * Fetches products, grill models and grill care content through the shared GraphQlService client,
 * returning RxJava Observables that do the work on the io scheduler and emit on the Android main
 * thread. Every query here asks for cached data first. The two product lookups differ only in
 * which query and fragment they read, and both are converted by Product.fromGqlFragment. The grill
 * care request builds a path from an optional grill id and replaces any error with the result of
 * converting a null fragment, so subscribers receive a value instead of an error.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.GetProductQuery
import com.garrerix.GetSimpleProductQuery
import app.graphql.ZendaTraQuery
import com.garrerix.ListGrillModelsQuery
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.network.graphql.model.Product
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProductRepository {

    companion object {
        /**
         * Path used when getZendaTra receives no grill id.
         */
        private const val DEFAULT_GRILL_ID = "grill-care/general"
    }

    fun getProductById(id: String): Observable<Product?> {
        Timber.i("getProductById: $id")
        var all = GetProductQuery(id)
        return Rx2Apollo.from(GraphQlService.client.query(all).toBuilder().responseFetcher(ApolloResponseFetchers.CACHE_FIRST).build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A null anywhere along this chain passes null to fromGqlFragment, which then
                // decides the emitted product.
                Product.fromGqlFragment(it.data?.getProduct?.fragments?.productFragment)
            }
    }

    fun getSimpleProduct(id: String): Observable<Product?> {
        Timber.i("getSimpleProduct: $id")
        var all = GetSimpleProductQuery(id)
        return Rx2Apollo.from(GraphQlService.client.query(all).toBuilder().responseFetcher(ApolloResponseFetchers.CACHE_FIRST).build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Follows the same getProduct path as getProductById but reads
                // simpleProductFragment instead.
                Product.fromGqlFragment(it.data?.getProduct?.fragments?.simpleProductFragment)
            }
    }

    /**
     * Null entries are dropped from the model list; if the data or the list itself is missing, the
     * emitted value is null.
     */
    fun getGrillModelList(): Observable<List<ListGrillModelsQuery.ListGrillModel?>?> {
        Timber.i("getGrillModelList")
        var all = ListGrillModelsQuery()
        return Rx2Apollo.from(GraphQlService.client.query(all).toBuilder().responseFetcher(ApolloResponseFetchers.CACHE_FIRST).build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data?.listGrillModels?.filterNotNull() }
    }


    /**
     * For grillId 7 the path is "grill-care/7"; width is always sent to the query as a present
     * optional value.
     */
    fun getZendaTra(grillId: Int?, width: Int): Observable<ZendaTra?> {
        // Without a grill id the general grill care content is requested
        val path = if (grillId == null) DEFAULT_GRILL_ID else "grill-care/$grillId"
        Timber.i("zendaTraNetwork: $grillId")
        var all = ZendaTraQuery(path, com.apollographql.apollo.api.Optional.Present(width))
        // The execute call sits inside fromCallable, so it runs only when subscribed and on the io
        // thread; its fetchPolicy is set to CacheFirst before it executes.
        return Observable.fromCallable { io.sentry.clientreport.d_2(GraphQlService.client, all).apply { fetchPolicy = A5.g_2.CacheFirst }.execute() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ZendaTra.fromGqlFragment(it.data?.zendaTraContent) }
            .onErrorReturn{
                // Errors from the request or the mapping are logged here and replaced by the
                // fallback built from a null fragment.
                Timber.e(it)
                ZendaTra.fromGqlFragment(null)
            }
    }

}
