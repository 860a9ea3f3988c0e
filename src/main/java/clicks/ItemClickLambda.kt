package clicks

import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.view.carousel.ContentCarouselItem
import app.chef.model.ChefUiState

/**
 * Item clicks merged into one class; [kind] selects the body, [first] and [second] are its
 * captured values. Kind 1 is a tap on a chef profile's carousel: the carousel shows copies of the
 * chef's entries, so the profile's own entry with the tapped item's id goes to the handler in
 * second.
 */
class ItemClickLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val item = p1 as ContentCarouselItem
                val entry = (first as ChefUiState).content.first { (it as VerticalListData).id == item.id }
                (second as ((Any?) -> Any?)?)?.invoke(entry)
            }
        }
        return Unit
    }
}
