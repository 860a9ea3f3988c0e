/*
 * Listens to a stream of topic strings and tells FinishingUpActivity once the cached grill reports
 * itself connected on its own topic. The subscription is registered with the activity's composite
 * disposable, so disposing that also ends this subscription.
 */
package com.landevo.app.grill.pairing.d_finishing_up

import com.landevo.app.grill.model.GrillCache

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

class GrillConnectionObserver(private val activity: FinishingUpActivity) : Observer<String> {

    override fun onSubscribe(d: Disposable) {
        activity.compositeDisposable.add(d)
    }

    override fun onNext(topic: String) {
        GrillCache.illestGrill?.let { grill ->
            if ((topic == grill.topic) && grill.isConnected && !activity.clientHasConnected) {
                activity.clientHasConnected = true
                Timber.i("Grill connected")
                activity.setLoadingComplete()
            }
        }
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    override fun onComplete() {
        Timber.i("Grill successfully connected")
    }

}
