// Stand-in for Kotlin's Pair under its made-up name AnalyticsProperty: two values.
package app.runtime2

open class AnalyticsProperty(@JvmField val first: Any?, @JvmField val second: Any?)
