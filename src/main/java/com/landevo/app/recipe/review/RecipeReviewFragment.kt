/*
 * Shows a paged list of ratings and reviews for one recipe. The list comes from a GraphQL query
 * and is shown with a rating summary, a sort dialog and a button that opens the add-review screen.
 * onCreate reads the ids from the arguments, and onViewCreated builds the adapter and calls
 * queryAndUpdateReviews. That method runs a coroutine loop fed by a conflated channel: each
 * element fetches one page at queryOffset and appends it to reviewList, the list the adapter also
 * holds. Applying a different sort resets the offset and list and starts a new loop, and a loop
 * ends once the rows received reach the reported total.
 */
package com.landevo.app.recipe.review

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toInput
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrerix.ListRatingByRecipeSlugQuery
import com.garrerix.type.ListRatingsSortInput
import com.landevo.app.R
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.recipe.RecipeAddReviewFragment
import com.landevo.app.segment.RecipeSegment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

import timber.log.Timber

class RecipeReviewFragment : BaseFragment(R.layout.fragment_recipe_review) {

    private lateinit var recipeReviewsRecyclerView: RecyclerView
    private lateinit var rateAndReviewButton: View
    private lateinit var recipeReviewAdapter: RecipeReviewAdapter

    /**
     * These stay empty until onCreate fills them, and are passed unchanged as query variables and
     * to the add-review screen.
     */
    private var recipeId: String = ""
    private var slugId: String = ""
    private var recipeTitle: String = ""

    /**
     * The same LiveData instance is given to the adapter, so it sees the current sort; only
     * handleApplyFilterButton changes its value.
     */
    private var filterState: MutableLiveData<FilterState> = MutableLiveData(FilterState.NONE)
    /**
     * Stops a second sort dialog from opening; the dialog's dismiss listener sets it back to
     * false.
     */
    private var isFilterDialogShowing: Boolean = false

    /**
     * The adapter gets this same list, so every change here is followed by a matching range
     * notification to the adapter.
     */
    private val reviewList = mutableListOf<RecipeReviewData>()

    /**
     * Counts the rows received under the current sort and is the offset of the next page. For
     * example, after pages of 20 and 7 rows it is 27. It goes back to 0 when the sort changes.
     */
    private var queryOffset: Int = 0
    /**
     * While absent, the sort argument is left out of the query entirely.
     */
    private var sortInput: Input<ListRatingsSortInput> = Input.absent()
    /**
     * Held so that a new paging loop can cancel the one before it.
     */
    private var queryJob: Job? = null

    enum class FilterState {
        RATING, CREATED_AT, NONE;
    }

    companion object {
        private const val QUERY_PAGE_SIZE = 20

        private const val CREATED_AT = "createdAt"
        private const val RATING = "Rating"

        private const val SORT_DESC_DIRECTION = "Desc"

        /**
         * Both sort fields map to the descending direction.
         */
        private val sortDirectionMap = hashMapOf(
            CREATED_AT to SORT_DESC_DIRECTION,
            RATING to SORT_DESC_DIRECTION
        )

        private const val ARG_RECIPE_ID = "recipe_id"
        private const val ARG_SLUG_ID = "slug_id"
        private const val ARG_RECIPE_TITLE = "recipe_title"
        private const val ARG_ADD_PADDING = "should_add_padding"

        /**
         * Null arguments become empty strings. They go into the arguments, which onCreate reads back.
         */
        fun newInstance(recipeId: String?, slugId: String?, recipeTitle: String?, shouldAddPadding: Boolean = false) = RecipeReviewFragment().apply {
            arguments = bundleOf(ARG_RECIPE_ID to recipeId, ARG_SLUG_ID to slugId, ARG_RECIPE_TITLE to recipeTitle, ARG_ADD_PADDING to shouldAddPadding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recipeId = arguments?.getString(ARG_RECIPE_ID) ?: ""
        slugId = arguments?.getString(ARG_SLUG_ID) ?: ""
        recipeTitle = arguments?.getString(ARG_RECIPE_TITLE) ?: ""
        // With no arguments at all this falls back to false.
        shouldAddPadding = arguments?.getBoolean(ARG_ADD_PADDING) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recipeReviewsRecyclerView = view.findViewById(R.id.recipe_reviews_recycle_view)
        rateAndReviewButton = view.findViewById(R.id.rate_and_review_button)

        // setPadding takes pixels, so 150 is a raw pixel bottom padding on the rate-and-review
        // button.
        if (shouldAddPadding) {
            val padding = 150
            rateAndReviewButton.setPadding(0, 0, 0 , padding)
        }

        configureViews()
        queryAndUpdateReviews()

    }

    private fun configureViews() {
        // The summary starts at 0 from 0 ratings and is updated after the first page answers.
        // viewLifecycleOwner ties the adapter's observation of filterState to the view, not to the
        // fragment.
        recipeReviewAdapter = RecipeReviewAdapter(
            reviews = reviewList,
            ratingAverage = 0.0f,
            ratingCount = 0,
            onFilterPressCallback = { showFilterDialog() },
            filterState =  filterState,
            lifecycleOwner = viewLifecycleOwner
        )

        // The cast means the hosting context must be a BaseActivity, or the click throws
        // ClassCastException.
        rateAndReviewButton.setOnClickListener {
            (requireContext() as BaseActivity).startFragment(
                RecipeAddReviewFragment.newInstance(recipeTitle, slugId),
                addToBackStack = true, tag = "ADD_REVIEW_TAG"
            )
        }
        recipeReviewsRecyclerView.adapter = recipeReviewAdapter
        val itemDivider = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)
        val reviewItemDecorator =  RecipeReviewItemDecorator(itemDivider)
        recipeReviewsRecyclerView.addItemDecoration(reviewItemDecorator)
    }

    private fun queryAndUpdateReviews() {
        // Each element sent into the channel requests the next page of reviews
        val queryItems = Channel<Unit>(Channel.CONFLATED)
        // Queues the first page so the loop starts fetching at once.
        queryItems.trySend(Unit)
        recipeReviewAdapter.onEndOfListReached = {
            queryItems.trySend(Unit)
        }
        // A new loop cancels the previous one, so a page it still has in flight is never added.
        queryJob?.cancel()
        queryJob = lifecycleScope.launch {
            // The block is cancelled when the fragment drops below RESUMED and runs again on the
            // next resume, reusing the same channel and offset. If the channel has already been
            // closed, the for loop ends immediately.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                for (item in queryItems) {
                    // Hides the empty state while a page is loading.
                    recipeReviewAdapter.isEmptyList = false
                    val response = try {
                        val apolloClient: ApolloClient = GraphQlService.client
                        Timber.i("ListRatingByRecipeSlugQuery: recipeId: $recipeId, slugId:$slugId")
                        apolloClient.query(
                        ListRatingByRecipeSlugQuery(
                            recipeId = recipeId,
                            recipeSlugId = slugId,
                            sort = sortInput,
                            pageSize = QUERY_PAGE_SIZE.toInput(),
                            offset = queryOffset.toInput()
                        )
                    ).await() } catch (e: ApolloException) {
                        // A failed first page is treated like an empty response. No rows are
                        // added, the total counts as 0, and the loop stops below.
                        Timber.e(e)
                        null
                    }
                    // A failed later page keeps the rows and summary shown; the next end-of-list
                    // callback asks for it again.
                    if (response == null && reviewList.isNotEmpty()) continue
                    // The summary is refreshed before the rows are added.
                    updateRatingInfo(response)
                    val reviews = response?.data?.listRatings
                    val reviewDataList = getReviews(reviews)
                    // The offset advances by the rows actually received, not by QUERY_PAGE_SIZE.
                    queryOffset += reviewDataList.size
                    // Gives the start position of the appended range. For example, with 20 rows
                    // shown and 7 new ones, the adapter is told about positions 20 to 26.
                    val replaceItems = reviewList.size
                    reviewList.addAll(reviewDataList)
                    recipeReviewAdapter.notifyItemListRangeChanged(replaceItems, reviewDataList.size)
                    val reviewCount =  reviews?.totalReviews ?: 0
                    // With totalReviews 27, the first page of 20 leaves 20 < 27, so the loop waits
                    // for the next callback. The second page brings the list to 27, and the loop
                    // breaks.
                    val isWaitingForMoreItems = reviewList.size < reviewCount
                    recipeReviewAdapter.isWaitingForItems = isWaitingForMoreItems
                    // A missing total counts as 0, so a failed first page also shows the empty
                    // state.
                    recipeReviewAdapter.isEmptyList = reviewCount == 0
                    if (!isWaitingForMoreItems) break
                }
                // Once the loop ends, the loading indicator is turned off and the callback is
                // dropped, so further scrolling sends nothing. The channel is then closed.
                recipeReviewAdapter.isWaitingForItems = false
                recipeReviewAdapter.onEndOfListReached = null
                queryItems.close()
            }
        }
    }

    /**
     * This runs for every page that answers (and for a failed first page), so the summary is
     * refreshed and the viewed event is tracked once per page. A null response shows an average
     * of 0 from 0 ratings.
     */
    private fun updateRatingInfo(response: Response<ListRatingByRecipeSlugQuery.Data>?) {
        // Any null along this path leaves the summary at 0 from 0 ratings.
        val ratingsAndReviews = response?.data?.recipe?.ratingsAndReviews
            ?.fragments?.ratingAverageInfoFragment
        val ratingSummary = ratingsAndReviews?.ratingSummary
        val averageRating = ratingSummary?.average?.toFloat() ?: 0f
        val numberOfRatings = ratingSummary?.count ?: 0
        recipeReviewAdapter.updateRatingInfo(
            ratingAverage = averageRating,
            ratingCount = numberOfRatings
        )
        // The tracked event carries the recipe id, the title and an address built by appending
        // slugId.
        RecipeSegment.trackRecipeReviewsViewedEvent(recipeId,
            recipeTitle,
            "http://grillmaker.example/" + slugId)
    }

    /**
     * Turns each hit into a display row. Null hits give an empty list, and a null hit gives a row
     * with blank text and a rating of 0.
     */
    private fun getReviews(reviewsData: ListRatingByRecipeSlugQuery.ListRatings?): ArrayList<RecipeReviewData> {
        val hits = reviewsData?.hits

        val dataList = ArrayList<RecipeReviewData>()

        // Formats as an abbreviated month name in the default locale, a two-digit day and a
        // four-digit year.
        val dateFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

        hits?.let {
            for (item in it) {
                val ratingFragment = item?.fragments?.recipeRatingFragment
                val name = ratingFragment?.author?.name ?: ""
                val comment = ratingFragment?.comment ?: ""
                val title = ratingFragment?.title ?: ""
                // createdAt is read through its string form, which OffsetDateTime.parse requires
                // to be an ISO-8601 date-time with an offset.
                val date = ratingFragment?.createdAt?.let { OffsetDateTime.parse(it.toString())
                    .format(dateFormatter)
                    .toString() } ?: ""
                val recipeRating = ratingFragment?.value ?: 0
                val reviewData = RecipeReviewData(
                    author = name,
                    comment = comment,
                    title = title,
                    createdAt = date,
                    rating = recipeRating
                )
                dataList.add(reviewData)
            }
        }

        return dataList
    }

    private fun showFilterDialog() {
        // Together with the dismiss listener, this keeps at most one dialog open.
        if  (!isFilterDialogShowing) {
            // When the fragment is detached, context is null and no dialog is shown.
            context
                ?.let { context ->
                    isFilterDialogShowing = true
                    val dialog =
                        BottomSheetDialog(context, R.style.BottomSheetDialogTheme).apply {
                            this.setOnDismissListener {
                                isFilterDialogShowing = false
                            }
                            setContentView(R.layout.layout_dialog_recipe_review_filter)
                            val rgFilter = findViewById<RadioGroup>(R.id.radio_group_filter)
                            val btnCancel = findViewById<Button>(R.id.button_dialog_cancel)
                            val btnApply = findViewById<Button>(R.id.button_dialog_apply)
                            val btnClear = findViewById<Button>(R.id.button_dialog_clear)
                            // Preselects the current sort. NONE maps to -1, which RadioGroup.check
                            // treats as clearing the selection.
                            filterState.value?.let {
                                rgFilter?.check(getRadioButtonIdFromFilterState(it))
                            }
                            btnCancel?.setOnClickListener { this.dismiss() }
                            btnApply?.setOnClickListener {
                                // Only Apply changes the sort; Cancel and any other dismissal
                                // leave it as it was.
                                rgFilter?.let { handleApplyFilterButton(it)}
                                this.dismiss()
                            }
                            // Clear only unchecks the buttons. If Apply is pressed afterwards, no
                            // selection maps to NONE.
                            btnClear?.setOnClickListener { rgFilter?.clearCheck() }
                        }
                    dialog.show()
                } }
    }

    private fun handleApplyFilterButton(radioGroup: RadioGroup) {
        val filterState = getFilterStateFromRadioGroup(radioGroup)
        // Applying the sort already in use does nothing, so the current list and loop are kept.
        if (filterState != this.filterState.value) {
            this.filterState.value = filterState
            queryOffset = 0
            val listSize = reviewList.size
            reviewList.clear()
            // The removal is reported with the old size, taken before clear emptied the list.
            recipeReviewAdapter.notifyItemListRangeRemoved(0, listSize)
            // Shows the loading indicator until the new loop's first page answers.
            recipeReviewAdapter.isWaitingForItems = true
            sortInput = getSortInputFromFilterState(this.filterState.value ?: FilterState.NONE)
            // Starts a fresh paging loop with its own channel, cancelling the previous one. The
            // end-of-list callback is replaced by the new loop's.
            queryAndUpdateReviews()
        }
    }

    /**
     * Any checked id other than the two sort buttons, including -1 for no selection, gives NONE.
     */
    private fun getFilterStateFromRadioGroup(radioGroup: RadioGroup): FilterState {
        return when (radioGroup.checkedRadioButtonId) {
            R.id.radio_button_createdAt -> {
                FilterState.CREATED_AT
            }
            R.id.radio_button_rating -> {
                FilterState.RATING
            }
            else -> {
                FilterState.NONE
            }
        }
    }
    /**
     * The -1 for NONE is the RadioGroup value for no checked button.
     */
    private fun getRadioButtonIdFromFilterState(filterState: FilterState): Int {
        return when (filterState) {
            FilterState.CREATED_AT -> R.id.radio_button_createdAt
            FilterState.RATING -> R.id.radio_button_rating
            else -> -1
        }
    }

    /**
     * NONE, and any other state, gives an absent input, so the query carries no sort.
     */
    private fun getSortInputFromFilterState(filterState: FilterState): Input<ListRatingsSortInput> {
        return when(filterState) {
            FilterState.CREATED_AT -> {
                buildSortInput(CREATED_AT, getSortDirection(CREATED_AT)).toInput()
            }
            FilterState.RATING -> {
                buildSortInput(RATING, getSortDirection(RATING)).toInput()
            }
            else -> Input.absent()
        }
    }

    /**
     * field_ takes the field name and direction takes the direction string; both are non-null, so
     * both inputs are always present.
     */
    private fun buildSortInput(sort: String, direction: String): ListRatingsSortInput {
        return ListRatingsSortInput(
           direction = Input.fromNullable(direction),
           field_ = Input.fromNullable(sort),
        )
    }

    private fun getSortDirection(sort: String): String {
        // A name missing from sortDirectionMap also gets the descending direction.
        return sortDirectionMap.getOrDefault(sort, SORT_DESC_DIRECTION)
    }
}
