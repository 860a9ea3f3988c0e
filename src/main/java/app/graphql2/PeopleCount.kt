package app.graphql2

/**
 * One serving size of a recipe: the number of people; it may be absent.
 */
data class PeopleCount(
    val people: Int?
)
