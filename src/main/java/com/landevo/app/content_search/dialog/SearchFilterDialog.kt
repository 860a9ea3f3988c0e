/*
 * Loads recipe enumeration lists from the repository, turns them into grouped filter and sort
 * options in a bottom sheet, and reports the user's choice through a callback. On construction it
 * inflates its layout and then requests enumerations, retrying on empty or failed results. Once
 * data arrives it builds the category map, hands it to RecipeSearchFilterAdapter and wires the
 * apply and clear buttons. Apply reads the adapter's checked values and sort selection, converts
 * them to GraphQL inputs, counts them, calls onApplyFilter and dismisses. Request subscriptions
 * live in compositeDisposable, which dismiss clears.
 */
package com.landevo.app.content_search.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.Toast
import com.apollographql.apollo.api.Input
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrerix.type.SearchableRecipeFilterInput
import com.garrerix.type.SearchableRecipeSortInput
import com.landevo.app.R
import com.landevo.app.content_search.adapter.RecipeSearchFilterAdapter
import com.landevo.app.content_search.model.FilterSortCategory
import com.landevo.app.content_search.model.FilterSortValue
import com.landevo.app.network.graphql.model.Enumeration
import com.landevo.app.network.graphql.repository.CoreRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * values and sortValue seed the adapter's initial selection. onApplyFilter receives the filter
 * input, the sort input, the selection count, the checked values and the chosen sort value.
 */
class SearchFilterDialog(
    context: Context,
    var values: List<FilterSortValue> = listOf(),
    private var sortValue: FilterSortValue? = null,
    private val onApplyFilter: (SearchableRecipeFilterInput, SearchableRecipeSortInput, Int, List<FilterSortValue>,FilterSortValue?) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    /**
     * Holds the enumeration subscriptions; disposing them in dismiss stops their callbacks from
     * running afterwards.
     */
    val compositeDisposable = CompositeDisposable()

    private val filterList: ExpandableListView?
    private var listAdapter: RecipeSearchFilterAdapter? = null
    private val clearButton: Button?
    private val applyButton: Button?

    private var enumerations: List<Enumeration> = listOf()

    /**
     * Shared across the recursive retries. A retry happens while it is at most 5, so a run that
     * keeps failing makes seven requests before the error toast.
     */
    private var enumerationAttempts = 0

    init {

        // Must come before the findViewById calls, which search this inflated layout.
        setContentView(R.layout.layout_recipe_search_filter)
        filterList = findViewById<ExpandableListView>(R.id.filter_expandable_lList_view)
        clearButton = findViewById(R.id.filter_clear)
        applyButton = findViewById(R.id.filter_apply)
        val closeBtn = findViewById<Button>(R.id.close_button_recipe_filter)
        closeBtn?.setOnClickListener{
            dismiss()
        }
        // Runs only after a non-empty enumeration list arrives; until then the progress view stays
        // visible and the buttons have no listeners.
        getSearchFiltersAndThen {
            val loading = findViewById<View>(R.id.filter_loading_progress)
            loading?.visibility = View.GONE

            val data = getFilterSortTypeData()
            // Group order follows LinkedHashMap insertion: meal type, complexity, cooking method,
            // diet, then sort.
            val dataLabels = data.keys.toList()
            // Converting values to a HashSet collapses duplicate initial selections.
            listAdapter =
                RecipeSearchFilterAdapter(
                    context,
                    values.toHashSet(),
                    sortValue,
                    dataLabels,
                    data,
                    clearButton
                )
            filterList?.setAdapter(listAdapter)

            applyButton?.setOnClickListener {
                // With no sort chosen the field is an empty string, and that empty string is still
                // passed on to getSortDirection and buildSortInput.
                val sortField = listAdapter?.sortValueSelected?.key ?: ""
                val filters = listAdapter?.valuesChecked?.toHashSet()
                val filterInput = buildFilterInput(filters)
                val sortInput =
                    buildSortInput(
                        sortField,
                        RecipeSearchFilterAdapter.getSortDirection(sortField)
                    )
                // For example, two checked diets plus a chosen sort give 3.
                val filSize = getFiltersCount()
                onApplyFilter(
                    filterInput,
                    sortInput,
                    filSize,
                    listAdapter?.valuesChecked?.toList() ?: listOf(),
                    listAdapter?.sortValueSelected
                )
                dismiss()
            }

            // Clearing goes through the adapter and then fires apply, so the cleared state is
            // reported and the sheet closes in one tap.
            clearButton?.setOnClickListener {
                listAdapter?.clearCheckboxes()
                applyButton?.callOnClick()
            }

        }

    }

    /**
     * Subscriptions are cleared before closing, so a late response cannot act on a dismissed
     * dialog.
     */
    override fun dismiss() {
        compositeDisposable.clear()
        super.dismiss()
    }

    private fun getFiltersCount(): Int {
        val valueCount = listAdapter?.valuesChecked?.size ?: 0
        val sortCount = if (listAdapter?.sortValueSelected != null) 1 else 0
        return valueCount + sortCount
    }

    private fun buildSortInput(field: String, direction: String?): SearchableRecipeSortInput {
        return SearchableRecipeSortInput(
            Input.fromNullable(direction),
            Input.fromNullable(field)
        )
    }

    /**
     * Checked values are split by parent category key. A category with nothing checked still sends
     * an empty list, and values in any other category, such as sortBy, are left out. For example,
     * one diet and one complexity value give two one-item lists and two empty ones.
     */
    private fun buildFilterInput(checkedFilters: HashSet<FilterSortValue>?): SearchableRecipeFilterInput {
        return if(checkedFilters != null){
            val mTypes =
                checkedFilters.filter { val one = it.parentCategory; one.key == "mealTypes" }
                    .map { it.key }
            val compLevels =
                checkedFilters.filter{ val one = it.parentCategory; one.key == "complexity" }
                    .map { it.key }
            val cookMthds =
                checkedFilters.filter { val one = it.parentCategory; one.key == "cookingMethod" }
                    .map { it.key }
            val dietList =
                checkedFilters.filter{ val one = it.parentCategory; one.key == "diet" }
                    .map { it.key }
            val mTypeInput = Input.fromNullable(mTypes)
            val compLvlInput = Input.fromNullable(compLevels)
            val cookMthdInput = Input.fromNullable(cookMthds)
            val dietInput = Input.fromNullable(dietList)

            // Fields not given here keep their defaults
            SearchableRecipeFilterInput(
                complexity = compLvlInput,
                cookingMethod = cookMthdInput,
                mealType = mTypeInput,
                diet = dietInput
            )
        } else SearchableRecipeFilterInput()
    }

    /**
     * The category keys created here must match the keys that buildFilterInput filters on.
     */
    private fun getFilterSortTypeData(): LinkedHashMap<FilterSortCategory, List<FilterSortValue>> {
        val filterMealContext = context.getString(R.string.filter_meal_type)
        val filterMealSortCat = FilterSortCategory("mealTypes", filterMealContext)


        val filterComplexityContext = context.getString(R.string.filter_difficulty)
        val filterComplexitySortCat = FilterSortCategory("complexity", filterComplexityContext)

        val filterMethodContext = context.getString(R.string.filter_technique)
        val filterMethodSortCat = FilterSortCategory("cookingMethod", filterMethodContext)

        val filterDietContext = context.getString(R.string.filter_diet)
        val filterDietSortCat = FilterSortCategory("diet", filterDietContext)

        val sortContext = context.getString(R.string.sort_by)
        val sortSortCat = FilterSortCategory("sortBy", sortContext)

        // The first argument is the enumeration name to look up; only the sort list is built with
        // isSort set.
        val options =
            loadSortFilterByPairName( "RecipeMealType", filterMealSortCat)

        val complexity =
            loadSortFilterByPairName( "ComplexityLevel", filterComplexitySortCat)

        val cookingMethod =
            loadSortFilterByPairName("RecipeCookingMethod", filterMethodSortCat)

        val diet =
            loadSortFilterByPairName("Diet", filterDietSortCat)

        val sorts =
            loadSortFilterByPairName("RecipeSortField", sortSortCat, true)

        val settings = LinkedHashMap<FilterSortCategory, List<FilterSortValue>>()
        settings[filterMealSortCat] = options
        settings[filterComplexitySortCat] = complexity
        settings[filterMethodSortCat] = cookingMethod
        settings[filterDietSortCat] = diet
        settings[sortSortCat] = sorts

        return settings
    }


    /**
     * Gathers the values of every enumeration with a matching name. No match gives an empty list,
     * and that category is then stored with no values.
     */
    private fun loadSortFilterByPairName(
        pairName: String,
        parentCategory: FilterSortCategory,
        isSort: Boolean = false
    ): ArrayList<FilterSortValue> {
        val finalList = ArrayList<FilterSortValue>()
        val enums =
            enumerations.filter { it.name == pairName }
                .flatMap { it.values }
        for (e in enums) {
            finalList.add(
                FilterSortValue(
                    e.key,
                    e.displayString,
                    parentCategory,
                    isSort
                )
            )
        }
        return finalList
    }

    // Retries the enumeration request on an empty result or error, then shows an error toast
    private fun getSearchFiltersAndThen(doThisToo: () -> Unit){
        // Each call, including each retry, creates its own repository.
        val core =
            CoreRepository()
        val enumQuery = core.listEnumerationByLanguage()

        // When the query is null, no request is made and doThisToo never runs.
        enumQuery?.also { op ->
            val d =
                op.subscribe( {
                    // Only a non-empty result is stored and lets the setup callback run.
                    if(it.isNotEmpty()){
                        enumerations = it
                        doThisToo()
                    } else if (enumerationAttempts <= 5) {
                        enumerationAttempts += 1
                        // The retry wraps the same callback, so setup still runs once data finally
                        // arrives.
                        getSearchFiltersAndThen {
                            doThisToo()
                        }
                    } else {
                        toasty()
                    }
                },{
                    if (enumerationAttempts <= 5) {
                        enumerationAttempts += 1
                        getSearchFiltersAndThen {
                            doThisToo()
                        }
                    } else {
                        toasty()
                    }
                }
                )
            d?.also { compositeDisposable.add(it) }


        }

    }

    /**
     * Dismissing after the toast also clears any pending subscriptions.
     */
    private fun toasty() {
        Toast.makeText(
            context,
            context.getString(R.string.search_filter_error_text),
            Toast.LENGTH_SHORT
        )
            .show()
        dismiss()
    }

}
