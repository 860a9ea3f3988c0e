// Stand-in for Kotlin's Pair under its made-up name AnalyticsProperty: two values.
package app.runtime2

open class AnalyticsProperty(@JvmField val first: Any?, @JvmField val second: Any?) {
    override fun equals(other: Any?): Boolean = other is AnalyticsProperty && other.first == first && other.second == second
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    override fun toString(): String = "($first, $second)"
}
