/*
 * Turns a ContentAction into a suspend block that starts the matching see-all load on the given
 * SeeAllViewModel. The block must run in a coroutine scope. Only the grill-care branch uses the
 * context.
 */
package app.browse

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the see-all load that matches [action]. */
fun contentActionJob(
    action: ContentAction,
    carouselId: String?,
    viewModel: SeeAllViewModel,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    when (action) {
        // A null carouselId makes this branch do nothing.
        ContentAction.CAROUSEL -> if (carouselId != null) {
            viewModel.requestCarousel(carouselId)
        }
        ContentAction.SAVED_RECIPES -> viewModel.requestSavedRecipes()
        ContentAction.FOLLOWING -> Hd.y_2.x(viewModel.viewModelScope, null, null, FollowingLoader(viewModel, null), 3)
        // The load is launched in viewModelScope, so it runs as a child of the view model's scope,
        // not the scope running this block.
        ContentAction.GRILL_CARE -> viewModel.viewModelScope.launch { viewModel.loadZendaTra(context) }
    }
}
