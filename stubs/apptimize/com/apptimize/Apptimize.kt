// Stand-in for Apptimize (A/B tests and feature flags): no experiment server, so every flag is off.
package com.apptimize

object Apptimize {
    @JvmStatic
    fun isFeatureFlagOn(name: String): Boolean = false
}
