// Stand-in for RxJava's single operators under the short name c_2: kind 1 is SingleObserveOn (arg a Scheduler), any
// other kind SingleDoOnSuccess (arg a Consumer).
package Wc

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer

@Suppress("UNCHECKED_CAST")
class c_2<T>(source: Single<T>, arg: Any?, kind: Int) : Jc.x_2<T>(
    if (kind == 1) source.observeOn(arg as Scheduler) else source.doOnSuccess(arg as Consumer<in T>)
)
