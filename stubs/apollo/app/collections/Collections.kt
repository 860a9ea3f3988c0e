// Stand-in for Kotlin's collections under app.collections' names: the empty list and mapOf over name/value pairs
// (app.runtime2.AnalyticsProperty is Kotlin's Pair here).
package app.collections

import app.runtime2.AnalyticsProperty

object EmptyList : List<Nothing> by emptyList()

object MapUtils {
    @JvmStatic
    fun mapOf(vararg pairs: AnalyticsProperty): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}
