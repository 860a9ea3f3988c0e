package app.graphql.schema

import u5.J_2
import u5.K_2
import u5.L_2

class SearchLearningContentFilterInput(
    categories: K_2<List<String>>
) {
    /**
     * The constructor takes a K_2, but the property is typed L_2, so this property always holds a
     * K_2.
     */
    val categories: L_2<List<String>> = categories

    /**
     * featuredContent and tags are always J_2, so two instances can differ only in categories.
     */
    val featuredContent: L_2<Boolean> = J_2

    val tags: L_2<List<String>> = J_2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchLearningContentFilterInput) return false
        if (categories != other.categories) return false
        if (featuredContent != other.featuredContent) return false
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        result = 31 * result + featuredContent.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchLearningContentFilterInput(" +
                "categories=$categories, " +
                "featuredContent=$featuredContent, " +
                "tags=$tags)"
    }
}
