/*
 * A filter-picking screen: it shows groups of ListFilter options and hands the user's selected
 * ones back as a ListFilterBundle. createIntent wraps an incoming bundle into an Intent, onCreate
 * loads its groups into a ListGroupAdapter, and that adapter calls back onDecorateListGroup to
 * build each group's options either as a nested RecyclerView (view type 76) or as a FlexboxLayout
 * (view type 77). Clicks flip isSelected on the shared ListFilter objects in place, with
 * checkForSelectedItem first clearing any earlier choice in single-selection groups. Apply and
 * clear both end in onFiltersApply, which strips unselected filters from each group and passes the
 * result to postResult.
 */
package com.landevo.app.burger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.common.util.CollectionUtils
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.GridSpacingItemDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.group.ListGroupAdapter
import com.landevo.app.adapter.group.ListGroupViewHolder
import com.landevo.app.burger.supers.ResultAwareActivity
import com.landevo.app.model.FiltersGroupItem
import com.landevo.app.model.ListFilter
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.view.AppToolbar

import io.reactivex.Observable

import java.util.ArrayList
import java.util.stream.Collectors

class ExpandedListFilterActivity : ResultAwareActivity<ListFilterBundle>(), ListGroupAdapter.GroupListDecorator<ListFilter> {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_expanded_list_filter)

		mAppToolbar = findViewById(R.id.app_toolbar)
		mItemsList = findViewById(R.id.list)

		mFilterProgress = findViewById(R.id.filter_progress)
		mApply = findViewById(R.id.filter_apply)
		mApply?.setOnClickListener { onFiltersApply() }

		// When the extra is absent, model and therefore mFilterGroupItems stay null.
		val model: ListFilterBundle? = intent.extras?.get(EXTRA_FILTERS) as ListFilterBundle?
		mFilterGroupItems = model?.filters
		mAppToolbar?.setMenuItemClickListener(MenuItem.OnMenuItemClickListener { item ->
			if (item.itemId == R.id.menu_filters_clear) {
				// Clearing unselects every filter, reloads the adapter with those groups and
				// applies at once, so each posted group ends up with an empty item list.
				mAdapter?.clear()
				mAdapter?.addAll(clearedFilters.toMutableList())
				onFiltersApply()
				return@OnMenuItemClickListener true
			}
			false
		})

		// The activity is passed both as context and as the GroupListDecorator whose
		// onDecorateListGroup builds the content of each group row.
		mAdapter = ListGroupAdapter(this, this)
		mAdapter?.addAll(mFilterGroupItems)
		mItemsList?.setAdapter(mAdapter)
		mItemsList?.setLayoutManager(LinearLayoutManager(this))
		mItemsList?.addItemDecoration(ColoredDividerDecoration.vertical(this))
		mItemsList?.addItemDecoration(SpacesItemDecoration(0, resources.getDimensionPixelSize(R.dimen.default_spacing), 0, resources.getDimensionPixelSize(R.dimen.default_spacing), false))
		mItemsList?.setHasFixedSize(true)
		mItemsList?.setItemAnimator(null)

		val applyButtonText = intent.getStringExtra(EXTRA_APPLY_BUTTON_TEXT)
		// Without a caller-supplied label the button falls back to the apply string resource.
		if (applyButtonText != null) mApply?.setText(applyButtonText) else mApply?.setText(R.string.apply)
	}

	/**
	 * A fresh inner adapter is built on every call; rows that are not a FiltersGroupItem only get
	 * their expand header hidden.
	 */
	override fun onDecorateListGroup(adapter: ListGroupAdapter<ListFilter>, holder: ListGroupViewHolder<ListFilter>, position: Int) {
		holder.headerExpand.visibility = View.GONE
		adapter.getItem(position)?.tryCast<FiltersGroupItem<ListFilter>> {
			val parent = holder.itemView
			val groupViewType = adapter.getItemViewType(position)
			val filterAdapter = BaseRecyclerViewAdapter<ListFilter>(this@ExpandedListFilterActivity)
			filterAdapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
			filterAdapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<ListFilter> {
				override fun onBindViewHolder(hld: BaseItemViewHolder<ListFilter>, filter: ListFilter?, position: Int, itemViewType: Int) {
					if (filter != null) {
						ViewHolderBinders.onBindListFilterViewHolder(this@ExpandedListFilterActivity, hld, filter, itemViewType)
					}
				}
			})
			val filters = this@tryCast.items
			// A null or empty item list leaves the inner adapter empty, so the group shows no
			// options.
			if (!CollectionUtils.isEmpty(filters)) {
				filterAdapter.addAll(filters)
			}

			// Groups shown as a recycler list
			if (groupViewType == 76) {
				// The same nested list is reused when a row is bound again, which is why
				// decorations below are only added when none exist yet.
				val list = holder.itemList
				list.setAdapter(filterAdapter)
				list.itemAnimator = null
				list.setHasFixedSize(false)
				// The previous selection is cleared before the toggle; if the clicked filter is
				// itself the selected one, checkForSelectedItem returns early and the toggle
				// unselects it.
				filterAdapter.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ListFilter> {
					override fun onItemClick(holder: BaseItemViewHolder<out ListFilter>, listFilter: ListFilter, position: Int, viewType: Int) {
						checkForSelectedItem(list, this@tryCast, filterAdapter, groupViewType, position)
						listFilter.isSelected = !listFilter.isSelected
						filterAdapter.notifyItemChanged(position)
					}
				})
				// The layout follows the first filter's viewType: 4 gives a three-column grid, 5 a
				// horizontal row, and any other value keeps whatever layout manager the list
				// already had.
				when (this@tryCast.items?.firstOrNull()?.viewType) {
					// Grid filters
					4 -> {
						list.layoutManager = GridLayoutManager(this@ExpandedListFilterActivity, 3)
						if (list.itemDecorationCount == 0 /* Otherwise, several item decoration will be added */) {
							list.addItemDecoration(GridSpacingItemDecoration(3, resources.getDimensionPixelSize(R.dimen.default_spacing), false))
						}
					}
					// Horizontal filters
					5 -> {
						list.layoutManager = LinearLayoutManager(this@ExpandedListFilterActivity, LinearLayoutManager.HORIZONTAL, false)
						if (list.itemDecorationCount == 0) {
							list.addItemDecoration(ColoredDividerDecoration.horizontal(this@ExpandedListFilterActivity))
						}
					}
				}
			} else if (groupViewType == 77) {
				// Groups shown as flex boxes
				val flexboxLayout = holder.flexboxLayout
				flexboxLayout.removeAllViews() /* Prevent appearing of unexpected items */
				// Dividers are drawn between boxes and after the last one, not before the first.
				flexboxLayout.showDivider = FlexboxLayout.SHOW_DIVIDER_MIDDLE or FlexboxLayout.SHOW_DIVIDER_END
				flexboxLayout.dividerDrawable = ContextCompat.getDrawable(this@ExpandedListFilterActivity, R.drawable.bg_flex_divider_primary)

				/* Fill the layout with flex boxes */
				for (i in 0 until filterAdapter.itemCount) {
					// Views are created and bound by calling the adapter directly with the group's
					// itemView as parent, so they are never recycled and are only refreshed by
					// this loop or the click handler.
					val viewHolder = filterAdapter.onCreateViewHolder(parent as ViewGroup, filterAdapter.getItemViewType(i))
					filterAdapter.onBindViewHolder(viewHolder, i)
					val itemView = viewHolder.itemView
					itemView.tag = "filter_$i" /* Make viewHolder retrievable for future uses */
					itemView.setOnClickListener(object : View.OnClickListener {
						override fun onClick(view: View) {
							// Uses the loop index i captured by this listener, which matches the
							// "filter_$i" tag that checkForSelectedItem looks up.
							checkForSelectedItem(flexboxLayout, this@tryCast, filterAdapter, groupViewType, i)
							val listFilter = filterAdapter.getItem(i)!!
							val selected = !listFilter.isSelected
							listFilter.isSelected = selected

							// Apply interaction effect on respective filter view
							val filterTitle: TextView = view.findViewById(R.id.item_list_filter_title)
							filterTitle.isSelected = selected
						}
					})
					flexboxLayout.addView(itemView)
				}
			}
		}
	}

	/**
	 * Runs block with the receiver only when it is a T, and does nothing for null or other types;
	 * generic arguments are erased, so only the raw class is checked.
	 */
	inline fun <reified T: Any> Any?.tryCast(block: T.() -> Unit) {
		if (this is T) {
			this.block()
		}
	}

	private val clearedFilters: List<ListGroupItem<ListFilter>>
		private get() {
			// Only the list is copied; its filters are the same objects held by mFilterGroupItems,
			// so resetting them here also resets the originals. The !! throws when no filters were
			// passed in.
			val clearedFilters = ArrayList<ListGroupItem<ListFilter>>(mFilterGroupItems!!)
			for (groupItem in clearedFilters) {
				for (filter in groupItem.items) {
					filter?.isSelected = false
				}
			}
			return clearedFilters
		}

	/**
	 * Checks for selected item(s) within the provided `groupItem` to uncheck previously selected item if
	 * multi-selection is not allowed
	 *
	 * @param groupItem the group item whose filters will be checked for already clicked one
	 */
	fun checkForSelectedItem(parent: ViewGroup, groupItem: FiltersGroupItem<ListFilter>, filterAdapter: BaseRecyclerViewAdapter<ListFilter>, groupViewType: Int, filterPosition: Int) {
		// Multi-selection groups keep every selection, so nothing is cleared.
		if (groupItem.isMultiSelectionAllowed) {
			return  /* No action as multiple selected items can be allowed */
		}
		// Index of the first selected filter, or -1. For filters [A, B*, C], clicking C (2) finds
		// 1 and unselects B, while clicking B finds 1 equal to the position and returns.
		val selectedIndex = filterAdapter.stream()
			.filter { it.isSelected }
			.findFirst()
			.map { filterAdapter.indexOf(it) }
			.orElse(-1)
		if (selectedIndex == -1 || selectedIndex == filterPosition) {
			return
		}
		val selectedFilter = filterAdapter.getItem(selectedIndex)!!
		selectedFilter.isSelected = false
		// List groups refresh through the adapter, but flex boxes sit outside adapter binding, so
		// their title view is found by tag and updated directly.
		if (groupViewType == 76) {
			filterAdapter.notifyItemChanged(selectedIndex)
		} else if (groupViewType == 77) {
			val viewHolder = parent.findViewWithTag<View>("filter_$selectedIndex")
			if (viewHolder != null) {
				val filterTitle: TextView = viewHolder.findViewById(R.id.item_list_filter_title)
				filterTitle.isSelected = false
			}
		}
	}

	private var mAppToolbar: AppToolbar? = null
	private var mItemsList: RecyclerView? = null
	private var mFilterProgress: ProgressBar? = null
	private var mApply: Button? = null
	private var mAdapter: ListGroupAdapter<ListFilter>? = null
	/**
	 * Groups taken from the intent; clicks mutate their filters in place.
	 */
	private var mFilterGroupItems: List<FiltersGroupItem<ListFilter>>? = null

	/* Helpers */
	private fun onFiltersApply() {
		// Each group's items are replaced in place by only its selected filters, so groups with
		// nothing selected are still posted, with an empty list. For items [A*, B, C*] the posted
		// group holds [A, C].
		val filteredGroups = ArrayList<FiltersGroupItem<ListFilter>>()
		val groupItemCount = mAdapter?.itemCount ?: 0
		for (i in 0 until groupItemCount) {
			mAdapter?.getItem(i).tryCast<FiltersGroupItem<ListFilter>> {
				val group = this@tryCast.also {
					// Exclude unchecked filters
					it.items = it.items.stream()
						.filter { that-> that.isSelected }
						.collect(Collectors.toList())
				}
				filteredGroups.add(group)
			}
		}
		postResult(ListFilterBundle(filteredGroups))
	}

	companion object {
		/* Extras */
		const val EXTRA_FILTERS = "EXTRA_FILTERS"
		/**
		 * Only the filters key is public; the button label is only set through createIntent.
		 */
		private const val EXTRA_APPLY_BUTTON_TEXT = "EXTRA_APPLY_BUTTON_TEXT"

		/* Creator */
		fun createIntent(context: Context?, observable: Observable<ListFilterBundle>, applyButtonText: String?): Observable<Intent> {
			// Each bundle emitted by the source becomes exactly one Intent, emitted as it arrives.
			return observable.flatMap { model: ListFilterBundle? ->
				val intent = Intent(context, ExpandedListFilterActivity::class.java)
				intent.putExtra(EXTRA_FILTERS, model)
				if (applyButtonText != null) {
					intent.putExtra(EXTRA_APPLY_BUTTON_TEXT, applyButtonText)
				}
				Observable.just(intent)
			}
		}
	}
}
