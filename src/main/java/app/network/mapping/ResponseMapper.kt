package app.network.mapping

import app.graphql.ListNotesQuery
import app.graphql.RecipeServingSizeDetailsQuery
import com.apollographql.apollo.api.ApolloResponse
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.network.graphql.model.recipe.RecipeServingSize

/**
 * Maps a GraphQL response to what its caller reads; [kind] selects the mapping.
 * 6 (unfollow an author) and 7 (follow an author): true when the mutation answered with data and
 * no errors. 23 (a recipe's serving sizes): the serving sizes, empty when the recipe has none.
 * 26 (a recipe's notes): the notes, empty when there are none. 21 (a note deleted): as 6.
 */
class ResponseMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            6 -> {
                val response = p1 as ApolloResponse<*>
                response.data != null && !response.hasErrors()
            }

            // An author's profile (AuthorProfiles): 4 takes the response's data (none fails the load), 5 passes it on.
            4 -> (p1 as ApolloResponse<*>).data
            5 -> p1

            23 -> {
                val response = p1 as ApolloResponse<*>
                val data = response.data as RecipeServingSizeDetailsQuery.Data?
                RecipeServingSize.fromGraphQlFragment(data?.recipe?.servingSizes) ?: emptyList<RecipeServingSize>()
            }

            26 -> {
                val response = p1 as ApolloResponse<*>
                RecipeNote.fromGraphQL((response.data as ListNotesQuery.Data?)?.listNotesByRecipeId?.hits)
            }

            else -> {
                val response = p1 as ApolloResponse<*>
                response.data != null && !response.hasErrors()
            }
        }
    }
}
