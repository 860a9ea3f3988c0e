/*
 * Shows meal plans in an expandable list screen. The superclass calls onCreateListAdapter to get
 * the adapter and onLoadDataSet to fill it. Loading fetches one page of meal plans from the recipe
 * GraphQL repository and appends them to that adapter. Each row is inflated from the linear meal
 * plan layout and filled by the shared binder. The sort and filter hooks accept results without
 * acting on them, and both intent sources stay null.
 */
package com.landevo.app.burger.recipe.mealplan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType
import com.landevo.app.model.dto.MealPlanDTO
import com.landevo.app.model.response.MealPlanListResponse
import io.reactivex.Observable
import java.util.Optional
import timber.log.Timber

class MealPlanExpansionFragment : ExpandedListFragment<ListGroupItem<*>, MealPlanDTO>() {
    override fun isParameterRequired(): Boolean {
        return isParameterRequired
    }

    override fun getPrimaryText(): String = getString(R.string.meal_plans_title)

    @StringRes
    override fun getCountMeasurementUnitTitle(): Int = R.string.measurement_unit_meal_plans
    override fun getSortActivityIntent(): Observable<Intent>? {
        return sortActivityIntent
    }

    override fun getFilterActivityIntent(): Observable<Intent>? {
        return filterActivityIntent
    }

    /**
     * Sort and filter results are ignored, so the list keeps the order the repository returned and
     * nothing is reloaded.
     */
    override fun onSortResult(listSortType: ListSortType?) {}
    override fun onFiltersResult(filters: ListFilterBundle?) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is looked up as nullable, so a layout without item_list skips the
        // decoration instead of failing. default_spacing is passed as the second of the four
        // spacing values, and the others are zero.
        val itemList = requireView().findViewById<RecyclerView?>(R.id.item_list)
        itemList?.addItemDecoration(
            SpacesItemDecoration(
                0, requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing), 0, 0, false
            )
        )
    }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<MealPlanDTO> {
        val adapter = BaseRecyclerViewAdapter<MealPlanDTO>(requireContext())
        adapter.setOnCreateViewHolderListener { inflater: LayoutInflater, parent: ViewGroup?, viewType: Int ->
            inflater.inflate(
                R.layout.layout_item_meal_plan_linear, parent, false
            )
        }
        adapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<MealPlanDTO> {
            override fun onBindViewHolder(
                holder: BaseItemViewHolder<MealPlanDTO>, mealPlans: MealPlanDTO?, position: Int, viewType: Int
            ) {
                // A null model binds nothing, so the recycled row keeps whatever it showed before.
                // A non-null model goes to the shared meal plan binder, with the fixed 26 passed
                // on unchanged.
                if (mealPlans != null) {
                    ViewHolderBinders.onBindMealPlanDTOViewHolder(
                        requireContext(), holder, mealPlans, 26
                    )
                }
            }
        })
        // Click handling comes from the shared factory, which is given this fragment.
        adapter.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this))
        return adapter
    }

    override fun inflateEmptyStateView(): View {
        val view = TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha)
        view.setText(R.string.authors_empty)
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        return view
    }

    override fun onLoadDataSet() {
        // Requests a single page: 25 items from offset 0 with medium images, and the two leading
        // arguments null. Nothing here asks for later pages.
        val disposable = GraphQlRepository.create(requireContext(), RecipeRepository::class.java, false)
            .listMealPlanListItems(null, null, 25, 0, ImageSizePreset.MEDIUM)
            .subscribe({ optional: Optional<MealPlanListResponse> ->
                if (optional.isPresent) {
                    // An empty Optional leaves the adapter untouched. Failures are only logged,
                    // with no retry and no message to the user.
                    val mealPlans = optional.get().mealPlans
                    adapter?.addAll(mealPlans)
                }
            }, { e: Throwable -> Timber.e(e) })
        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // fragment's other subscriptions.
        compositeDisposable.add(disposable)
    }

    private var sortActivityIntent: Observable<Intent>? = null
    private var filterActivityIntent: Observable<Intent>? = null

    companion object {
        @JvmField
        val TAG: String = MealPlanExpansionFragment::class.java.simpleName
    }

    /**
     * Stays false, so isParameterRequired() reports that this screen needs no parameter.
     */
    private var isParameterRequired = false
}
