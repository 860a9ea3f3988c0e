package app.network.mapping

import com.apollographql.apollo.api.ApolloResponse

/**
 * Maps a GraphQL response to what its caller reads; [kind] selects the mapping.
 * 6 (unfollow an author) and 7 (follow an author): true when the mutation answered with data and
 * no errors.
 */
class ResponseMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            6 -> {
                val response = p1 as ApolloResponse<*>
                response.data != null && !response.hasErrors()
            }

            else -> {
                val response = p1 as ApolloResponse<*>
                response.data != null && !response.hasErrors()
            }
        }
    }
}
