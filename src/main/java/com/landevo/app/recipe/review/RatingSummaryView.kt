/*
 * A compound view that shows an average rating, a star, a divider and a rating count, and can hide
 * itself when there are no ratings. Setting ratingAverage or ratingCount clamps the value and
 * rewrites its label at once. ratingCount and hideIfRatingCountIsZero both recompute visibility.
 * XML attributes set these properties and an optional medium size during construction.
 */
package com.landevo.app.recipe.review

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.landevo.app.R
import com.landevo.app.util.dpToPx
import java.util.Locale
import kotlin.math.max

class RatingSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val mediumSizeViewDimen = 18.dpToPx

    private lateinit var ratingAverageTextView: TextView
    private lateinit var ratingCountTextView: TextView
    private lateinit var ratingStarImageView: ImageView
    private lateinit var ratingDividerView: View

    /**
     * The setter writes to the text view, so it only works after init has found the views.
     */
    var ratingAverage: Float = 0F
        set(value) {
            field = max(value, 0F)
            ratingAverageTextView.text = formatRatingAverage(field)
        }
    var ratingCount: Int = 0
        set(value) {
            field = max(value, 0)
            ratingCountTextView.text = formatRatingCount(field)
            changeVisibility()
        }

    var hideIfRatingCountIsZero = false
        set(value) {
            field = value
            changeVisibility()
        }

    init {
        inflate(context, R.layout.layout_rating_summary_view, this)
        ratingAverageTextView = findViewById(R.id.rating_summary_average)
        ratingCountTextView = findViewById(R.id.rating_summary_count)
        ratingStarImageView = findViewById(R.id.rating_summary_star)
        ratingDividerView = findViewById(R.id.rating_summary_divider)

        context.withStyledAttributes(
            attrs,
            R.styleable.RatingSummaryView,
            0,
            0
        ) {
            // Attributes are read by index within the RatingSummaryView styleable. The size value
            // indexes RatingSummarySize entries, so 0 is SMALL, 1 is MEDIUM, and any other value
            // throws.
            ratingAverage = getFloat(1, 0F)
            ratingCount = getInt(2, 0)
            hideIfRatingCountIsZero = getBoolean(0, false)
            configureRatingSummarySize(
                RatingSummarySize.entries[getInt(3, 0)]
            )
        }
    }

    private fun changeVisibility() {
        // Both setters call this, so the order they are assigned in does not change the result.
        visibility = if (hideIfRatingCountIsZero && ratingCount <= 0) GONE else VISIBLE
    }

    private fun configureRatingSummarySize(summarySize: RatingSummarySize) {
        // SMALL keeps the inflated layout sizes. MEDIUM uses Paragraph2 text, an 18dp square star
        // and an 18dp tall divider.
        if (summarySize == RatingSummarySize.MEDIUM) {
            ratingAverageTextView.setTextAppearance(R.style.Paragraph2)
            ratingCountTextView.setTextAppearance(R.style.Paragraph2)

            ratingStarImageView.layoutParams = ratingStarImageView.layoutParams.apply {
                height = mediumSizeViewDimen
                width = mediumSizeViewDimen
            }
            ratingDividerView.layoutParams = ratingDividerView.layoutParams.apply {
                height = mediumSizeViewDimen
            }
        }
    }

    private fun formatRatingAverage(ratingAverage: Float) =
        String.format(Locale.US, "%.1f", ratingAverage)

    private fun formatRatingCount(ratingCount: Int) =
        String.format(
            context.getString(
                if (ratingCount <= 1) R.string.rating_summary_count
                else R.string.rating_summary_count_plural
            ),
            ratingCount
        )

    private enum class RatingSummarySize {
        SMALL, MEDIUM
    }
}
