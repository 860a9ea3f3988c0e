// Stand-in for Sentry's FeatureFlags under its made-up name h_2: the feature flags evaluated so far.
package io.sentry.protocol

open class h_2(@JvmField val values: List<Any?>)
