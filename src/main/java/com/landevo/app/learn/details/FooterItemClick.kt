/*
 * Turns a click on a footer carousel item into navigation. The hosting BaseActivity is asked to
 * push a new details screen that reuses the current fragment's container id and padding flag.
 */
package com.landevo.app.learn.details

import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.recipe.detail.RecipeDetailsFragment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.view.carousel.ContentCarouselItem

// Opens a clicked footer item as learning content or as recipe details
internal class FooterItemClick(
    private val view: RecyclerView,
    private val fragment: LearnDetailsFragment
) : Function1<ContentCarouselItem, Unit> {

    override fun invoke(carouselItem: ContentCarouselItem) {
        // Items with an empty id open nothing.
        if (carouselItem.id.isNotEmpty()) {
            // Only the learning-content typename opens LearnDetailsFragment, and every other
            // typename, empty included, opens recipe details. The tag is the typename followed by
            // the id in brackets. view.context must be a BaseActivity or the cast throws.
            if (carouselItem.typename == CarouselNodeType.LEARNING_CONTENT.typename) (view.context as BaseActivity).startFragment(LearnDetailsFragment.newInstance(carouselItem.id, fragment.parentContainerId, fragment.shouldAddPadding), tag = "${CarouselNodeType.LEARNING_CONTENT.typename}[${carouselItem.id}]")
            else (view.context as BaseActivity).startFragment(RecipeDetailsFragment.newInstance(carouselItem.id, fragment.parentContainerId, fragment.shouldAddPadding), tag = "${CarouselNodeType.RECIPE.typename}[${carouselItem.id}]")
        }
    }
}
