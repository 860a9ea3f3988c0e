package dashboard

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Z
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.m_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.components.LoadingContent
import app.home.ContentViewModel
import app.home.HomeLandingUiState
import app.home.PageComposables
import app.landing.IndexedTask
import carousel.CarouselData
import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.ContentCarousel1Module
import com.landevo.app.network.graphql.model.ContentCarousel4Module
import com.landevo.app.network.graphql.model.ContentCarousel5Module
import com.landevo.app.network.graphql.model.LandingFeatureContent5Module
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.view.carousel.ContentCarouselItem
import components.Carousels
import app.compose.ZendaTraViewModel
import app.grill.cache.GrillCache
import app.landing.DialogPhase
import app.landing.LandingViewModel
import app.ui.grill.GrillDetailScreen
import functions.Action
import functions.Callback

/**
 * The main screen's content under the bottom bar (the Scaffold's content lambda): the page of the
 * landing view model's selected tab, inside the Scaffold's bottom padding. That padding goes to
 * offsetState, so the grill overlay drawn over this content sits above the bottom bar.
 * indexState is the count of active grill players the overlay shows.
 */
class DashboardBody(
    private val offsetState: Z<Any?>,
    private val landing: LandingViewModel,
    private val viewModel: ZendaTraViewModel,
    private val context: Context,
    private val indexState: State<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Content(padding as PaddingValues) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }

    @Composable
    private fun Content(padding: PaddingValues) {
        val tab by landing.currentTab.collectAsState()
        val bottom = padding.calculateBottomPadding()
        SideEffect { offsetState.setValue(bottom.value) }
        Box(Modifier.fillMaxSize().padding(bottom = bottom)) {
            when (tab) {
                // The home tab: the CMS landing page (header, then the carousel modules).
                DialogPhase.HOME -> HomeFeed(home)
                // The grills tab: the grill list, whose cards open the grill's controls or its
                // Grill Care pages.
                DialogPhase.DALVETRO -> GrillDetailScreen(landing, openGrillControl, openZendaTra, currentComposer as m_2, 0)
                // The other tabs' pages (recipes, learn, shop) are not in this screen yet.
                else -> Unit
            }
        }
    }

    /** The home tab's view model, kept by the activity and handed to the landing view model (as LandingSetup does). */
    private val home: ContentViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[ContentViewModel::class.java].also { landing.contentViewModel = it }
    }

    /**
     * The home page as the home route lays it out: the page header (PageComposables kind 0), then
     * the carousel modules in the order carousel 1, carousel 4, feature content 5, carousel 5.
     */
    @Composable
    private fun HomeFeed(home: ContentViewModel) {
        val uiState by home.state.collectAsState()
        val state = uiState as HomeLandingUiState
        val heroVisible = remember { mutableStateOf<Any?>(true) }
        LoadingContent(state.isLoading, if (state.isError) "Error loading content" else null, { IndexedTask(3, home).invoke() }) {
            val content = state.content ?: return@LoadingContent
            LazyColumn {
                content.header?.let { header ->
                    item { PageComposables(header, state, Action {}, heroVisible, 0).invoke(this, currentComposer, 0) }
                }
                val carousels = content.carousel1Modules.map { (it as ContentCarousel1Module).let { m -> Triple(m.title, m.items, CarouselData.C1) } } +
                    content.carousel4Modules.map { (it as ContentCarousel4Module).let { m -> Triple(m.title, m.items, CarouselData.C4) } } +
                    content.landingFeatureContent5Modules.map { (it as LandingFeatureContent5Module).let { m -> Triple(m.title, m.items, CarouselData.C5) } } +
                    content.carousel5Modules.map { (it as ContentCarousel5Module).let { m -> Triple(m.title, m.items, CarouselData.C5) } }
                carousels.forEach { (title, nodes, style) ->
                    item {
                        val items = nodes.map { n: CarouselNodeResponse ->
                            ContentCarouselItem(n.id, n.title, n.thumbnailUrl, n.subtitle, n.author, n.youTubeLink, n.typename)
                        }
                        Carousels.show(title, items, style, openItem, null, null, true, 0L, 0L, 0L, currentComposer, 448, 992)
                    }
                }
            }
        }
    }

    /** A carousel item opens where its type lives: recipes on the recipes tab, learning content on the learn tab. */
    private val openItem = object : Callback {
        override fun invoke(item: Any?): Any? {
            val carouselItem = item as ContentCarouselItem
            when (CarouselNodeType.getFromString(carouselItem.typename)) {
                CarouselNodeType.LEARNING_CONTENT -> landing.navigateToLearn(carouselItem.id)
                CarouselNodeType.RECIPE, CarouselNodeType.RECIPE_LIST_ITEM -> landing.navigateToRecipe(carouselItem.id)
                else -> Unit
            }
            return Unit
        }
    }

    /** Opens the controls of the grill with the given uuid: it becomes the main grill and the dashboard shows. */
    private val openGrillControl = object : Callback {
        override fun invoke(uuid: Any?): Any? {
            GrillCache.selectGrill(uuid as String)
            viewModel.webViewToggler.setUiVisibility(true)
            return Unit
        }
    }

    /** Opens Grill Care for the grill model number given. */
    private val openZendaTra = object : Callback {
        override fun invoke(deviceId: Any?): Any? {
            ZendaTraViewModel.navigateToZendaTra(context, deviceId as Int)
            return Unit
        }
    }
}
