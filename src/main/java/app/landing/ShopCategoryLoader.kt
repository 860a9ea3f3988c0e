/*
 * Builds six fixed shop category cards from string and drawable resources and publishes them into
 * the shop view model's state flow. load reads the flow and creates one ArticleSummary per
 * category with a title, subtitle, image, tracked web link and link text. It then replaces the
 * current state with a copy whose categoryItems holds the list. The cards depend only on resources
 * and constant links, so each call yields the same list and overwrites what was published before.
 */
package app.landing

import android.content.Context
import android.net.Uri
import app.shop.InitialStateProvider
import app.shop.ShopLandingUiState
import articles.ArticleSummary
import com.landevo.app.R

/**
 * The context must be able to resolve the app's string and drawable resources; shopViewModel
 * provides the state flow that load updates.
 */
class ShopCategoryLoader(private val shopViewModel: InitialStateProvider, private val context: Context) {
    suspend fun load() {
        // The flow is written back at the end of load, and its current value must be a
        // ShopLandingUiState or the cast at publish time throws ClassCastException.
        val state = shopViewModel.stateFlow
        
        // getDrawable throws Resources.NotFoundException for an unknown id, and Uri.parse does not
        // validate the string, so a malformed link is only caught when it is opened.
        // imageDescription reuses the title string.
        val storeArticle = ArticleSummary(
            title = context.getString(R.string.shop_store_title),
            badge = null,
            subtitle = context.getString(R.string.shop_store_subtitle),
            image = context.getDrawable(R.drawable.store_locator_card_image),
            imageDescription = context.getString(R.string.shop_store_title),
            link = Uri.parse("https://www.grillshop.example/dealers?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_store_&utm_source_platform=android"),
            linkText = context.getString(R.string.find_a_dealer)
        )
        
        // Uses the same fields as the store card, with its own title, subtitle, drawable, link and
        // link text resources.
        val woodridgeArticle = ArticleSummary(
            title = context.getString(R.string.shop_woodridge_title),
            badge = null,
            subtitle = context.getString(R.string.shop_woodridge_subtitle),
            image = context.getDrawable(R.drawable.woodridge_card_image),
            imageDescription = context.getString(R.string.shop_woodridge_title),
            link = Uri.parse("https://www.grillshop.example/woodridge?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_woodridge_&utm_source_platform=android"),
            linkText = context.getString(R.string.shop_woodridge_link_text)
        )
        
        // Follows the same pattern, with badge left null like every card here.
        val pelletsArticle = ArticleSummary(
            title = context.getString(R.string.shop_pellets_title),
            badge = null,
            subtitle = context.getString(R.string.shop_pellets_subtitle),
            image = context.getDrawable(R.drawable.pellets_card_photo),
            imageDescription = context.getString(R.string.shop_pellets_title),
            link = Uri.parse("https://www.grillshop.example/wood-pellets?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_pellets_&utm_source_platform=android"),
            linkText = context.getString(R.string.shop_pellets_link_text)
        )
        
        // Follows the same pattern; only the resource ids and the link path differ from its
        // neighbours.
        val rubsArticle = ArticleSummary(
            title = context.getString(R.string.shop_rubs_title),
            badge = null,
            subtitle = context.getString(R.string.shop_rubs_subtitle),
            image = context.getDrawable(R.drawable.rubs_card_photo),
            imageDescription = context.getString(R.string.shop_rubs_title),
            link = Uri.parse("https://www.grillshop.example/rubs-spices?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_rubs_&utm_source_platform=android"),
            linkText = context.getString(R.string.shop_rubs_link_text)
        )
        
        // Follows the same pattern with the accessories resources and link.
        val accessoriesArticle = ArticleSummary(
            title = context.getString(R.string.shop_accessories_title),
            badge = null,
            subtitle = context.getString(R.string.shop_accessories_subtitle),
            image = context.getDrawable(R.drawable.accessories_card_photo),
            imageDescription = context.getString(R.string.shop_accessories_title),
            link = Uri.parse("https://www.grillshop.example/accessories?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_accessories_&utm_source_platform=android"),
            linkText = context.getString(R.string.shop_accessories_link_text)
        )

        // The last card built; its resources and link follow the same naming as the others.
        val apparelArticle = ArticleSummary(
            title = context.getString(R.string.shop_apparel_title),
            badge = null,
            subtitle = context.getString(R.string.shop_apparel_subtitle),
            image = context.getDrawable(R.drawable.apparel_card_image),
            imageDescription = context.getString(R.string.shop_apparel_title),
            link = Uri.parse("https://www.grillshop.example/apparel?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_apparel_&utm_source_platform=android"),
            linkText = context.getString(R.string.shop_apparel_link_text)
        )

        // The list order is the order the cards take in categoryItems, so the store card comes
        // first and apparel last. The copy that follows replaces only categoryItems and keeps
        // every other field of the current state unchanged.
        val resultItems = listOf(
            storeArticle,
            woodridgeArticle,
            pelletsArticle,
            rubsArticle,
            accessoriesArticle,
            apparelArticle
        )
        
        // Publish the shop category cards
        state.value = (state.value as ShopLandingUiState).copy(
            categoryItems = resultItems
        )
    }
}
