/*
 * Builds a titled, horizontally scrolling carousel view from the values passed to the constructor,
 * all applied once in init. It inflates the carousel layout into itself, colours the title and
 * "See all" text by theme, and hands the item list, item type and item click callback to a
 * CarouselAdapter. Changing carouselData or the callbacks after construction does not update the
 * views.
 */
package com.landevo.app.view.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.util.enumeration.Theme
import com.landevo.app.view.NoPredictiveAnimationsLinearLayoutManager

class Carousel(
    context: Context,
    val title: String = "",
    var carouselData: ArrayList<ContentCarouselItem> = arrayListOf(),
    val itemType: CarouselItemType = CarouselItemType.C1,
    val theme: Theme = Theme.LIGHT,
    val onCarouselItemCLick: ((ContentCarouselItem) -> Unit)? = null,
    val onSeeAllClick: (() -> Unit)? = null,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

  /**
   * XML inflation path: the title is empty and every other argument takes its default, so this
   * carousel has no items, no "See all" link and the light theme.
   */
  constructor(context: Context, attributeSet: AttributeSet) : this(context, "", attributeSet = attributeSet)

  init {
    inflate(context, R.layout.carousel, this)

    // Dark theme uses the white colour resource; any other theme value falls back to black.
    val textColor = ContextCompat.getColor(
      context,
      when (theme) {
        Theme.DARK -> R.color.garrerix_white
        else -> R.color.garrerix_black
      }
    )

    val titleTextView = findViewById<TextView>(R.id.carousel_title)
    val seeAllTextView = findViewById<TextView>(R.id.carousel_see_all)
    val carouselRecyclerView = findViewById<RecyclerView>(R.id.carousel_recycler_view)

    // findViewById returns null when the inflated layout lacks the id, so each view is set up only
    // if present.
    if (titleTextView != null) {
      titleTextView.text = title
      titleTextView.setTextColor(textColor)
    }

    if (seeAllTextView != null) {
      if (onSeeAllClick != null) {
        // "See all" is only shown when a click handler is supplied
        seeAllTextView.setTextColor(textColor)
        seeAllTextView.visibility = View.VISIBLE
        seeAllTextView.contentDescription = String.format(
          context.getString(R.string.see_all_description),
          title
        )
        seeAllTextView.setOnClickListener {
          onSeeAllClick.invoke()
        }
      }
    }

    if (carouselRecyclerView != null) {
      // The adapter keeps this same list object, so editing it in place reaches the adapter but
      // reassigning carouselData does not.
      carouselRecyclerView.adapter = CarouselAdapter(carouselData, itemType, onCarouselItemCLick)
      carouselRecyclerView.layoutManager =
        NoPredictiveAnimationsLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      // Fixed size tells the RecyclerView that adapter changes never alter its own dimensions.
      carouselRecyclerView.setHasFixedSize(true)
    }
  }
}
