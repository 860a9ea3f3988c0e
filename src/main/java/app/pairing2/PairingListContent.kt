/*
 * Builds the rows of a lazy list in a fixed order: a header, one row per action string, then
 * optional loading, show-more and hint rows, and always a footer last. The instance is itself the
 * LazyListScope content lambda, so it can be passed directly as a lazy list's content.
 */
package app.pairing2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class PairingListContent(
    private val actions: List<String>,
    private val appState: Boolean,
    private val provider: (() -> Unit)?,
    private val showTabRow: Boolean,
    private val firstPlayable: String?,
    private val targetIndex: Int?,
    private val onItemClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item { PairingListHeader(firstPlayable, targetIndex, actions) }
        listScope.items(actions) { action -> PairingListItem(action, onItemClick) }
        if (appState) {
            // The loading row is added whenever appState is true, even for an empty list, and the
            // same flag hides the show-more entry below.
            listScope.item(content = PairingComposables.loadingItem)
        }
        // The "show more" entry only appears for a non-empty list that is not loading
        if (provider != null && !appState && actions.isNotEmpty()) {
            listScope.item { ShowMoreButton(provider) }
        }
        if (showTabRow) {
            listScope.item(content = PairingComposables.hintItem)
        }
        listScope.item(content = PairingComposables.footerItem)
    }
}
