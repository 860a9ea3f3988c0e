// Stand-in for Apollo Kotlin's FetchPolicy and fetchPolicy setter under the names package cache gives them (A5.g_2, A5.p_2.b).
package cache

typealias CachePolicy = A5.g_2

object CallPolicies {
    @JvmStatic
    fun setFetchPolicy(call: io.sentry.clientreport.d_2<*>, policy: A5.g_2): io.sentry.clientreport.d_2<*> = A5.p_2.b(call, policy)
}
