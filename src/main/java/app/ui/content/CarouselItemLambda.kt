/*
 * Callbacks for carousel and lazy-list code, selected by caseIndex. Case 0 maps a clicked
 * ContentCarouselItem back to its source item. The other cases register items.size entries with a
 * ListScope.
 */
package app.ui.content

import com.landevo.app.network.graphql.model.LearnContentItem
import com.landevo.app.view.carousel.ContentCarouselItem
import common.ListItemLambda
import lambdas.TrackedLambda
import lazylist.ListScope
import listitems.ItemTypeLambda

class CarouselItemLambda(
    @JvmField val items: List<*>,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?>, functions.Callback {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val item = p1 as ContentCarouselItem
                // Does a linear search for the first element with the same id, and every element
                // must be a LearnContentItem for the cast. If nothing matches, onItemClick is not
                // called.
                val match = items.firstOrNull { (it as LearnContentItem).id == item.id } as LearnContentItem?
                if (match != null) {
                    @Suppress("UNCHECKED_CAST")
                    (onItemClick as Function1<Any?, Any?>).invoke(match)
                }
                return Unit
            }

            1 -> {
                val scope = p1 as ListScope
                val size = items.size
                // This matches the else branch except for the numbers given to ItemTypeLambda (3
                // against 16) and ListItemLambda (0 against 2).
                scope.items(
                    size,
                    null,
                    ItemTypeLambda(3, items),
                    TrackedLambda(ListItemLambda(items, onItemClick, 0), true, 802480018),
                )
                return Unit
            }

            else -> {
                val scope = p1 as ListScope
                val size = items.size
                scope.items(
                    size,
                    null,
                    ItemTypeLambda(16, items),
                    TrackedLambda(ListItemLambda(items, onItemClick, 2), true, 802480018),
                )
                return Unit
            }
        }
    }
}
