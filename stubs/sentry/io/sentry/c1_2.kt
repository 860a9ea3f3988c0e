// Stand-in for Sentry (crash reporting): the version detector that checks nothing (NoOpVersionDetector) under
// its short name c1_2.
package io.sentry

open class c1_2 : IVersionDetector {
    override fun a(): Boolean = false
}
