package app.landing

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.m_2
import app.shop.InitialStateProvider
import app.shop.ShopLandingUiState
import app.ui.content.ProductItem
import articles.ArticleSummary
import functions.Callback

/**
 * The landing pager's shop page (page 4): the shop category cards that ShopCategoryLoader put in
 * the shop view model's state, one ProductItem each; a card opens its link in the browser
 * (UrlLauncher kind 2). kind 0 is the only kind. Called as a composable lambda (composer, changed).
 */
class ShopTabContent(
    private val context: Context,
    private val shopViewModel: InitialStateProvider,
    private val state: State<*>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }

    @Composable
    private fun Content() {
        val uiState = state.value as ShopLandingUiState
        LazyColumn {
            uiState.categoryItems.forEach { card ->
                item { ProductItem(card, openLink, null, currentComposer as m_2, 0) }
            }
        }
    }

    private val openLink = object : Callback {
        override fun invoke(item: Any?): Any? = UrlLauncher(context, 2).invoke((item as ArticleSummary).link.toString())
    }
}
