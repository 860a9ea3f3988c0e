// Stand-in for Sentry (crash reporting): classes R8 merged under the short name t_2, picked by kind; kind 1 is
// the version detector reading the SDK packages the app ships (ManifestVersionDetector). The stand-in SDK is
// one package of one version, so its versions never mix.
package io.sentry

open class t_2(@JvmField val options: SentryOptions, @JvmField val kind: Int) : IVersionDetector {
    override fun a(): Boolean = false
}
