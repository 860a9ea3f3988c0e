/*
 * Sets semantics for a carousel item through SemanticsProperties, applying a role and the item's
 * title as content description.
 */
package app.pairing2

import com.landevo.app.view.carousel.ContentCarouselItem
import semantics.SemanticsProperties as Role4
import semantics.SemanticsScope

public class CarouselItemSemantics(
    val item: ContentCarouselItem,
    val variant: Int
) : (SemanticsScope) -> Unit {
    public override fun invoke(viewHolder: SemanticsScope) {
        // Variant 0 and every other variant make the same two calls, role 0 and item.title.
        when (variant) {
            0 -> {
                Role4.setRole(viewHolder, 0)
                Role4.setContentDescription(viewHolder, item.title)
            }

            else -> {
                Role4.setRole(viewHolder, 0)
                Role4.setContentDescription(viewHolder, item.title)
            }
        }
    }
}
