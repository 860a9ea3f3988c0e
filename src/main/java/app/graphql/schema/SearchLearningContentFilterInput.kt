package app.graphql.schema

import com.apollographql.apollo.api.Optional

class SearchLearningContentFilterInput(
    categories: Optional.Present<List<String>>
) {
    /**
     * The constructor takes an Optional.Present, but the property is typed Optional, so this property always holds a
     * Optional.Present.
     */
    val categories: Optional<List<String>> = categories

    /**
     * featuredContent and tags are always Optional.Absent, so two instances can differ only in categories.
     */
    val featuredContent: Optional<Boolean> = Optional.Absent

    val tags: Optional<List<String>> = Optional.Absent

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
