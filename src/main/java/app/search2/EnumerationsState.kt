package app.search2

/**
 * Load state of the search filter enumerations: loading, loaded with its categories, or failed.
 */
sealed interface EnumerationsState

object EnumerationsLoading : EnumerationsState

object EnumerationsError : EnumerationsState

data class EnumerationsLoaded(val categories: List<SearchFilterCategory>) : EnumerationsState
