package mappers

import app.graphql.ListGrillModelsQuery
import com.apollographql.apollo.api.ApolloResponse
import io.reactivex.functions.Function

/**
 * Maps a grill model list response to its models: a response without data or without a list gives
 * an empty list. kind tells which caller built it.
 */
class GrillModelMapper(val kind: Int) : Function<Any, List<ListGrillModelsQuery.ListGrillModel>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(response: Any): List<ListGrillModelsQuery.ListGrillModel> =
        (response as ApolloResponse<ListGrillModelsQuery.Data>).data?.listGrillModels.orEmpty()
}
