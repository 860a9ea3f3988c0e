package app.browse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.runtime.DispatchTask
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Paragraph2

/**
 * The browse list of the home graph's see-all routes, in the compiled form the decompiled destinations
 * (app.home.RouteDestination) call it in: [type] picks the load (a carousel by [carouselId], saved recipes,
 * followed authors; see contentActionJob), the list shows the see-all state's title and items, a tap hands
 * the item (VerticalListData) to [onItemClick], and the back button calls [onBack]. As the list nears its end and a
 * next page exists, it asks for that page.
 */
object AdapterUtils {

    /** [viewModel] null (default bit 4) takes the screen's SeeAllViewModel from the store owner. */
    @JvmStatic
    fun BrowseList(
        type: ContentAction, carouselId: String?, viewModel: SeeAllViewModel?, onItemClick: Any?, onBack: Any?,
        composer: Any?, changed: Int, default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            BrowseList(type, carouselId, viewModel ?: viewModel<SeeAllViewModel>(), onItemClick as (Any?) -> Any?, onBack as () -> Any?)
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    @Composable
    private fun BrowseList(type: ContentAction, carouselId: String?, viewModel: SeeAllViewModel, onItemClick: (Any?) -> Any?, onBack: () -> Any?) {
        val context = LocalContext.current
        LaunchedEffect(type, carouselId) { contentActionJob(type, carouselId, viewModel, context).invoke(this) }
        val state by viewModel.uiStateFlow.collectAsState()
        LazyColumn(modifier = Modifier.padding(horizontal = 25.dp)) {
            item {
                IconButton(onClick = { onBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
                Header(text = state.title, type = HeaderType.H2)
                state.error?.let { Paragraph2(text = it) }
            }
            itemsIndexed(state.items) { index, item ->
                Header(text = item.title, modifier = Modifier.clickable { onItemClick(item) }, type = HeaderType.H4)
                // The list nears its end: the next page, if any (DispatchTask 23 loads saved recipes' next page).
                if (index == state.items.lastIndex && state.hasNextPage) LaunchedEffect(state.endCursor) { DispatchTask(23, viewModel).invoke() }
            }
        }
    }
}
