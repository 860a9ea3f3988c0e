/*
 * Shows the recipe-related categories as a two-column grid and lets the user follow or unfollow
 * each one. onCreate sets up how the adapter inflates and binds rows, configures the list, then
 * fetches the user's followed categories. When they arrive, loadFilters reads the
 * "RecipeRelatedCategoryType" enumeration, turns each value into a FollowableCategory marked with
 * any matching follow record, and hands the list to the adapter. Each Rx subscription is added to
 * compositeDisposable, and changeFollowState keeps a category's flag and its button in step.
 */
package com.landevo.app.burger.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.GridSpacingItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.model.FollowableCategory
import com.landevo.app.model.dto.EnumerationDTO
import com.landevo.app.model.dto.EnumerationPairDTO
import com.landevo.app.model.dto.FollowedDTO
import com.landevo.app.store.EnumerationStore
import com.landevo.app.store.Store

import java.util.Optional
import java.util.stream.Collectors

class RecipeFollowCategoriesActivity : BaseActivity() {

    var mItemsList: RecyclerView? = null
    var mProgressBar: ProgressBar? = null
    /**
     * Filled only by loadFilters; its bind listener reads each FollowableCategory to draw one grid
     * cell.
     */
    private var mAdapter: BaseRecyclerViewAdapter<FollowableCategory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_follow_categories)

        mItemsList = findViewById(R.id.items_fetch_list)
        mProgressBar = findViewById(R.id.cat_progress)
        val context = this@RecipeFollowCategoriesActivity
        mAdapter = BaseRecyclerViewAdapter<FollowableCategory>(context)
        if (mAdapter != null) {
            // Passing false for attachToRoot lets the RecyclerView attach the inflated row itself.
            mAdapter!!.setOnCreateViewHolderListener { inflater: LayoutInflater, parent, viewType ->
                inflater.inflate(
                    R.layout.layout_item_followable_category,
                    parent,
                    false
                )
            }
        }

        if (mAdapter != null) {
            mAdapter!!.addOnBindViewHolderListener(object :
                BaseRecyclerViewAdapter.OnBindViewHolderListener<FollowableCategory> {
                override fun onBindViewHolder(
                    hld: BaseItemViewHolder<FollowableCategory>,
                    category: FollowableCategory,
                    position: Int,
                    viewType: Int
                ) {
                    val mImageView = hld.findViewById(R.id.category_image) as ImageView
                    Glide.with(this@RecipeFollowCategoriesActivity)
                        .load(category.imageUri)
                        .into(mImageView)
                    val mTitle = hld.findViewById(R.id.category_title) as TextView
                    mTitle.text = category.name
                    val mFollow = hld.findViewById(R.id.category_follow) as Button
                    // Rows are recycled, so the tag records which category this button shows now;
                    // the click callback checks it when the request finishes.
                    mFollow.tag = category
                    mFollow.setOnClickListener {
                        // The wanted state is the opposite of what the button shows at click time,
                        // captured before the request runs.
                        val follow = !mFollow.isSelected
                        val disposable = UserRepository.dispatchCategoryFollowStateChanged(
                            this@RecipeFollowCategoriesActivity,
                            "RecipeRelatedCategoryType",
                            category
                        )
                            .subscribe { complete: Boolean ->
                                if (complete) {
                                    // The identity check tells whether the button still belongs to
                                    // this category. If the row was rebound to another category
                                    // while the request ran, only the model is updated, so that
                                    // other row's button is left alone and this category shows the
                                    // new state when next bound.
                                    if (mFollow.tag === category) {
                                        changeFollowState(mFollow, category, follow)
                                    } else {
                                        category.isFollowing = follow
                                    }
                                }
                            }
                        // The click subscription joins the activity's other subscriptions in
                        // compositeDisposable.
                        compositeDisposable.add(disposable)
                    }
                    // Every bind resets the button from the model, so a recycled button never
                    // keeps the previous row's selected state or label.
                    changeFollowState(mFollow, category, category.isFollowing)
                }
            })
        }

        if (mItemsList != null) {
            mItemsList!!.adapter = mAdapter
        }
        if (mItemsList != null) {
            // The span count of 2 matches the column count given to GridSpacingItemDecoration
            // below.
            mItemsList!!.layoutManager = GridLayoutManager(context, 2)
        }
        if (mItemsList != null) {
            // With the animator removed, adding items and rebinding rows happen without animation.
            mItemsList!!.itemAnimator = null
        }
        if (mItemsList != null) {
            mItemsList!!.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    resources.getDimensionPixelSize(R.dimen.default_spacing), true
                )
            )
        }
        if (mItemsList != null) {
            mItemsList!!.addItemDecoration(ColoredDividerDecoration.vertical(context))
        }

        // The progress bar is hidden only on completion. A present Optional goes on to
        // loadFilters, and an empty one shows a short error toast instead.
        val disposable = GraphQlRepository.create(context, UserRepository::class.java, true)
            .selfFollowedCategories
            .doOnComplete { if (mProgressBar != null) mProgressBar!!.visibility = View.GONE }
            .subscribe { followedDTOS ->
                if (followedDTOS.isPresent) {
                    loadFilters(followedDTOS.get())
                } else {
                    Toast.makeText(
                        this@RecipeFollowCategoriesActivity,
                        getString(R.string.followable_categories_fetch_error_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * For example, if the enumeration holds A, B and C and followedDTOS has one entry with key B
     * and followId 7, then B gets isFollowing true and followId 7, while A and C keep their
     * defaults from FollowableCategory.from. If several DTOs share a key, findFirst takes the
     * first one. If the enumeration is absent, nothing is added and no message is shown.
     */
    private fun loadFilters(followedDTOS: List<FollowedDTO>) {
        val disposable = Store.getInstance(
            this,
            EnumerationStore::class.java
        ).findPairByName("RecipeRelatedCategoryType")
            .subscribe { enumeration: Optional<EnumerationDTO> ->
                if (enumeration.isPresent) {
                    run {
                        // peek is used to change each category in place before it is collected, so
                        // the list holds the already-marked objects.
                        val categories = enumeration.get().values.stream()
                            .map { data: EnumerationPairDTO ->
                                FollowableCategory.from(
                                    data
                                )
                            }
                            // Mark the categories the user already follows
                            .peek { followableCategory ->
                                val followedOpt =
                                    followedDTOS.stream()
                                        .filter { dto -> dto.key == followableCategory.id }
                                        .findFirst()
                                if (followedOpt.isPresent) {
                                    followableCategory.isFollowing = true
                                    followableCategory.followId = followedOpt.get().followId
                                }
                            }
                            .collect(Collectors.toList())
                        if (mAdapter != null) {
                            mAdapter!!.addAll(categories)
                        }
                    }
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Writes the same value to the model and the button, so binding and click results use one path
     * to keep them matched.
     */
    private fun changeFollowState(
        button: Button,
        category: FollowableCategory,
        select: Boolean
    ) {
        category.isFollowing = select
        button.isSelected = select
        // Selected shows the following label, and unselected shows the follow label.
        button.setText(if (select) R.string.categories_following else R.string.categories_follow)
    }
}
