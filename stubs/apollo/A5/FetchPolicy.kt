// Stand-in for Apollo Kotlin's normalized-cache FetchPolicy (g_2) and its fetchPolicy setter on a call (p_2.b) under
// their short names; cache.CachePolicy and cache.CallPolicies.setFetchPolicy are the same under other names.
package A5

enum class g_2 { CacheOnly, NetworkOnly, CacheFirst, NetworkFirst, CacheAndNetwork }

object p_2 {
    @JvmStatic
    fun b(call: io.sentry.clientreport.d_2<*>, policy: g_2): io.sentry.clientreport.d_2<*> {
        call.fetchPolicy = policy
        return call
    }
}
