package callbacks

import com.apollographql.apollo.api.ApolloResponse
import com.landevo.app.util.Preferences

/**
 * The stages of a CMS screen fetch for one id or slug. Variant 22 sees the answer first: an answer
 * with data records the fetch time and clears the screen's dirty flag, so the cache is trusted for
 * the next 24 hours. Variant 23 turns the answer into the screen data, and an answer without data
 * into an error carrying the first GraphQL error's message.
 */
class ScreenCallback(
    private val idOrSlug: String,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val response = value as ApolloResponse<*>
        return when (variant) {
            22 -> {
                if (response.data != null) {
                    Preferences.setCmsScreenLastFetch(idOrSlug, System.currentTimeMillis())
                    Preferences.setCmsScreenDirty(idOrSlug, false)
                }
                Unit
            }
            else -> response.dataOrThrow()
        }
    }
}
