// Stand-in for Sentry's IScope under its made-up name b0_2: u sets the scope's transaction name.
package io.sentry

interface b0_2 {
    fun u(transaction: String?)
}
