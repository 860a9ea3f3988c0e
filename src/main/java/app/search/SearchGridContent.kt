/*
 * Holds two builders: one fills a lazy grid with search results, and one returns the typing
 * handler for one box of a four-box code entry.
 */
package app.search

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.search.model.ContentMode as SearchMode
import com.landevo.app.content_search.enums.SearchState as SearchStatus
import com.landevo.app.content_search.model.SearchResult as SearchResultItem

/**
 * One grid item is added per result, keyed by its id, so ids must be unique within results. A
 * progress spinner is added last while more results load.
 */
fun searchGridContent(
    results: List<SearchResultItem>,
    status: SearchStatus,
    scrollOffset: Int,
    searchMode: SearchMode,
    onRecipeClick: (SearchResultItem) -> Unit,
    onSaveClick: (SearchResultItem) -> Unit
): LazyGridScope.() -> Unit = {
    items(
        count = results.size,
        key = { index -> results[index].id },
        itemContent = RecipeGridItem(results, scrollOffset, searchMode, onRecipeClick, onSaveClick)
    )
    if (status == SearchStatus.GETTING_MORE_RESULTS) {
        item { CircularProgressIndicator() }
    }
}

fun codeCharHandler(
    onCodeChange: (String) -> Unit,
    index: Int,
    focusRequesters: List<FocusRequester>,
    focusManager: FocusManager,
    onComplete: () -> Unit,
    code: String
): (String) -> Unit = { newChar ->
    // Rebuild the 4-character code with newChar placed at index
    val builder = StringBuilder()
    for (i in 0 until 4) {
        // Worked example: code "AB", index 3, newChar "C" gives A, B, "" (no character at 2), C,
        // so the result is "ABC". A multi-character newChar such as "XY" at index 0 of "ABCD"
        // gives "XYBCD", which take(4) cuts to "XYBC".
        if (i < index) {
            builder.append(code.getOrNull(i) ?: "")
        } else if (i == index) {
            builder.append(newChar)
        } else if (i > index) {
            builder.append(code.getOrNull(i) ?: "")
        }
    }
    val newCode = builder.toString().take(4)
    onCodeChange(newCode.uppercase())
    if (newChar.isNotEmpty() && index < 3) {
        // An empty newChar, as from a deletion, leaves focus where it is. focusRequesters needs at
        // least index + 2 entries here.
        focusRequesters[index + 1].requestFocus()
    } else if (newChar.isNotEmpty() && index == 3) {
        focusManager.clearFocus()
        // onComplete fires only when all four positions are filled. In the "ABC" example it does
        // not fire.
        if (newCode.length == 4) {
            onComplete()
        }
    }
}
