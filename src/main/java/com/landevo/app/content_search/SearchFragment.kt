package com.landevo.app.content_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.type.SearchableRecipeFilterInput
import com.garrerix.type.SearchableRecipeSortInput
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.content_search.enums.SearchErrorType
import com.landevo.app.content_search.enums.SearchState
import com.landevo.app.content_search.enums.SearchType
import com.landevo.app.content_search.model.FilterSortValue
import com.landevo.app.content_search.model.SearchResult
import com.landevo.app.content_search.viewholder.SearchResultViewHolder

/**
 * The recipe / learn search page: a query field, suggestions while typing (recipes only) and the
 * paged results from [SearchViewModel] (RecipeRepository / LearnRepository searches).
 */
class SearchFragment : BaseFragment(R.layout.activity_search) {

    val viewModel = SearchViewModel(::resetToFresh, ::onSearchResults, ::onSearchError, ::onLoadSuggestions,
        ::onSuggestionResults, ::onSuggestionError, ::onSaveItemComplete)

    var searchType: SearchType = SearchType.RECIPE
    var filterValues: List<FilterSortValue> = emptyList()
    var sortValue: FilterSortValue? = null
    var filterInput: SearchableRecipeFilterInput? = null
    var sortInput: SearchableRecipeSortInput? = null
    var searchQueryEditText: EditText? = null
    var searchResultRecycler: RecyclerView? = null
    val searchResults: MutableList<SearchResult> = ArrayList()
    private var messageView: TextView? = null
    private var viewState = SearchState.FRESH
    private var suggestionsWanted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchType = SearchType.valueOf(arguments?.getString(ARG_TYPE) ?: SearchType.RECIPE.name)
        parentContainerId = arguments?.getInt(ARG_CONTAINER) ?: 0
        messageView = view.findViewById(R.id.search_no_items_found)
        searchResultRecycler = view.findViewById<RecyclerView>(R.id.search_list)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ResultAdapter()
        }
        searchQueryEditText = view.findViewById<EditText>(R.id.search_query)?.apply {
            hint = getString(R.string.search)
            setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE).also { if (it) beginSearch() }
            }
            // Recipe searches suggest popular terms while typing.
            doAfterTextChanged {
                if (searchType.isSuggestive && viewState != SearchState.SEARCHING) {
                    suggestionsWanted = true
                    viewModel.getRecipeSuggestions(it?.toString() ?: "", lifecycleScope)
                }
            }
        }
        // A category passed in is searched at once.
        arguments?.getString(ARG_PARAMETER)?.let {
            searchQueryEditText?.setText(it)
            beginSearch()
        } ?: setViewState(SearchState.FRESH)
    }

    /** Starts a new search for the field's text with the chosen filter and sort. */
    fun beginSearch() {
        val query = searchQueryEditText?.text?.toString() ?: ""
        suggestionsWanted = false
        searchResults.clear()
        searchResultRecycler?.adapter = ResultAdapter()
        setViewState(SearchState.SEARCHING)
        if (searchType == SearchType.LEARN) viewModel.onLoadLearnSearch(query, true)
        else viewModel.onLoadRecipeSearch(query, filterInput, sortInput, true)
    }

    fun setViewState(state: SearchState) {
        viewState = state
        messageView?.text = when (state) {
            SearchState.SEARCHING, SearchState.GETTING_SUGGESTIONS -> getString(R.string.caption_loading)
            SearchState.NO_RESULTS, SearchState.RESULTS_ERROR -> getString(R.string.no_results_found)
            else -> ""
        }
        messageView?.visibility = if (messageView?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun resetToFresh() = runOnUi { setViewState(SearchState.FRESH) }

    fun onSearchResults(results: List<SearchResult>) = runOnUi {
        val start = searchResults.size
        searchResults.addAll(results)
        searchResultRecycler?.adapter?.notifyItemRangeInserted(start, results.size)
        setViewState(SearchState.RESULTS)
    }

    fun onSearchError(error: SearchErrorType) = runOnUi {
        setViewState(if (searchResults.isEmpty()) SearchState.NO_RESULTS else SearchState.RESULTS)
    }

    fun onLoadSuggestions() = runOnUi { setViewState(SearchState.GETTING_SUGGESTIONS) }

    fun onSuggestionResults(suggestions: List<String>) = runOnUi {
        if (!suggestionsWanted) return@runOnUi
        searchResultRecycler?.adapter = SuggestionAdapter(suggestions, this)
        setViewState(SearchState.SUGGESTIONS)
    }

    fun onSuggestionError(error: SearchErrorType) = runOnUi { setViewState(SearchState.NO_SUGGESTIONS) }

    fun onSaveItemComplete(id: String, saved: Boolean) = runOnUi {
        val index = searchResults.indexOfFirst { it.id == id }
        if (index >= 0) {
            searchResults[index].isSavedByUser = saved
            searchResultRecycler?.adapter?.notifyItemChanged(index)
        }
        setViewState(SearchState.SAVE_UNSAVE_FINISH)
    }

    private fun runOnUi(block: () -> Unit) {
        activity?.runOnUiThread { if (view != null) block() }
    }

    private inner class ResultAdapter : RecyclerView.Adapter<SearchResultViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SearchResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_search_result, parent, false))

        override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
            val result = searchResults[position]
            (holder.title ?: holder.itemView.findViewById(R.id.item_title))?.text = result.title
            holder.subtitle?.text = result.subtitle
            holder.saveButton?.isActivated = result.isSavedByUser
            holder.saveButton?.setOnClickListener {
                setViewState(SearchState.SAVE_UNSAVE)
                viewModel.flipSavedState(requireContext(), result.id, result.isSavedByUser)
            }
        }

        override fun getItemCount() = searchResults.size
    }

    companion object {
        private const val ARG_TYPE = "search_type"
        private const val ARG_CONTAINER = "parent_container_id"
        private const val ARG_PARAMETER = "search_parameter"

        fun newInstance(searchType: SearchType, parentContainerId: Int, searchParameter: String? = null) = SearchFragment().apply {
            arguments = bundleOf(ARG_TYPE to searchType.name, ARG_CONTAINER to parentContainerId, ARG_PARAMETER to searchParameter)
        }
    }
}
