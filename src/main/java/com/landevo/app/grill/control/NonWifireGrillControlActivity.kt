/*
 * Runs the control screen for a grill that is not a WiFIRE model: it shows the grill's name and
 * status, a two-row menu, an optional saved recipe card with step navigation, and a local timer.
 * onCreate binds views, wires click handlers and fills the menu; the presenter is started on every
 * resume, stopped on pause and finished on destroy. The presenter calls back through the contract
 * View methods (onLoad, onLoadSavedRecipe, updateTimer and the removal callbacks). The grill
 * stored by onLoad is the state that updateTimer later uses to keep only timer messages for this
 * grill.
 */
package com.landevo.app.grill.control

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.burger.pandora.Animations
import com.landevo.app.burger.recipe.RecipeStepNavigator
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.grill.mqtt.message.LocalTimerMessage
import com.landevo.app.grill.supers.BaseGrillNavigationActivity
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.model.GrillControlMenuItem
import com.landevo.app.model.RecipeOnGrill
import com.landevo.app.model.device.Grill
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.util.AppDialog
import com.landevo.app.util.Dialogs
import com.landevo.app.view.AppToolbar
import java.util.function.BiConsumer
import timber.log.Timber

/**
 * Acts as the menu row click listener, the step navigator's click listener and the contract View
 * all at once, so each of these roles reports back into this single activity.
 */
class NonWifireGrillControlActivity : BaseGrillNavigationActivity(), BaseRecyclerViewAdapter.OnItemClickListener<GrillControlMenuItem>,
    RecipeStepNavigator.RecipeStepNavigatorClickListener,
    NonWifireGrillControlContract.View {

    private lateinit var mAdapter: BaseRecyclerViewAdapter<GrillControlMenuItem>
    /**
     * Nullable because it is assigned in onCreate and can be replaced through setPresenter; every
     * call uses ?. so it does nothing while null.
     */
    private var presenter: NonWifireGrillControlContract.Presenter? = null
    /**
     * Null until showRemovalDialog runs; closeRemovalDialog dismisses whatever handle was last
     * stored.
     */
    private var mLoadingDialogHandler: Dialogs.Handler? = null

    private lateinit var mToolbar: AppToolbar
    private lateinit var mRootScrollView: NestedScrollView

    private lateinit var mGrillSwap: ImageView
    private lateinit var mGrillSwapAdditional: View
    private lateinit var mItemsList: RecyclerView
    private lateinit var mGrillName: TextView
    private lateinit var mGrillStatusIndicator: ImageView
    private lateinit var mGrillStatusDescription: TextView

    private lateinit var mEmbeddedRecipeContainer: CardView
    private lateinit var mEmbeddedStepsContainer: ViewGroup
    private lateinit var mEmbeddedRecipeImage: ImageView
    private lateinit var mEmbeddedRecipeTitle: TextView
    private lateinit var mEmbeddedRecipeExpand: ImageView

    /**
     * Chooses between collapse and expand and the arrow rotation direction on each title tap;
     * flipped only after both animations start.
     */
    private var mEmbeddedStepsContainerVisible: Boolean = false

    private lateinit var mEmbeddedStepBackward: ImageView
    private lateinit var mEmbeddedStepForward: ImageView
    private lateinit var mEmbeddedStepDelete: ImageView

    /**
     * Built anew on every click; the confirm lambdas read these fields only after assignment, so
     * the lateinit check is satisfied.
     */
    private lateinit var mRemoveGrillDialog: AppDialog
    internal lateinit var mRemoveRecipeDialog: AppDialog

    private lateinit var mGrillTimerContainer: FrameLayout
    private lateinit var mGrillTimerProgressBar: ProgressBar
    private lateinit var mGrillTimerTime: TextView

    /**
     * Set only by onLoad with a non-null grill; until then updateTimer ignores every message.
     */
    private var grill: Grill? = null
    private var savedRecipe: RecipeDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this activity before any view is bound, so it must not touch the
        // views from its constructor.
        presenter = NonWifiGrillControlPresenter(this)

        mToolbar = findViewById(R.id.toolbar)
        mRootScrollView = findViewById(R.id.nested_scroll_view)
        mGrillSwap = findViewById(R.id.grill_swap)
        mGrillSwapAdditional = findViewById(R.id.grill_swap_additional)
        mItemsList = findViewById(R.id.items_list)
        mGrillName = findViewById(R.id.grill_name)
        mGrillStatusIndicator = findViewById(R.id.grill_status_indicator)
        mGrillStatusDescription = findViewById(R.id.grill_status_description)
        mEmbeddedRecipeContainer = findViewById(R.id.embedded_recipe_container)
        mEmbeddedStepsContainer = findViewById(R.id.embedded_steps_container)
        mEmbeddedRecipeImage = findViewById(R.id.embedded_recipe_image)
        mEmbeddedRecipeTitle = findViewById(R.id.embedded_rcp_title)
        mEmbeddedStepBackward = findViewById(R.id.step_back)
        mEmbeddedStepForward = findViewById(R.id.step_forward)
        mEmbeddedStepDelete = findViewById(R.id.step_delete)
        mEmbeddedRecipeExpand = findViewById(R.id.grill_recipe_expand)

        mGrillTimerContainer = findViewById(R.id.grill_timer_container)
        mGrillTimerProgressBar = findViewById(R.id.grill_timer_progress)
        mGrillTimerTime = findViewById(R.id.grill_timer_time)

        // The swap button, its additional area and the grill name all leave for grill selection.
        mGrillSwapAdditional.setOnClickListener {
            moveToGrillSelection()
        }

        mGrillName.setOnClickListener {
            moveToGrillSelection()
        }

        mGrillSwap.setOnClickListener {
            moveToGrillSelection()
        }

        mGrillTimerContainer.setOnClickListener {
            // A tap on the timer area asks the presenter to set the timer.
            presenter?.setTimer()
        }

        mEmbeddedRecipeTitle.setOnClickListener {
            if(mEmbeddedStepsContainerVisible) {
                Animations.collapse(mEmbeddedStepsContainer)
            } else {
                Animations.expand(mEmbeddedStepsContainer)
            }

            // Going from collapsed to expanded rotates the arrow 0 to 180 degrees over 300 ms, and
            // collapsing rotates it 180 back to 0; the flag is read before it is flipped below.
            Animations.rotateAroundCenter(mEmbeddedRecipeExpand,
                if(mEmbeddedStepsContainerVisible) 180.0f else 0.0f,
                if(!mEmbeddedStepsContainerVisible) 180.0f else 0.0f,
                300L,
                null)

            mEmbeddedStepsContainerVisible = !mEmbeddedStepsContainerVisible
        }

        // Hides the inherited toolbar and uses the layout's own toolbar, whose handle acts as
        // back.
        mAppToolbar.visibility = View.GONE
        mToolbar.setHandleOnClickListener {
            onBackPressed()
        }

        val context = this
        mAdapter = BaseRecyclerViewAdapter(context)

        // Every row inflates the same layout whatever its view type.
        mAdapter.setOnCreateViewHolderListener(BaseRecyclerViewAdapter.OnCreateItemViewListener { inflater: LayoutInflater, group: ViewGroup?, _: Int ->
            inflater.inflate(
                R.layout.layout_item_grill_control_menu_item,
                group,
                false
            )
        })

        mAdapter.addOnBindViewHolderListener(BaseRecyclerViewAdapter.OnBindViewHolderListener<GrillControlMenuItem> { holder, item, _: Int, _: Int ->
            val title = holder.findViewById(R.id.grill_control_item_title) as TextView
            val notificationView = holder.findViewById(R.id.grill_control_item_notification) as TextView

            title.setText(item.title)
            // The badge is shown only for positive counts, but its text is set either way.
            notificationView.visibility = if(item.notificationCount > 0) View.VISIBLE else View.GONE
            notificationView.text = item.notificationCount.toString()
        })
        mAdapter.addOnItemClickListener(this)

        mItemsList.adapter = mAdapter
        mItemsList.layoutManager = LinearLayoutManager(context)
        mItemsList.setHasFixedSize(true)

        mItemsList.addItemDecoration(ColoredDividerDecoration.vertical(context))

        // The recipe card stays hidden until onLoadSavedRecipe receives a non-null recipe.
        mEmbeddedRecipeContainer.visibility = View.GONE

        // Insertion order sets the row order: maintenance first, then removal.
        mAdapter.addItem(GrillControlMenuItem.ITEM_MAINTENANCE)
        mAdapter.addItem(GrillControlMenuItem.ITEM_REMOVE)
    }

    override fun onResume() {
        super.onResume()
        // On every resume the session is started before present() is asked to push data into the
        // view.
        presenter?.startSession()
        presenter?.present()
    }

    override fun onPause() {
        // The session is stopped before the superclass pause runs, the reverse of the order used
        // in onResume.
        presenter?.stopSession()
        super.onPause()
    }

    override fun onDestroy() {
        presenter?.finish()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Finishing after the transition still ends in finish(), so the slide-out override below
        // applies.
        finishAfterTransition()
    }

    override fun finish() {
        super.finish()
        // No enter animation for the next screen; this one slides down as it leaves.
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onItemClick(holder: BaseItemViewHolder<out GrillControlMenuItem>, grillControlMenuItem: GrillControlMenuItem, position: Int, viewType: Int) {
        // Dispatches on the row item's id string; ids not matched here do nothing.
        when(grillControlMenuItem.id) {
            "afdfce23-d93a-4a7e-8818-e9a492494b67" -> {
                // This id opens the maintenance and support screen on top of this one.
                startActivity(Intent(this, MaintenanceAndSupportActivity::class.java))
            }

            "dc301fd0-ef59-4a9b-be34-796bad18d787" -> {
                // The confirm action asks the presenter to remove the grill and then dismisses the
                // dialog if it is still showing; the cancel action is null.
                mRemoveGrillDialog = Dialogs.createSecondaryMessageDialog(
                    this,
                    getString(R.string.grill_removal_warning_title),
                    getString(R.string.grill_removal_warning_description),
                    getString(R.string.grill_removal_confirmation_button),
                    BiConsumer<View, AppDialog> { _, _ ->
                        presenter?.removeGrill()
                        if(mRemoveGrillDialog.isShowing) {
                            mRemoveGrillDialog.dismiss()
                        }
                    },
                    getString(R.string.cancel),
                    null,
                    true)
                mRemoveGrillDialog.show()


            }
        }
    }

    override fun provideContext(): Context {
        return this
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_non_wifire_grill_control
    }

    override fun setPresenter(presenter: NonWifireGrillControlContract.Presenter?) {
        this.presenter = presenter
    }

    /**
     * A null grill leaves the earlier name, status and stored grill untouched, while the status
     * description is hidden in both cases.
     */
    override fun onLoad(grill: Grill?) {
        grill?.let {
            this.grill = it
            // The name is trimmed before display, so leading or trailing spaces never show.
            mGrillName.text = it.name.trim()
            mGrillStatusIndicator.setImageDrawable(it.getGrillStatus().getDrawable(this))
        }

        mGrillStatusDescription.visibility = View.GONE
    }

    /**
     * A non-null recipe shows the card and rebuilds its image, title and steps; null hides the
     * card.
     */
    override fun onLoadSavedRecipe(recipe: RecipeOnGrill?) {
        if(recipe != null) {
            mEmbeddedRecipeContainer.visibility = View.VISIBLE

            savedRecipe = recipe.recipe

            val savedPosition = recipe.position
            var recipeSize = recipe.servingSize

            // The serving size is clamped to at least 2 before steps are fetched: 1 becomes 2,
            // while 4 stays 4.
            if(recipeSize < 2) {
                recipeSize = 2
            }

            savedRecipe?.run {
                val meta = this.metaSection
                mEmbeddedRecipeTitle.text = meta.title

                // Disk and memory caching are both turned off, so the image is fetched again on
                // each load; without a URI the placeholder is set directly.
                this.delegateAssetUri?.let {
                    Glide.with(this@NonWifireGrillControlActivity)
                        .load(it)
                        .placeholder(R.drawable.placeholder_learn)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .dontTransform()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(mEmbeddedRecipeImage) }
                    ?: mEmbeddedRecipeImage.setImageResource(R.drawable.placeholder_learn)

                // The navigator starts at the saved position and reports step changes to this
                // activity through onForward and onBackward.
                val steps = this.getSteps(recipeSize)
                RecipeStepNavigator.create(
                    this@NonWifireGrillControlActivity,
                    steps,
                    R.id.step_view_container,
                    mEmbeddedStepBackward,
                    mEmbeddedStepForward,
                    mEmbeddedStepDelete,
                    this@NonWifireGrillControlActivity,
                    savedPosition,
                    this.id,
                    this.servingSizes
                )

                // Each load replaces the delete listener; confirming asks the presenter to remove
                // the recipe and then dismisses the dialog.
                mEmbeddedStepDelete.setOnClickListener {
                    mRemoveRecipeDialog = Dialogs.createSecondaryMessageDialog(
                        this@NonWifireGrillControlActivity,
                        getString(R.string.done_with_this_recipe),
                        null,
                        getString(R.string.yes_remove_recipe),
                        BiConsumer<View, AppDialog> { _, _ ->
                            presenter?.removeRecipe()
                            if (mRemoveRecipeDialog.isShowing) {
                                mRemoveRecipeDialog.dismiss()
                            }
                        },
                        getString(R.string.cancel),
                        null,
                        true
                    )

                    mRemoveRecipeDialog.show()
                }
            }
        } else {
            mEmbeddedRecipeContainer.visibility = View.GONE
        }
    }

    override fun hideSavedRecipeContainer() {
        // Hides the card without clearing savedRecipe.
        mEmbeddedRecipeContainer.visibility = View.GONE
    }

    override fun showRemovalDialog() {
        // Keeps the modal's handle so a later close can dismiss it.
        mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.removing_your_grill)
    }

    override fun closeRemovalDialog() {
        // Does nothing if the modal was never shown.
        mLoadingDialogHandler?.run { dismiss() }
    }

    override fun onSuccessfulGrillDeletion() {
        // After a successful deletion the app returns to the main screen, and this screen is
        // finished so back does not lead to the removed grill.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onFailedGrillDeletion(t: Throwable) {
        // Logs the error, closes the loading modal and shows a dialog whose only button closes it.
        Timber.e(t)
        closeRemovalDialog()

        Dialogs.getDialogBuilder(this)
            .title(getString(R.string.something_went_wrong))
            .onPositive { dialog: MaterialDialog, _: DialogAction -> dialog.dismiss() }
            .positiveText(resources.getString(R.string.close)).show()
    }

    override fun updateTimer(message: LocalTimerMessage) {
        grill?.let { grill ->
            val isSameGrill = message.grillUUID == grill.grillDTO.id
            val remaining = message.remainingTime

            if(isSameGrill && remaining >= 0) {
                val updatedText =
                    BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(message.remainingTime)

                // With remaining exactly 0, the text shows zero time and the progress stays 0
                // rather than 100.
                var progress = 0

                if(remaining > 0) {
                    message.run {
                        val total = this.totalTime
                        // Progress is the elapsed share in percent, capped at 100: total 600000
                        // and remaining 150000 give (450000 * 100) / 600000 = 75.
                        progress = (((total - this.remainingTime) * 100.0f) / total).toInt().coerceAtMost(100)
                    }
                }

                Timber.e("Visual time:    %s", updatedText)
                Timber.e("Timer progress: %d", progress)

                mGrillTimerTime.text = updatedText
                mGrillTimerProgressBar.progress = progress
            }
        }
    }

    override fun onForward(position: Int) {
        // Scrolls to the top, then stores the navigator's position plus one as the saved step.
        mRootScrollView.fullScroll(View.FOCUS_UP)
        presenter?.updateSavedRecipes(position + 1)
    }

    override fun onBackward(position: Int) {
        // Scrolls to the top, then stores the navigator's position minus one as the saved step.
        mRootScrollView.fullScroll(View.FOCUS_UP)
        presenter?.updateSavedRecipes(position - 1)
    }

    private fun moveToGrillSelection() {
        startActivity(Intent(this, GrillSelectionActivity::class.java))
        // Finishes this screen after starting grill selection, so back from selection does not
        // return here.
        finish()
    }
}
