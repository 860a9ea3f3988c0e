// Stand-in for RxJava's Single map operator under the short name b_2 (kind 0 and kind 1 map alike): the source's
// value through a mapper, an RxJava Function or a Kotlin function of one value; a null result fails the single,
// as in RxJava. d (toObservable) under its short name.
package Tc

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class b_2<T, R>(kind: Int, source: Single<T>, mapper: Any?) : Jc.x_2<R>(
    source.map(if (mapper is Function<*, *>) mapper as Function<in T, R> else Function { (mapper as (T) -> R)(it) })
) {
    /** A Kotlin function of the single's value as the mapper. */
    constructor(kind: Int, source: Single<T>, mapper: (T) -> R) : this(kind, source, mapper as Any?)

    fun d(): Observable<R> = toObservable()
}
