// Stand-in for Apollo 2's RxJava 2 support (apollo-rx2-support 2.5.14 is not served): a call as an Observable of its responses.
package com.apollographql.apollo.rx2

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.Observable

/**
 * Each subscription enqueues its own clone of the call, cancelled on disposal; COMPLETED status
 * ends the stream.
 */
object Rx2Apollo {
  @JvmStatic
  fun <T> from(call: ApolloCall<T>): Observable<Response<T>> = Observable.create { emitter ->
    val clone = call.clone()
    emitter.setCancellable { clone.cancel() }
    clone.enqueue(object : ApolloCall.Callback<T>() {
      override fun onResponse(response: Response<T>) {
        if (!emitter.isDisposed) emitter.onNext(response)
      }

      override fun onFailure(e: ApolloException) {
        if (!emitter.isDisposed) emitter.onError(e)
      }

      override fun onStatusEvent(event: ApolloCall.StatusEvent) {
        if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed) emitter.onComplete()
      }
    })
  }
}
