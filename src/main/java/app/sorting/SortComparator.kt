package app.sorting

import app.graphql.ListPopularRecipesQuery

/**
 * Orders popular search terms most popular first (a missing popularity counts as 0). kind is the
 * call site's number.
 */
class SortComparator(private val kind: Int) : Comparator<ListPopularRecipesQuery.Hit?> {
    override fun compare(a: ListPopularRecipesQuery.Hit?, b: ListPopularRecipesQuery.Hit?): Int =
        (b?.popularity ?: 0).compareTo(a?.popularity ?: 0)
}
