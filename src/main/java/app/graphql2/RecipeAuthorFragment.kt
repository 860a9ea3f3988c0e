/*
 * Holds an author record that serves as fragment data through Fragment.Data; only typename and id
 * are required, and toString prints typename as __typename.
 */
package app.graphql2

import com.apollographql.apollo.api.Fragment

data class RecipeAuthorFragment(
    val typename: String,
    val id: String,
    val name: String?,
    val title: String?,
    val avatar: Avatar2?,
    val recipeCount: Int?,
    val authorType: List<String?>?
): Fragment.Data {
    override fun toString(): String =
        "RecipeAuthorFragment(__typename=$typename, id=$id, name=$name, title=$title, avatar=$avatar" +
            ", recipeCount=$recipeCount, authorType=$authorType)"
}
