/*
 * Shows one parcelable model in a scrolling detail screen, with a list of categories below it that
 * open and close like an accordion. newInstance puts the model in the fragment arguments, and the
 * parameter getter reads it back and caches it in mParam. onViewCreated finds the views and builds
 * the category adapter, which is filled from getCategories. It then passes the model to
 * attachDataToViews, but only when mParam already holds one. Subclasses supply the view binding,
 * the category list and the save and share actions.
 */
package com.landevo.app.burger.supers

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hedgehog.ratingbar.RatingBar
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ParcelableRecyclerViewModel
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.burger.pandora.Animations
import com.landevo.app.burger.pandora.BackActionConsumer
import com.landevo.app.burger.pandora.DismissableFragment
import com.landevo.app.burger.recipe.RecipeEffortMeaningActivity
import com.landevo.app.model.event.IngredientSliderEvent
import com.landevo.app.model.recipe.DetailsCategory
import com.landevo.app.view.FlingableNestedScrollView

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * This [DetailsFragment] class is a template to display details of a parameterized [ParcelableRecyclerViewModel]
 */
abstract class DetailsFragment<T : ParcelableRecyclerViewModel> : BaseFragment(R.layout.fragment_details), BackActionConsumer,
    DismissableFragment {

    companion object {
        private const val EXTRA_PARAM = "EXTRA_PARAM"

        @JvmStatic
        fun <P : ParcelableRecyclerViewModel, T : DetailsFragment<P>> newInstance(param: P?, cls: Class<T>): T? {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_PARAM, param as Parcelable?)
            return try {
                val fragment = cls.newInstance()
                fragment?.arguments = bundle
                fragment
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
    /**
     * onBackActionConsume reads this view's scroll offset.
     */
    private var mScrollView: FlingableNestedScrollView? = null
    protected var mAppToolbar: Toolbar? = null
    protected var mRecipeMealPlanContentContainer: ViewGroup? = null
    protected var mLearnArticleContainer: ViewGroup? = null
    protected var mRcpImage: ImageView? = null
    protected var mRcpTitle: TextView? = null
    protected var mRcpAuthorName: TextView? = null
    protected var mRcpRating: TextView? = null
    protected var mRcpSavesCount: TextView? = null
    protected var mRcpPrepTime: TextView? = null
    protected var mRcpCookTime: TextView? = null
    protected var mRcpEffortRatingBar: RatingBar? = null
    protected var mRcpDescription: TextView? = null
    protected var mCategoriesList: RecyclerView? = null
    protected var mRcpEffortLearnMore: ImageView? = null
    protected var mRcpShopClassContainer: ViewGroup? = null
    protected var mRcpShopClassTitle: TextView? = null
    protected var mRcpShopClassTutorImage: ImageView? = null
    protected var mRcpMakeNow: Button? = null
    private var mRcpPlay: ImageView? = null
    protected var mRcpStatsPelletTypes: TextView? = null

    protected var mActionSave: ImageView? = null
    protected var mActionShare: ImageView? = null
    /**
     * Cache for the model. Only the parameter getter and setter fill it.
     */
    private var mParam: T? = null
    internal var mCategoriesAdapter: BaseRecyclerViewAdapter<DetailsCategory<T>>? = null
    /**
     * Kept so a category click can find the row view of a different position.
     */
    internal var mListLayoutManager: LinearLayoutManager? = null
    /**
     * Called with the model when a view exists, and on every non-null assignment to parameter.
     */
    protected abstract fun attachDataToViews(param: T?)
    /**
     * Called on every invalidateCategories, so it should return the complete category list each
     * time.
     */
    protected abstract fun getCategories(): List<DetailsCategory<T>>
    /**
     * Beyond finding the views, this lifts the toolbar by the platform status_bar_height
     * dimension. The margin is 0 when that resource id is not found.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mScrollView = view.findViewById(R.id.scroll_view)
        mAppToolbar = view.findViewById(R.id.app_toolbar)
        mRecipeMealPlanContentContainer = view.findViewById(R.id.recipe_meal_plan_content_container)
        mLearnArticleContainer = view.findViewById(R.id.learn_content_container)
        mRcpImage = view.findViewById(R.id.rcp_image)
        mRcpTitle = view.findViewById(R.id.rcp_title)
        mRcpAuthorName = view.findViewById(R.id.rcp_author_name)
        mRcpRating = view.findViewById(R.id.rcp_rating)
        mRcpSavesCount = view.findViewById(R.id.rcp_saves_count)
        mRcpPrepTime = view.findViewById(R.id.rcp_stats_prep_time)
        mRcpCookTime = view.findViewById(R.id.rcp_stats_cook_time)
        mRcpEffortRatingBar = view.findViewById(R.id.rcp_stats_effort_bar)
        mRcpDescription = view.findViewById(R.id.rcp_description)
        mCategoriesList = view.findViewById(R.id.rcp_details_categories_list)
        mRcpEffortLearnMore = view.findViewById(R.id.rcp_effort_learn_more)
        mRcpShopClassContainer = view.findViewById(R.id.rcp_shop_class_container)
        mRcpShopClassTitle = view.findViewById(R.id.shop_class_title)
        mRcpShopClassTutorImage = view.findViewById(R.id.shop_class_tutor_image)
        mRcpMakeNow = view.findViewById(R.id.rcp_make_now)
        mRcpPlay = view.findViewById(R.id.rcp_play_icon)
        mRcpStatsPelletTypes = view.findViewById(R.id.rcp_stats_pellet_types)
        mActionSave = view.findViewById(R.id.action_save)
        mActionShare = view.findViewById(R.id.action_share)
        (mAppToolbar?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            ) > 0
        ) resources.getDimensionPixelSize(
            resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        ) else 0
        mAppToolbar?.setNavigationOnClickListener {
            // The sticky ingredient event is dropped before leaving, so later subscribers do not
            // receive it.
            EventBus.getDefault().removeStickyEvent(IngredientSliderEvent::class.java)
            requireActivity().onBackPressed()
        }
        mCategoriesList?.setHasFixedSize(true)
        mCategoriesList?.layoutManager =
            LinearLayoutManager(requireContext()).also { mListLayoutManager = it }
        // There is no item animator, so expanding and collapsing are driven only by
        // toggleAccordionAnimation.
        mCategoriesList?.itemAnimator = null
        mCategoriesList?.addItemDecoration(
            ColoredDividerDecoration.vertical(
                requireContext()
            )
        )
        // Nested scrolling is off, so the outer scroll view handles all scrolling of the list.
        mCategoriesList?.isNestedScrollingEnabled = false
        // This must run after mListLayoutManager is assigned above, because the click handler
        // reads it.
        attachCategoriesAdapter()
        mRcpEffortLearnMore?.setOnClickListener { startActivity(RecipeEffortMeaningActivity::class.java) }
        mActionSave?.setOnClickListener { onSaveAction() }
        mActionShare?.setOnClickListener { onShareAction() }
        // When mParam is still null here, attachDataToViews is skipped and the views stay unbound.
        mParam?.also(::attachDataToViews)
    }

    abstract fun onSaveAction()
    abstract fun onShareAction()

    /**
     * Each call builds a new adapter and replaces the previous one on the list.
     */
    protected fun attachCategoriesAdapter() {
        mCategoriesAdapter = BaseRecyclerViewAdapter(requireContext())
        // Every row inflates the same layout, whatever the viewType.
        mCategoriesAdapter?.setOnCreateViewHolderListener { inflater, parent, viewType ->
            inflater.inflate(
                R.layout.layout_item_recipe_detail_category,
                parent,
                false
            )
        }
        mCategoriesAdapter?.addOnBindViewHolderListener(object :
            BaseRecyclerViewAdapter.OnBindViewHolderListener<DetailsCategory<T>> {
            override fun onBindViewHolder(
                holder: BaseItemViewHolder<DetailsCategory<T>>,
                model: DetailsCategory<T>,
                viewType: Int,
                position: Int
            ) {
                model as DetailsCategory<T>
                holder.itemView.findViewById<TextView>(R.id.recipe_category_title).text =
                    model.title
                val container =
                    holder.itemView.findViewById<FrameLayout>(R.id.recipe_category_content_container)
                // A new content view is inflated on every bind and replaces whatever the container
                // held before.
                val contentView: View = model.inflateContentView(
                    requireContext(),
                    LayoutInflater.from(requireContext()),
                    container
                )
                container.removeAllViews()
                container.addView(contentView)
                // Binding sets the container's visibility from the category's expanded state. An
                // expanded one also gets back the full height a collapse animation may have shrunk.
                container.visibility = if (model.isExpanded) View.VISIBLE else View.GONE
                if (model.isExpanded) container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        mCategoriesAdapter?.addOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<DetailsCategory<T>> {
            override fun onItemClick(
                holder: BaseItemViewHolder<out DetailsCategory<T>>,
                model: DetailsCategory<T>,
                viewType: Int,
                position: Int
            ) {
                // OnClick on a category collapses any other expanded one and toggles the clicked one
                val expandedPosition = mCategoriesAdapter?.stream()
                    ?.filter { it.isExpanded }
                    ?.filter { it != model }
                    ?.mapToInt { mCategoriesAdapter?.indexOf(it) ?: 0 }
                    ?.findFirst()
                    ?.orElse(-1)
                // Example: rows 0 to 3, row 2 expanded, row 1 clicked. expandedPosition is 2, so
                // row 2 animates closed and then row 1 toggles open. Clicking an already expanded
                // row excludes it from the search, so only that row toggles.
                if (expandedPosition == null || expandedPosition != -1) {
                    // findViewByPosition returns null for a row that is not laid out. In that case
                    // no collapse animation runs for the earlier category.
                    val prevHolder = mListLayoutManager?.findViewByPosition(expandedPosition ?: 0)
                    val prevCategory: DetailsCategory<T>? =
                        mCategoriesAdapter?.getItem(expandedPosition ?: 0)
                    if (prevHolder != null && prevCategory != null)
                        toggleAccordionAnimation(prevHolder, prevCategory)
                }
                val itemView = holder.itemView
                toggleAccordionAnimation(itemView, model)
            }
        })
        mCategoriesList?.adapter = mCategoriesAdapter
        // With no shared pool and a cache size of 0, off-screen rows are not kept aside for reuse.
        mCategoriesList?.setRecycledViewPool(null)
        mCategoriesList?.setItemViewCacheSize(0)
        // Fills the new adapter straight away from getCategories.
        invalidateCategories()
    }

    /**
     * Reads the argument once and caches it. A stored value that is not a
     * ParcelableRecyclerViewModel reads as null and is looked up again on the next get.
     */
    var parameter: T?
        get() {
            if (mParam == null) {
                mParam =
                    arguments?.get(EXTRA_PARAM)?.takeIf { it is ParcelableRecyclerViewModel } as T?
            }
            return mParam
        }
        set(param) {
            // A null assignment leaves the cached model and views unchanged, but the categories
            // are still rebuilt below.
            if (param != null) {
                mParam = param
                attachDataToViews(param)
            }
            invalidateCategories()
        }

    /**
     * Does nothing before attachCategoriesAdapter has created the adapter. Expanded flags are
     * whatever getCategories returns.
     */
    protected fun invalidateCategories() {
        mCategoriesAdapter?.clear()
        mCategoriesAdapter?.addAll(getCategories())
    }


    override fun onBackActionConsume(): Boolean {
        // Example: scrollY 350 smooth-scrolls to the top and consumes the back press. At scrollY 0
        // it returns false, so back proceeds normally.
        return if ((mScrollView?.scrollY?:0) > 0) {
            mScrollView?.smoothScrollTo(0, 0)
            true
        } else false
    }

    /**
     * Dismissing goes through the activity's back handling, so onBackActionConsume may keep the
     * fragment open if the page is scrolled.
     */
    override fun dismiss() {
        requireActivity().onBackPressed()
    }

    /**
     * Runs block only when the receiver is an instance of T, passing the receiver as T.
     */
    inline fun <reified T> Any?.tryCast(block: (T) -> Unit) {
        if (this is T)
            block(this)
    }

    /**
     * Resets one category to collapsed and forces its row to rebind. For example, a category at
     * index 3 is removed and added back at index 3 with isExpanded false. A category not in the
     * adapter gives an index of -1, so nothing changes.
     */
    fun invalidateCategory(category: DetailsCategory<*>) {
        // Only indices of categories present in the adapter pass this check.
        mCategoriesAdapter?.indexOf(category as DetailsCategory<T>)?.takeIf { it >= 0 }?.also {
            val removedCategory = mCategoriesAdapter?.getItem(it)
            removedCategory?.isExpanded = false
            mCategoriesAdapter?.removeItem(it)
            mCategoriesAdapter?.addItem(it, removedCategory)
            mCategoriesList?.invalidate()
        }
    }

    /**
     * The animation is chosen from the current isExpanded value, which is flipped only at the end.
     * An expanded category collapses and its arrow turns from 180 to 0 degrees; a collapsed one
     * expands and its arrow turns from 0 to 180. The next bind then matches the new state.
     */
    internal fun toggleAccordionAnimation(view: View, category: DetailsCategory<T>) {
        val contentContainer: FrameLayout = view.findViewById(R.id.recipe_category_content_container)
        if (category.isExpanded) Animations.collapse(contentContainer) else Animations.expand(
            contentContainer
        )
        val expCol: View = view.findViewById(R.id.recipe_category_exp_col)
        Animations.rotateAroundCenter(
            expCol,
            if (category.isExpanded) 180f else 0f,
            if (category.isExpanded) 0f else 180f,
            200,
            null
        )
        // Flipped after the animations start, so both branches above see the state from before the
        // click.
        category.isExpanded = !category.isExpanded
    }
}
