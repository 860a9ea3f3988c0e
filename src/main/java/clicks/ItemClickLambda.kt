package clicks

import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.view.carousel.ContentCarouselItem
import learn.LearnSection

/**
 * Item clicks merged into one class; [kind] selects the body, [first] and [second] are its
 * captured values. Kind 1 is a tap on a learn section's carousel: the carousel shows copies of the
 * section's entries, so the section's own entry with the tapped item's id goes to the handler in
 * second.
 */
class ItemClickLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val item = p1 as ContentCarouselItem
                val entry = (first as LearnSection).items.first { (it as VerticalListData).id == item.id }
                (second as ((Any?) -> Any?)?)?.invoke(entry)
            }
        }
        return Unit
    }
}
