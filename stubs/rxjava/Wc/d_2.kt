// Stand-in for RxJava's SingleMap under the short name d_2: the single's value through a mapper, an RxJava Function
// or a Kotlin function of one value (kind is unused).
package Wc

import io.reactivex.Single
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class d_2<T>(source: Single<T>, mapper: Any?, kind: Int) : Jc.x_2<Any?>(
    source.map(if (mapper is Function<*, *>) mapper as Function<in T, Any?> else Function { (mapper as (Any?) -> Any?)(it) })
) {
    /** A Kotlin function of the single's value as the mapper. */
    constructor(source: Single<T>, mapper: (T) -> Any?, kind: Int) : this(source, mapper as Any?, kind)
}
