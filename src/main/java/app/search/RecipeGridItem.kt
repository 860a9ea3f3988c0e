/*
 * Builds the item content for a lazy grid of search results. Each call to the returned lambda
 * looks up the result at the given index and maps it into VerticalListData. It then renders a
 * VerticalListItem that animates its placement and fades, and lifts it based on the scroll offset.
 * The save callback is passed for every item. The card click, the save button and the rating apply
 * only in RECIPE mode, and a rating of zero or below is passed as null.
 */
package app.search

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.components.VerticalListItem
import app.search.model.ContentMode as SearchMode
import com.landevo.app.content_search.model.SearchResult as SearchResultItem
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.util.Preferences
import app.animation.transition.A_2

/**
 * The index must lie within recipeItems, because it is read directly and an out-of-range index
 * throws.
 */
fun RecipeGridItem(
    recipeItems: List<SearchResultItem>,
    scrollOffset: Int,
    searchMode: SearchMode,
    onRecipeClick: (SearchResultItem) -> Unit,
    onSaveClick: (SearchResultItem) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = recipeItems[index]

    val lift by animateFloatAsState(
        targetValue = if (scrollOffset > 0) -24f else 0f,
        animationSpec = tween(durationMillis = 450, easing = A_2.a),
        label = "lift"
    )

    val data = VerticalListData(
        item.id,
        item.title,
        item.subtitle,
        "",
        item.imageUri.toString(),
        item.title,
        false,
        0.76307636F,
        showSaveButton = searchMode == SearchMode.RECIPE,
        isSaved = Preferences.isRecipeSaved(item.id),
        rating = if (searchMode == SearchMode.RECIPE && item.rating > 0f) item.rating.toFloat() else null
    )

    val onClick: (() -> Unit)? =
        if (searchMode == SearchMode.RECIPE) { { onRecipeClick(item) } } else null

    VerticalListItem(
        data,
        Modifier.animateItem(
            placementSpec = tween(durationMillis = 650, easing = A_2.a),
            fadeInSpec = spring(stiffness = 400f),
            fadeOutSpec = spring(stiffness = 400f)
        ).graphicsLayer {
            // The lift eases to -24 pixels over 450 ms when scrollOffset is positive, and back to
            // 0 when it is zero or negative.
            translationY = lift
        },
        { onSaveClick(item) },
        onClick
    )
}
