// Stand-in for Kotlin's function types Function0, Function1 and Function2 under the names this package gives
// them (aliases, so any function of that arity is one).
package fn

typealias Callback0 = Function0<Any?>
typealias Callback1 = Function1<Any?, Any?>
typealias Callback2 = Function2<Any?, Any?, Any?>
