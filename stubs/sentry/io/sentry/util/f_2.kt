// Stand-in for Sentry's LazyEvaluator under its made-up name f_2: works its value out once, on first use (a).
package io.sentry.util

class f_2<T>(evaluator: () -> T) {
    private val value by lazy(evaluator)

    fun a(): T = value
}
