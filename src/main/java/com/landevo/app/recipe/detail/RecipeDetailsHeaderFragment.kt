/*
 * Builds the header in code from values that newInstance sets as plain fields before the fragment
 * is shown. onCreateView creates the presenter with the recipe id and the current saved state, and
 * taps on the save label go to it. The View callbacks update the label text and its accessibility
 * delegate. saveButton exists only between onCreateView and onDestroyView, so these callbacks have
 * no view to update outside that span.
 */
package com.landevo.app.recipe.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.landevo.app.R
import com.landevo.app.util.TimeUtils
import com.landevo.app.util.loadImage

/**
 * Header of the recipe details screen: image, title, total time, rating (tapping it opens the
 * reviews), a save toggle and a share action. The save state is kept by a
 * RecipeDetailsHeaderPresenter; each change is also passed to setSavedStateIconButton.
 */
class RecipeDetailsHeaderFragment : Fragment(), RecipeDetailsHeaderContract.View {

    /**
     * Defaults used when the fragment is made without newInstance: empty title and URLs, zero time
     * and rating, not saved.
     */
    private var title: String = ""
    private var time: Int = 0
    private var recipeImageUrl: String = ""
    private var recipeUrl: String = ""
    private var isSaved: Boolean = false
    private var recipeId: String = ""
    private var rating: Float = 0f
    private var ratingCount: Int = 0
    private var onRatingClick: (() -> Unit)? = null
    private var setSavedStateIconButton: ((Boolean) -> Unit)? = null

    private var presenter: RecipeDetailsHeaderContract.Presenter? = null
    private var saveButton: TextView? = null

    companion object {
        fun newInstance(
            title: String,
            time: Int,
            recipeImageUrl: String,
            recipeUrl: String,
            isSaved: Boolean,
            recipeId: String,
            rating: Float,
            ratingCount: Int,
            onRatingClick: () -> Unit,
            setSavedStateIconButton: ((Boolean) -> Unit)?,
        ): RecipeDetailsHeaderFragment = RecipeDetailsHeaderFragment().apply {
            this.title = title
            this.time = time
            this.recipeImageUrl = recipeImageUrl
            this.recipeUrl = recipeUrl
            this.isSaved = isSaved
            this.recipeId = recipeId
            this.rating = rating
            this.ratingCount = ratingCount
            this.onRatingClick = onRatingClick
            this.setSavedStateIconButton = setSavedStateIconButton
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A new presenter is made each time the view is created, seeded with the current isSaved,
        // which setSavedStateImage keeps up to date.
        presenter = RecipeDetailsHeaderPresenter(this, recipeId, isSaved, context)
        val image = ImageView(context)
        // An empty URL is passed as null rather than parsed into an empty Uri.
        loadImage(if (recipeImageUrl.isNotEmpty()) Uri.parse(recipeImageUrl) else null, image)
        val save = TextView(context).apply { setOnClickListener { presenter?.flipSavedState() } }
        saveButton = save
        val share = TextView(context).apply {
            text = context.getString(R.string.dalvetro_share_description)
            setOnClickListener {
                // Sends the recipe URL as plain text; the chooser built below is titled with the
                // recipe title.
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, recipeUrl)
                RecipeDetailsHeaderStartActivity(this@RecipeDetailsHeaderFragment).invoke(Intent.createChooser(intent, title))
            }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(image)
            addView(TextView(context).apply { id = R.id.tv_recipe_details_title; text = title })
            addView(TextView(context).apply { text = TimeUtils.getLabeledTimeFromMinutes(context, time) })
            addView(TextView(context).apply {
                // Uses the default locale, so the decimal separator follows the device: rating
                // 4.26 with 12 reviews reads "4.3 (12)" in English and "4,3 (12)" in German.
                text = String.format("%.1f (%d)", rating, ratingCount)
                setOnClickListener { onRatingClick?.invoke() }
            })
            addView(save)
            addView(share)
        }
        // Must run after saveButton is assigned, since showSavedState writes through it; it sets
        // the first label and accessibility delegate.
        showSavedState(isSaved)
        return root
    }

    override fun onDestroyView() {
        // Cleared so that presenter callbacks arriving after the view is gone skip the old label.
        saveButton = null
        super.onDestroyView()
    }

    override fun setSavedStateImage(savedState: Boolean) {
        // Stored so that a later onCreateView seeds its presenter and label with this state.
        isSaved = savedState
        showSavedState(savedState)
        setSavedStateIconButton?.invoke(savedState)
    }

    override fun setSavedStateDescription(savedState: Boolean) {
        saveButton?.let { ViewCompat.setAccessibilityDelegate(it, RecipeDetailsHeaderAccessibilityDelegate(savedState, this)) }
    }

    /**
     * Shows Unsave when saved and Save otherwise, then refreshes the accessibility description to
     * match.
     */
    private fun showSavedState(savedState: Boolean) {
        saveButton?.text = getString(if (savedState) R.string.unsave else R.string.save)
        setSavedStateDescription(savedState)
    }
}
