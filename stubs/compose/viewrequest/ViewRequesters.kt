// Stand-in for Jetpack Compose foundation's bring-into-view under the names package viewrequest gives them:
// ViewRequester is a BringIntoViewRequester (with no layout to scroll, a request returns at once), and
// ViewRequesters.attach the bringIntoViewRequester modifier.
package viewrequest

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier

class ViewRequester : BringIntoViewRequester {
    override suspend fun bringIntoView() = Unit
}

object ViewRequesters {
    @JvmStatic
    fun attach(modifier: Modifier, requester: BringIntoViewRequester): Modifier = modifier.bringIntoViewRequester(requester)
}
