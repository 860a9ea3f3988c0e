package app.learn

import com.landevo.app.network.graphql.model.LearnCarouselSection
import com.landevo.app.network.graphql.model.LearnContentItem
import com.landevo.app.view.carousel.ContentCarouselItem

/**
 * Handles horizontal carousel item clicks.
 *
 * Looks up the section's content item with the clicked item's id and passes it on; clicks on
 * items that are not in the section are ignored.
 */
internal class CarouselItemClickHandler(
    /** Section-scoped lookup of selectable content. */
    private val section: LearnCarouselSection,
    private val onItemSelected: (LearnContentItem) -> Unit,
) : (ContentCarouselItem) -> Unit {
    /** As the learn landing content builds it: role 0 for a CAROUSEL_ONE section, 1 for a CAROUSEL_FIVE one (both alike). */
    constructor(role: Int, section: LearnCarouselSection, onItemSelected: (Any?) -> Any?) : this(section, { onItemSelected(it) })

    override fun invoke(clicked: ContentCarouselItem) {
        // Matches by id only. With duplicate ids the first item in the section wins, and an id not
        // in the section selects nothing.
        val item = section.items.firstOrNull { it.id == clicked.id }
        if (item != null) onItemSelected(item)
    }
}
