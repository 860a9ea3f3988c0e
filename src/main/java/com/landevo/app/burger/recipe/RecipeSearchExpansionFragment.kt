/*
 * Shows recipe search results for a SearchTagBundle as a spaced list, where the joined tag values
 * serve as both the header text and the query string sent to RecipeRepository. onLoadDataSet makes
 * one request and adds any returned recipes to the adapter built by onCreateListAdapter. It then
 * calls onDataSetReceived, after which the parent shows either the list or the view from
 * inflateEmptyStateView. The parameter is declared required, the filter and sort intents stay
 * null, and the filter and sort callbacks do nothing here.
 */
package com.landevo.app.burger.recipe

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListSortType
import com.landevo.app.model.SearchTagBundle
import com.landevo.app.model.dto.recipe.RecipeDTO
import io.reactivex.Observable

class RecipeSearchExpansionFragment: ExpandedListFragment<SearchTagBundle, RecipeDTO>() {

	companion object {

		const val TAG = "RecipeSearchExpansionFragment"

	}

	/**
		__DEPENDENCIES__
	 */

	// ~

	private val parameterRequired = true
	override fun isParameterRequired(): Boolean = parameterRequired

	private val countMeasurementUnitTitle = R.string.measurement_unit_recipes
	override fun getCountMeasurementUnitTitle(): Int = countMeasurementUnitTitle

	// ~

	private var filterActivityIntent: Observable<Intent>? = null

	private var sortActivityIntent: Observable<Intent>? = null

	// ~

	override fun getSortActivityIntent(): Observable<Intent>? = sortActivityIntent
	override fun getFilterActivityIntent(): Observable<Intent>? = filterActivityIntent

	// ~

	override fun getPrimaryText(): String {
		// Null tags are dropped and the rest are joined with the default ", " separator, so tags
		// "beef" and "cheese" give "beef, cheese". A parameter whose searchTags is null yields an
		// empty string, not the fallback title.
		return if(parameter != null) parameter?.searchTags?.filterNotNull()?.joinToString {
			it.value
		}.orEmpty() else getString(R.string.search_results)
	}

	// ~
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.apply {
			// Only the second of the four spacing values is set, to the default_spacing dimension
			// in pixels. If there is no item_list view, no decoration is added.
			findViewById<RecyclerView>(R.id.item_list)?.apply {
				requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing).also { space ->
					addItemDecoration(SpacesItemDecoration(0, space, 0, 0, false))
				}
			}
		}

	}

	//~

	override fun onCreateListAdapter(): BaseRecyclerViewAdapter<RecipeDTO> {
		return BaseRecyclerViewAdapter<RecipeDTO>(requireContext()).apply {

			setOnCreateViewHolderListener(ViewHolderBinders
				.createSuitableViewHolder())

			// Null items are skipped, so their holders are not bound.
			addOnBindViewHolderListener { viewHolder, item, _, position ->

				if(item != null) ViewHolderBinders.onBindRecipeDTOViewHolder(viewHolder, item, position)

			}

			addOnItemClickListener(ViewHolderBinders
				.createSuitableItemClickListener(this@RecipeSearchExpansionFragment))

		}
	}

	//~

	override fun inflateEmptyStateView(): View? = TextView(
			this.requireContext(), null, 0,
			R.style.Text16RobotoRegularAlpha)
			.apply {
				setText(R.string.no_results_found)
				textAlignment = View.TEXT_ALIGNMENT_CENTER
			}

	//~

	override fun onFiltersResult(filters: ListFilterBundle) {
	}

	// ~

	override fun onSortResult(listSortType: ListSortType) {
	}

	// ~

	override fun onLoadDataSet() {
		// Built the same way as getPrimaryText, so the header and the query always match. With no
		// parameter the query is empty.
		val query = parameter?.searchTags?.filterNotNull()?.joinToString { it.value } ?: ""

		// The repository is created as an Observable and the listing call is chained on it with
		// flatMap, using fixed arguments that include 0, 25 and the MEDIUM image preset. The
		// subscription is kept in compositeDisposable.
		compositeDisposable.add(GraphQlRepository.createDependent(requireContext(),
				RecipeRepository::class.java)
				.flatMap { repository: RecipeRepository ->
					repository.listRecipeListItems(
							query, null, null, 0,
							25,
							ImageSizePreset.MEDIUM)
				}
				// An empty response adds nothing; onDataSetReceived then shows the empty state.
				.subscribe { response ->
					if (response.isPresent) adapter?.addAll(response.get().recipes)
					onDataSetReceived()
				})
	}

}
