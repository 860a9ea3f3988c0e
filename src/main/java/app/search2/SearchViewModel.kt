/*
 * Loads the filter enumerations over GraphQL as soon as it is created, and hands each result to
 * SearchEnumerationCallback, which stores them, retries or reports an error in _enumerationsState.
 * Selections are kept separately in _filterOptionsState as category name to selected keys.
 * updateSelectedFilters copies them onto the options of a loaded state, and selectOption calls it
 * after each change. CategoriesFlow derives the plain category list from the enumerations state.
 * Each subscription is kept in disposables until onCleared.
 */
package app.search2

import androidx.lifecycle.ViewModel
import app.chef.FunctionAdapter
import app.cms.ScreenRepository
import app.graphql.ListEnumerationByLanguageQuery
import com.apollographql.apollo.api.ApolloResponse
import com.landevo.app.network.graphql.GraphQlService
import app.runtime.DispatchTask
import app.search.SearchFilterType
import app.search.SearchFilterValue
import com.landevo.app.network.graphql.model.Enumeration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class SearchViewModel : ViewModel() {
    // ========================
    // COMPOSITE DISPOSABLES
    // ========================

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Raised by SearchEnumerationCallback on each failed load, including the failures of the first
     * load started in init.
     */
    var retryCount = 0

    private val tracker = ScreenRepository()

    // ========================
    // STATE FLOWS - REACTIVE UI STATE
    // ========================

    /** Enumeration data state flow */
    val _enumerationsState = MutableStateFlow<EnumerationsState>(EnumerationsLoading)
    /**
     * Read-only view; the mutable flow stays public because SearchEnumerationCallback writes
     * EnumerationsError to it.
     */
    val enumerationsState: StateFlow<EnumerationsState> =
        _enumerationsState.asStateFlow()

    /** The filter categories once the enumerations have loaded (none before), as the filter sheet lists them. */
    val enumerationsFlow: StateFlow<List<SearchFilterCategory>> = CategoriesFlow(_enumerationsState)

    /** Filter options state flow */
    private val _filterOptionsState = MutableStateFlow<Map<String, Set<String>>>(mapOf())
    /**
     * Read-only view of the selections; items exposes this same flow for writing.
     */
    val filterOptionsFlow: StateFlow<Map<String, Set<String>>> =
        _filterOptionsState.asStateFlow()

    /**
     * Replaced only by a non-empty load; until then buildFilterOptions finds nothing.
     */
    var enumerations: List<Enumeration> = emptyList()

    init {
        // Loading starts at construction, so enumerationsState moves on from EnumerationsLoading
        // only once a callback runs.
        this.loadEnumerations(
            DispatchTask(22, this)
        )
    }

    companion object {
        /**
         * Builds filter options for a specific enumeration type.
         */
        fun buildFilterOptions(
            viewModel: SearchViewModel,
            categoryName: String,
            filterType: SearchFilterType,
        ): ArrayList<SearchFilterValue> {
            val options = ArrayList<SearchFilterValue>()
            // Every enumeration with the matching name adds all of its values. No match gives an
            // empty list, and each option starts unselected.
            val filterCategories = viewModel.enumerations
                .filter { it.name == categoryName }
                .flatMap { it.values }

            filterCategories.forEach { enumerationType ->
                val filterOption = SearchFilterValue(
                    key = enumerationType.key,
                    displayString = enumerationType.displayString,
                    filterType = filterType,
                    isSelected = false
                )
                options.add(filterOption)
            }

            return options
        }
    }

    override fun onCleared() {
        this.disposables.dispose()
    }

    fun loadEnumerations(
        callback: DispatchTask,
    ) {
        // Reset first, so every retry shows loading again.
        this._enumerationsState.value = EnumerationsLoading

        Timber.g("listEnumerationByLanguage")

        // Enumeration query with a cache-first fetch policy
        val call = io.sentry.clientreport.d_2(
            GraphQlService.client,
            ListEnumerationByLanguageQuery(com.apollographql.apollo.api.Optional.Present("english"))
        )
        A5.p_2.b(call, A5.g_2.CacheFirst)
        val single = Wc.c_2(
            io.sentry.config.a_2.D { call.n() }.d(io.reactivex.schedulers.Schedulers.io()),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
            1
        )

        // The response is mapped to Enumerations from listEnumerationsByLanguage hits, with
        // null-safe calls through the data. A success goes to branch 0 of the callback and an
        // error to branch 1.
        val disposable = Wc.d_2(single, FunctionAdapter(9) { response: Any? ->
            Enumeration.fromGraphQlFragment(((response as ApolloResponse<*>).data as ListEnumerationByLanguageQuery.Data?)?.listEnumerationsByLanguage?.hits)
        }, 0)
            .e()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                FunctionAdapter(
                    22,
                    SearchEnumerationCallback(this, callback, 0)
                ),
                FunctionAdapter(
                    23,
                    SearchEnumerationCallback(this, callback, 1)
                )
            )

        // Each load, retries included, adds its own disposable, and onCleared disposes all of
        // them.
        this.disposables.add(disposable)
    }

    /** Opens or closes a filter category's options (matched by name). */
    fun toggleCategory(category: SearchFilterCategory) {
        val current = this._enumerationsState.value
        // Before loading finishes, or after an error, the toggle is dropped.
        if (current is EnumerationsLoaded) {
            this._enumerationsState.value = EnumerationsLoaded(current.categories.map {
                // Matched by name, so a stale copy of the category still toggles the current one.
                if (it.name == category.name) it.copy(isExpanded = !it.isExpanded) else it
            })
        }
    }

    /** Selects a category's option, or unselects it when selected (a null option does nothing). */
    fun selectOption(category: SearchFilterCategory, option: SearchFilterOption?) {
        if (option == null) return
        val filters = this._filterOptionsState.value
        val selected = filters[category.name].orEmpty()
        // With {"a"} selected, choosing "a" gives {} and choosing "b" gives {"a","b"}.
        val updated = if (option.key in selected) selected - option.key else selected + option.key
        // Empty sets are removed, so the map keeps only categories that have something selected.
        this._filterOptionsState.value = if (updated.isEmpty()) filters - category.name else filters + (category.name to updated)
        // Puts the new selection onto the options the sheet displays.
        updateSelectedFilters()
    }

    /** The selected filter options by category name, as a map any caller may clear. */
    @Suppress("UNCHECKED_CAST")
    val items: MutableStateFlow<Map<String, Any?>>
        get() = _filterOptionsState as MutableStateFlow<Map<String, Any?>>

    /** Brings the categories' options back in line with the selected filters (after they were cleared). */
    fun resetState() = updateSelectedFilters()

    /**
     * Selections made before the load finishes are only shown once this runs again after
     * EnumerationsLoaded is set.
     */
    fun updateSelectedFilters() {
        val currentFilters = this._filterOptionsState.value
        val current = this._enumerationsState.value

        if (current is EnumerationsLoaded) {
            val categoriesLists =
                current.categories
                    .map { category ->
                        val selectedFilters = currentFilters[category.name] ?: emptySet()
                        category.copy(
                            options =
                                category.options.map { option ->
                                    option.copy(isSelected = selectedFilters.contains(option.key))
                                },
                        )
                    }
            this._enumerationsState.value = EnumerationsLoaded(categories = categoriesLists)
        }
    }
}

/** The categories of an enumerations state as a state flow of their own (none until loaded). */
private class CategoriesFlow(private val source: StateFlow<EnumerationsState>) : StateFlow<List<SearchFilterCategory>> {
    /**
     * Loading and error states both map to an empty list.
     */
    private fun categoriesOf(state: EnumerationsState) = (state as? EnumerationsLoaded)?.categories ?: emptyList()
    override val value: List<SearchFilterCategory> get() = categoriesOf(source.value)
    /**
     * Holds just the current value, as a StateFlow replay cache does.
     */
    override val replayCache: List<List<SearchFilterCategory>> get() = listOf(value)
    /**
     * Maps each emission of the source, so moving from loading to error emits a second empty list.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<SearchFilterCategory>>): Nothing =
        source.collect { collector.emit(categoriesOf(it)) }
}
