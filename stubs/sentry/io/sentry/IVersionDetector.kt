// Stand-in for Sentry (crash reporting): the check for mixed SDK versions (IVersionDetector); a is
// checkForMixedVersions.
package io.sentry

interface IVersionDetector {
    fun a(): Boolean
}
