// Stand-in for Sentry's LazyEvaluator.Evaluator under its made-up name e_2: f works the value out.
package io.sentry.util

interface e_2 {
    fun f(): Any?
}
