package app.landing

import app.analytics.AnalyticsTracker
import app.auth2.AuthApi
import app.grill.cache.Grill
import app.grill.ui.GrillPlayerViewModel
import articles.ArticleSummary
import app.learn2.LearnDetailsUiState
import app.learn2.LearnDetailsViewModel
import app.network.foundation.FoundationApi
import app.pairing.actions.PairingEventHandler
import app.ui.ActionCallback
import app.markdown.ScreenViewModel
import app.compose.ActionDispatcher
import com.landevo.app.learn.viewmodel.CarouselSection
import com.landevo.app.network.graphql.model.LearnContentItem
import com.landevo.app.network.graphql.model.LearningContentDetail
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.vertical_list.VerticalListItem
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * One function object whose behaviour is chosen by kind. Each branch casts arg and target to the
 * types it expects, so a kind paired with the wrong target fails with ClassCastException.
 *
 * Kinds 4 to 15, 17, 18, 20, 24, 26 and the former else kind (Compose lazy list, grid and pager
 * scrolling, item keys, layout coordinates, text selection semantics, scroll state, drawable
 * painting, Navigation's back stack, Apollo's SQL cache cursors and statements, OkHttp's web
 * socket) are library internals that the served libraries and stand-ins run themselves; kind 16
 * (sign-in failure) needs SignInViewModel and SignInErrorState and kind 25 (see-all carousel
 * response) needs SeeAllType, which exist nowhere. Nothing constructs ValueNode, so they are
 * taken out.
 */
class ValueNode(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The extra argument is accepted but never stored.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = arg as GrillPlayerViewModel
                // Players are matched by device uuid, not by object identity.
                player.grill.thing.uuid == (target as Grill).thing.uuid
            }
            1 -> {
                val receiver = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // Kinds 1 to 3 make the same two calls and differ only in where the title comes
                // from.
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, (target as LearnContentItem).title)
                Unit
            }
            2 -> {
                val receiver = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, (target as ArticleSummary).title)
                Unit
            }
            3 -> {
                val receiver = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, (target as VerticalListItem).title)
                Unit
            }
            19 -> {
                val detail = arg as LearningContentDetail
                val title = detail.title
                val imageUrl = detail.headerAssets.firstOrNull()?.image?.url ?: ""
                val categories = detail.categories ?: ""
                val articleModules = detail.articleModules
                val contentCarousels = detail.contentCarousels
                val viewModel = target as LearnDetailsViewModel
                val carouselItems = ArrayList<ContentCarouselItem>()
                // The flat list keeps items from every carousel in order, and empty carousels add
                // nothing to it.
                for (carousel in contentCarousels) {
                    for (node in carousel.items) {
                        carouselItems.add(
                            ContentCarouselItem(
                                node.id,
                                node.recipeMetaTitle ?: node.title,
                                node.thumbnailUrl ?: "",
                                typename = node.typename
                            )
                        )
                    }
                }
                val carouselSections = ArrayList<CarouselSection>()
                for (carousel in detail.contentCarousels) {
                    val sectionTitle = carousel.title ?: ""
                    val sectionItems = carousel.items.map { node ->
                        ContentCarouselItem(
                            node.id,
                            node.recipeMetaTitle ?: node.title,
                            node.thumbnailUrl ?: "",
                            typename = node.typename
                        )
                    }
                    // Carousels with no items get no section, so sections can be fewer than the
                    // carousels in detail.
                    if (sectionItems.isNotEmpty()) {
                        carouselSections.add(CarouselSection(sectionTitle, ArrayList(sectionItems)))
                    }
                }
                val articleId = detail.id
                val properties = HashMap<String, String>()
                properties["learn_article_id"] = articleId
                properties["learn_article_name"] = title
                properties["learn_article_image_url"] = imageUrl
                // The event is sent before the state update, with an empty image URL when there is
                // no header asset.
                AnalyticsTracker.trackEvent("Learn Detail", properties)
                val state = viewModel.stateFlow
                // Clears the loading flag, so this path ends loading and pull-to-refresh alike.
                state.value = (state.value as LearnDetailsUiState).copy(
                    learnData = detail,
                    title = title,
                    imageUrl = imageUrl,
                    categories = categories,
                    articleModules = articleModules,
                    contentCarousels = carouselItems,
                    carouselSections = carouselSections,
                    isLoading = false
                )
                Unit
            }
            21 -> {
                val error = arg as Throwable
                val wrapped = FoundationApi.wrapNetworkError(error)
                (target as ActionDispatcher).invoke(wrapped)
                Unit
            }
            22 -> {
                val error = arg as Throwable
                // The session-expired dialog is shown before the error is forwarded, for every
                // error this branch receives.
                AuthApi.showSessionExpiredDialog()
                val wrapped = FoundationApi.wrapNetworkError(error)
                (target as PairingEventHandler).invoke(wrapped)
                Unit
            }
            23 -> {
                val error = arg as Throwable
                val wrapped = FoundationApi.wrapNetworkError(error)
                (target as ActionCallback).invoke(wrapped)
                Unit
            }
            27 -> {
                // A null visibility value throws NullPointerException here.
                val visible = (arg as Boolean?)!!
                (target as ScreenViewModel<*>).updateGrillPadding(visible)
                Unit
            }
            28 -> {
                (target as io.reactivex.disposables.Disposable).dispose()
                Unit
            }
            // The other kinds are taken out (see the class comment).
            else -> Unit
        }
    }
}
