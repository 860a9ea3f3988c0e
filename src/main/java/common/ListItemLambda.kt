package common

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landevo.app.network.graphql.model.LearnContentItem

/**
 * Item content of a lazy list of learn content (variants 0 and 2 alike): the item at the index shows
 * its title, and a tap hands the item to onItemClick.
 */
@Suppress("UNCHECKED_CAST")
class ListItemLambda(
    private val items: List<*>,
    private val onItemClick: Function1<*, *>,
    private val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    private val content: @Composable (LearnContentItem) -> Unit = { item ->
        Text(item.title, Modifier.clickable { (onItemClick as (Any?) -> Any?).invoke(item) })
    }

    /** scope, index, composer, changed (the compiled form of an item's content). */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(items[index as Int], composer, 0)
        return Unit
    }
}
