// Stand-in for Sentry's ScopeCallback under its made-up name w1_2: i runs on the current scope.
package io.sentry

interface w1_2 {
    fun i(scope: b0_2)
}
