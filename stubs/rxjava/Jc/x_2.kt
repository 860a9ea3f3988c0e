// Stand-in for RxJava's Single under its short name x_2: a Single over another one, with d (subscribeOn) and
// e (toObservable) under their short names (and on, toTask).
package Jc

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

open class x_2<T>(private val source: SingleSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    fun d(scheduler: Scheduler): x_2<T> = x_2(subscribeOn(scheduler))

    fun e(): Observable<T> = toObservable()

    /** d and e under the names the landing hub gives them. */
    fun on(scheduler: Scheduler): x_2<T> = d(scheduler)

    fun toTask(): Observable<T> = e()
}
