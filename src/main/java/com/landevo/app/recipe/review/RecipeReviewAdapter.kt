/*
 * Supplies a RecyclerView with a header row, one row per RecipeReviewData, and progress-bar and
 * empty-list rows on top of PaginatedAdapter. onCreateViewHolder maps each view type to a holder,
 * and onBindViewHolder fills the holder from adapter fields. Review rows index reviews one slot
 * back because the header comes first. When a LifecycleOwner is given, the header's filter colors
 * follow the shared filterState LiveData. updateRatingInfo refreshes the header's totals.
 */
package com.landevo.app.recipe.review

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.landevo.app.R
import com.landevo.app.util.dpToPx

/**
 * reviews is passed to PaginatedAdapter and also read here by index. The callback, filterState and
 * lifecycleOwner may each be null, and the header then skips that behavior.
 */
class RecipeReviewAdapter(
    private var reviews: List<RecipeReviewData> = mutableListOf(),
    private var ratingAverage: Float = 0.0f,
    private var ratingCount: Int = 0,
    private var onFilterPressCallback: (() -> Unit)? = null,
    private var filterState: MutableLiveData<RecipeReviewFragment.FilterState>? = null,
    private val lifecycleOwner: LifecycleOwner? = null
) : PaginatedAdapter<RecipeReviewData>(reviews, false, true, true, true) {

    inner class HeaderViewHolder(val view: View) : ViewHolder(view) {
        val filterContainer: ConstraintLayout? = view.findViewById(R.id.recipe_reviews_header_filter_container)
        private val filterIcon: ImageView? = view.findViewById(R.id.recipe_reviews_header_filter_icon)
        private val sortTextView: TextView? = view.findViewById(R.id.recipe_reviews_sort_text)
        val ratingSummaryView: RatingSummaryView? = view.findViewById(R.id.recipe_reviews_rating_summary)
        /**
         * The observer this holder last registered on filterState, kept so that a rebind can
         * detach it first.
         */
        var filterObserver: Observer<RecipeReviewFragment.FilterState>? = null

        init {
            ratingSummaryView?.hideIfRatingCountIsZero = true
        }

        /**
         * Uses sonic_silver when no filter is active and garrerix_black otherwise, then colors the
         * sort text and tints the icon's background drawable through SRC_ATOP.
         */
        fun setFilterColors(filterState: RecipeReviewFragment.FilterState) {
            val color = ContextCompat.getColor(
                view.context,
                if (filterState == RecipeReviewFragment.FilterState.NONE)
                    R.color.sonic_silver
                else
                    R.color.garrerix_black
            )

            sortTextView?.setTextColor(color)
            filterIcon?.background?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
        }
    }

    inner class RecipeViewHolder(view: View) : ViewHolder(view) {
        val authorTextView: TextView? = view.findViewById(R.id.rating_author_text)
        val commentTextView: TextView? = view.findViewById(R.id.rating_comment_text)
        val ratingDateTextView: TextView? = view.findViewById(R.id.rating_date_text)
        val titleTextView: TextView? = view.findViewById(R.id.rating_title)
        val reviewRatingBar: RatingBar? = view.findViewById(R.id.review_rating_bar)
        private val reviewRatingBarAccessibilityContainer: View = view.findViewById(R.id.review_rating_bar_accessibility_container)

        /**
         * The label goes on the container, not the bar. A rating of 1 yields the rating string,
         * "1" and the singular star string, while 4 uses the plural stars string.
         */
        fun setRatingBarContentDescription(rating: Int) {
            val context = reviewRatingBarAccessibilityContainer.context
            val ratingText = context.getString(R.string.rating)
            val starText = context.getString(if (rating == 1) R.string.star else R.string.stars)
            reviewRatingBarAccessibilityContainer.contentDescription = "$ratingText $rating $starText"
        }
    }

    // Shown when there are no reviews to list.
    inner class EmptyListNotifierViewHolder(view: View) : ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        /**
         * Any view type other than header, progress bar or empty-list notifier becomes a review
         * row.
         */
        return when (PaginatedAdapter.ViewHolderType.getFromInt(viewType)) {
            PaginatedAdapter.ViewHolderType.HEADER -> HeaderViewHolder(inflater.inflate(
                R.layout.layout_recipe_reviews_header,
                parent, false))
            PaginatedAdapter.ViewHolderType.PROGRESS_BAR -> getProgressBarViewHolder(parent)
            PaginatedAdapter.ViewHolderType.EMPTY_LIST_NOTIFIER -> EmptyListNotifierViewHolder(inflater.inflate(
                R.layout.layout_recipe_review_empty_list_notifier,
                parent, false))
            else -> RecipeViewHolder(inflater.inflate(
                R.layout.fragment_recipe_review_item,
                parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.ratingSummaryView?.ratingAverage = ratingAverage
                holder.ratingSummaryView?.ratingCount = ratingCount
                // The callback is read at click time, so a null callback makes the tap do nothing.
                holder.filterContainer?.setOnClickListener { onFilterPressCallback?.invoke() }

                // Paints the current value right away, because observe delivers values only once
                // the owner is started.
                filterState?.value?.let { holder.setFilterColors(it) }

                if (lifecycleOwner != null) {
                    // Without this removal, each rebind would leave one more observer repainting
                    // the same holder.
                    holder.filterObserver?.let { filterState?.removeObserver(it) }
                    val observer = Observer<RecipeReviewFragment.FilterState> { holder.setFilterColors(it) }
                    holder.filterObserver = observer
                    // Tying the observer to lifecycleOwner lets LiveData drop it when that owner
                    // is destroyed.
                    filterState?.observe(lifecycleOwner, observer)
                }
            }
            is RecipeViewHolder -> {
                // Offset for the header: position 1 binds reviews[0], and position 3 binds
                // reviews[2].
                val recipeReview = reviews[position-1]
                holder.authorTextView?.text = recipeReview.author
                holder.commentTextView?.text = recipeReview.comment
                holder.titleTextView?.text = recipeReview.title
                holder.ratingDateTextView?.text = recipeReview.createdAt
                holder.reviewRatingBar?.rating = recipeReview.rating.toFloat()
                holder.setRatingBarContentDescription(recipeReview.rating)
            }
            is ProgressBarViewHolder -> {
                configureProgressBarMargin(holder)
            }
        }

        // Runs for every bound position, whatever the holder type.
        checkEndOfList(position)
    }

    /**
     * The fields are set before notifyHeaderChanged so that the header's rebind reads the new
     * values.
     */
    fun updateRatingInfo(ratingAverage: Float, ratingCount: Int) {
        this.ratingAverage = ratingAverage
        this.ratingCount = ratingCount
        notifyHeaderChanged()
    }

    private fun configureProgressBarMargin(holder: PaginatedAdapter.ProgressBarViewHolder) {
        // The cast requires RecyclerView.LayoutParams. Reassigning the params applies the 20 dp
        // top margin.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.setMargins(0, 20.dpToPx, 0,0)
        holder.itemView.layoutParams = params
    }
}
