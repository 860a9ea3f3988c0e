// Stand-in for Jetpack Compose foundation's bring-into-view (a plain renderer): with no layout to scroll,
// a request has nothing to move and returns at once.
package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier

interface BringIntoViewRequester {
    suspend fun bringIntoView()
}

fun BringIntoViewRequester(): BringIntoViewRequester = object : BringIntoViewRequester {
    override suspend fun bringIntoView() = Unit
}

fun Modifier.bringIntoViewRequester(bringIntoViewRequester: BringIntoViewRequester): Modifier = this
