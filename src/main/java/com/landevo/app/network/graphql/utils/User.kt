/*
 * User turns UserRepository.getSelf into a callback API. On success it caches the user's devices
 * in GrillCache, stores the user in Preferences and calls success. On error it calls only failed.
 */
package com.landevo.app.network.graphql.utils

import com.landevo.app.grill.model.GrillCache
import com.landevo.app.network.graphql.repository.UserRepository
import com.landevo.app.util.Preferences
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class User {

    /**
     * Each getSelf call adds its subscription here.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Both callbacks run on the Android main thread, because UserRepository.getSelf observes
     * there.
     */
    fun getSelf(success: () -> Unit, failed: (Throwable) -> Unit) {
        compositeDisposable.add(
            UserRepository().getSelf().subscribe(
                {
                    Timber.i("Received User: %s", it.toString())
                    // Dalvetro are cached and the user stored before success runs, so the callback
                    // can read both.
                    GrillCache.setDalvetro(it.devices)
                    Preferences.user = it
                    success.invoke()
                }, {
                    // Neither GrillCache nor Preferences is changed on failure.
                    failed.invoke(it)
                }
            )
        )
    }
}
