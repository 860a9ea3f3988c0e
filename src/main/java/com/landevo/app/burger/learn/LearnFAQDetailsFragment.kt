/*
 * Shows the answer of one FAQ Question as a details screen. It hides the recipe and meal-plan
 * container and the image, then adds a padded text view holding the answer. It has no categories,
 * and its save and share actions do nothing.
 */
package com.landevo.app.burger.learn

import android.view.View
import android.widget.TextView

import com.landevo.app.R
import com.landevo.app.burger.supers.DetailsFragment
import com.landevo.app.model.Question
import com.landevo.app.model.recipe.DetailsCategory

class LearnFAQDetailsFragment : DetailsFragment<Question>() {
    override fun getCategories(): List<DetailsCategory<Question>> = emptyList()

    override fun onSaveAction() {}

    override fun onShareAction() {}

    override fun attachDataToViews(t: Question?) {
        mRecipeMealPlanContentContainer?.visibility = View.GONE

        mRcpImage?.visibility = View.GONE

        // At density 1.5, 16dp gives 24 + 0.5 = 24.5, which becomes 24px.
        val padding = dpToPx(16.0)

        mLearnArticleContainer?.addView(TextView(requireContext(), null, -1, R.style.Text16RobotoRegular).apply {
            // A null Question or a null answer shows an empty text.
            text = t?.answer ?: ""
            setPaddingRelative(padding, padding, padding, padding)
        })
    }

    // Rounds to the nearest whole pixel
    fun dpToPx(dp: Double): Int = (dp * requireContext().resources.displayMetrics.density + 0.5f).toInt()
}
