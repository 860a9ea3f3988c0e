/*
 * Moves through a recipe's steps with back and forward views, in one of two modes chosen by which
 * factory is used. With a ViewPager, every step is built up front as a RecipeStepFragment page,
 * and the pager's current item is the position. With a container id, only the current step's
 * fragment is created and swapped into the container, and mCurrentIndex holds the position. In
 * both modes, clicks go through onClick into setCurrentPosition, which checks bounds and then
 * refreshes the buttons from getCurrentPosition.
 */
package com.landevo.app.burger.recipe

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.landevo.app.R
import com.landevo.app.adapter.ViewPagerAdapter
import com.landevo.app.model.dto.recipe.ServingSizesDTO
import com.landevo.app.model.dto.recipe.StepDTO
import com.landevo.app.view.AppViewPager

/**
 * The primary constructor is private and only stores the shared views. Each secondary constructor
 * assigns its mode fields and then calls init last. An init block would run before those fields
 * were set, so it would always see the fragment mode.
 */
class RecipeStepNavigator private constructor(
    private val activity: AppCompatActivity,
    private val steps: List<StepDTO>,
    private val navBackward: View,
    private val navForward: View,
    private val deleteStep: View?,
    private val recipeID: String,
    private val servingSizes: List<ServingSizesDTO>
) : View.OnClickListener {

    /**
     * Used only in fragment mode, as the container whose content is replaced.
     */
    private var containerId = 0
    private var clickListener: RecipeStepNavigatorClickListener? = null
    /**
     * Meaningful only when viewPager is null; in pager mode the pager's currentItem is the
     * position.
     */
    private var mCurrentIndex = 0
    /**
     * Only the container constructor sets this, so pager mode always starts at step 0.
     */
    private var initialStepPosition = 0
    /**
     * Being null is what selects the fragment mode everywhere in this class.
     */
    private var viewPager: ViewPager? = null
    private var mAdapter: ViewPagerAdapter? = null

    private constructor(
        activity: AppCompatActivity,
        steps: List<StepDTO>,
        viewPager: ViewPager,
        navBackward: View,
        navForward: View,
        deleteStep: View?,
        recipeID: String,
        servingSizes: List<ServingSizesDTO>
    ) : this(activity, steps, navBackward, navForward, deleteStep, recipeID, servingSizes) {
        this.viewPager = viewPager
        init()
    }

    private constructor(
        activity: AppCompatActivity,
        steps: List<StepDTO>,
        containerId: Int,
        navBackward: View,
        navForward: View,
        deleteStep: View?,
        listener: RecipeStepNavigatorClickListener,
        position: Int,
        recipeID: String,
        servingSizes: List<ServingSizesDTO>
    ) : this(activity, steps, navBackward, navForward, deleteStep, recipeID, servingSizes) {
        this.containerId = containerId
        this.clickListener = listener
        this.initialStepPosition = position
        init()
    }

    private fun init() {
        navBackward.setOnClickListener(this)
        navForward.setOnClickListener(this)
        deleteStep?.setOnClickListener(this)

        // Try to instantiate the ViewPager based navigator first
        if (viewPager != null) {
            mAdapter = ViewPagerAdapter(activity, activity.supportFragmentManager)
            viewPager?.adapter = mAdapter
            // Keeps every step page alive, so moving back and forth never rebuilds a step
            // fragment.
            viewPager?.offscreenPageLimit = steps.size
            viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Keeps the buttons in sync when the pager changes page by any route, not just
                    // through setCurrentPosition.
                    invalidateNavigationButtonsState()
                }
            })

            if (viewPager is AppViewPager) {
                val appViewPager = viewPager as AppViewPager
                // Swiping is turned off, so only the back and forward views change steps.
                appViewPager.setPagingEnabled(false)
            }

            populateViewPagerAdapter()
        } else { // Fall back to the RecipeStepFragment based navigator
            mCurrentIndex = 0
            // Shows the first step's fragment straight away.
            setCurrentPosition(mCurrentIndex)
        }
        invalidateNavigationButtonsState()

        // Applied after step 0 is already shown, so a start position of 3 first commits step 0 and
        // then replaces it with step 3.
        if (initialStepPosition > 0) {
            setCurrentPosition(initialStepPosition)
        }
    }

    fun getCurrentPosition(): Int {
        return if (viewPager != null) {
            viewPager!!.currentItem
        } else {
            mCurrentIndex
        }
    }

    fun setCurrentPosition(position: Int) {
        // Out-of-range positions are ignored silently. With 5 steps, position 5 or -1 leaves the
        // step and buttons unchanged.
        if (position >= 0 && position <= steps.size - 1) {
            if (viewPager != null) {
                viewPager?.currentItem = position
            } else {
                inflateStepFragment(position)
                mCurrentIndex = position
            }
            invalidateNavigationButtonsState()
        }
    }

    private fun inflateStepFragment(position: Int) {
        val step = steps[position]
        val newFragment = RecipeStepFragment.newInstance(step, position, steps.size, recipeID, servingSizes)
        // The tag is "StepFragment " plus the index. commit() schedules the transaction instead of
        // running it at once.
        activity.supportFragmentManager.beginTransaction().replace(containerId, newFragment, "StepFragment $position").commit()
    }

    private fun populateViewPagerAdapter() {
        // Page order matches the step order, so the pager index equals the step index.
        for (step in steps.indices) {
            val stepInFragment = steps[step]
            val currentFragment = RecipeStepFragment.newInstance(stepInFragment, step,
                steps.size, recipeID, servingSizes)
            mAdapter?.addItem(currentFragment)
        }
    }

    override fun onClick(v: View) {
        // The listener is told the position before the move. Any view other than step_back,
        // including deleteStep, is handled as a forward click.
        var cur = getCurrentPosition()
        if (v.id == R.id.step_back) {
            if(clickListener!=null && clickListener!=null) {
                clickListener!!.onBackward(cur)
            }
            cur--
        } else {
            if(clickListener!=null && clickListener!=null) {
                clickListener!!.onForward(cur)
            }
            cur++
        }
        setCurrentPosition(cur)
    }

    private fun invalidateNavigationButtonsState() {
        val position = getCurrentPosition()

        // The buttons are faded and disabled at the ends. With 4 steps, position 0 disables back
        // and position 3 disables forward; with 1 step, both are disabled.
        navBackward.alpha = if (position == 0) NAV_BUTTON_DISABLED_ALPHA else 1f
        navBackward.isEnabled = position > 0

        navForward.alpha = if (position == steps.size - 1) NAV_BUTTON_DISABLED_ALPHA else 1f
        navForward.isEnabled = position < steps.size - 1
    }

    /**
     * Callbacks are used only in container mode, because only that factory takes a listener.
     */
    interface RecipeStepNavigatorClickListener {
        fun onBackward(position: Int)

        fun onForward(position: Int)
    }

    companion object {
        /**
         * The alpha used for a disabled button; an enabled one gets full opacity.
         */
        private const val NAV_BUTTON_DISABLED_ALPHA = 0.3f

        /**
         * Pager-mode factory; it takes no listener and no start position.
         */
        fun create(
            activity: AppCompatActivity,
            steps: List<StepDTO>,
            viewPager: ViewPager,
            navBackward: View,
            navForward: View,
            deleteStep: View,
            recipeID: String,
            servingSizes: List<ServingSizesDTO>,
        ): RecipeStepNavigator {
            return RecipeStepNavigator(
                activity,
                steps,
                viewPager,
                navBackward,
                navForward,
                deleteStep,
                recipeID,
                servingSizes
            )
        }

        @JvmStatic
        fun create(
            activity: AppCompatActivity,
            steps: List<StepDTO>,
            containerId: Int,
            navBackward: View,
            navForward: View,
            deleteStep: View?,
            listener: RecipeStepNavigatorClickListener,
            position: Int,
            recipeID: String,
            servingSizes: List<ServingSizesDTO>,
        ): RecipeStepNavigator {
            return RecipeStepNavigator(
                activity,
                steps,
                containerId,
                navBackward,
                navForward,
                deleteStep,
                listener,
                position,
                recipeID,
                servingSizes
            )
        }
    }
}
