// Stand-in for RxJava: SingleObserveOn and SingleMap under made-up names (the short-name stand-ins Wc.c_2, Wc.d_2).
package rxoperators

typealias ScheduledTask<T> = Wc.c_2<T>
typealias CallbackTask<T> = Wc.d_2<T>
