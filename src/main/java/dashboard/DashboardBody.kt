package dashboard

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Z
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.home.ContentViewModel
import app.home.HomeLandingUiState
import app.home.HomeScreen
import app.home.CarouselItemClickHandler
import app.home.NavigationCallback
import app.account.AccountScreenKt
import app.landing.LandingLambda
import app.util.SharedHelpers
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.landevo.app.burger.supers.BaseActivity
import app.landing.IndexedTask
import app.compose.ZendaTraViewModel
import app.landing.ActionHandler
import app.landing.DialogPhase
import app.landing.DisplayModeSync
import app.landing.MessageHandler
import app.landing.LandingViewModel
import app.landing.LandingContent
import app.landing.LandingSetup
import app.learn.LearnViewModel
import app.recipe.RecipeLandingViewModel
import app.shop.InitialStateProvider
import app.ui.grill.GrillDetailScreen
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import functions.Callback
import com.landevo.app.model.event.GrillSelectedEvent
import org.greenrobot.eventbus.EventBus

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
        val tabState = landing.currentTab.collectAsState()
        val bottom = padding.calculateBottomPadding()
        SideEffect { offsetState.setValue(bottom.value) }
        // The landing pager, one page per tab (in DialogPhase order), kept on the selected tab.
        val pager = rememberPagerState { DialogPhase.entries.size }
        LaunchedEffect(tabState.value) { DisplayModeSync(pager, tabState).sync() }
        Box(Modifier.fillMaxSize().padding(bottom = bottom)) {
          HorizontalPager(pager, userScrollEnabled = false) { page ->
            when (val tab = DialogPhase.entries[page]) {
                // The grills tab: the grill list, whose cards open the grill's controls or its
                // Grill Care pages.
                DialogPhase.DALVETRO -> GrillDetailScreen(landing, openGrillControl, openZendaTra, currentComposer as m_2, 0)
                // The home, recipes, learn and shop tabs: those pages of the landing pager (LandingContent kind 0);
                // the home page is the home graph (HomeRoute).
                DialogPhase.HOME, DialogPhase.RECIPES, DialogPhase.LEARN, DialogPhase.SHOP -> tabPages.invoke(null, tab.ordinal, currentComposer, 0)
                else -> Unit
            }
          }
        }
    }

    /** The home tab's view model, kept by the activity and handed to the landing view model (as LandingSetup does). */
    private val home: ContentViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[ContentViewModel::class.java].also { landing.contentViewModel = it }
    }

    /**
     * The landing pager's pages for the home, recipes, learn and shop tabs, over the activity's view models,
     * each tab with its own navigator; LandingSetup hands both to the landing view model, which keeps
     * the navigators while this body is remade on each recomposition of the Scaffold.
     */
    private val tabPages: LandingContent by lazy {
        val provider = ViewModelProvider(context as ViewModelStoreOwner)
        val recipes = provider[RecipeLandingViewModel::class.java]
        val learn = provider[LearnViewModel::class.java]
        val shop = provider[InitialStateProvider::class.java]
        val recipeNav = landing.onTabChanged as? K3.E_2 ?: navigator()
        val learnNav = landing.onDeviceChanged as? K3.E_2 ?: navigator()
        LandingSetup(landing, home, recipes, learn, shop, recipeNav, learnNav, landing.onSessionChanged ?: navigator()).invoke()
        // A tap on the current Home tab pops the home navigator back to "home" (TabClickHandler).
        val homeNav = landing.appNavigatorHome as? K3.E_2 ?: navigator().also { landing.appNavigatorHome = it }
        LandingContent(home, openGrillControl, landing, homeNav, recipes, recipeNav, learn, learnNav, shop, context, openZendaTra)
    }

    /** A tab's navigator, with the Compose navigator its NavHost's composable routes need. */
    private fun navigator() = K3.E_2(context).apply { navigatorProvider.addNavigator(androidx.navigation.compose.ComposeNavigator()) }

    /**
     * Shows the dashboard of the grill with the given uuid: it becomes the main grill and the dashboard shows
     * (ActionHandler kind 0, from the list); the dashboard's controls and menu open a Wi-Fi grill's control screen,
     * so a grill without Wi-Fi opens its own control screen here.
     */
    private val openGrillControl = object : Callback {
        override fun invoke(uuid: Any?): Any? {
            ActionHandler(viewModel, 0).invoke(uuid as String)
            // The control screens read the selection from the sticky event (as MainActivity.moveToGrillControls posts
            // it); a grill that the old cache holds under its DTO id is not a Wi-Fi grill.
            val nonWiFire = com.landevo.app.grill.mqtt.GrillCache.getInstance().getNonWifireGrill(uuid)?.isWifire == false
            if (!nonWiFire) return Unit
            EventBus.getDefault().postSticky(GrillSelectedEvent(uuid, !nonWiFire, !nonWiFire))
            context.startActivity(BaseGrillRelatedActivity.createGrillControlIntent(context, nonWiFire))
            return Unit
        }
    }

    /** Opens Grill Care for the grill model number given. */
    private val openZendaTra = MessageHandler(viewModel, context, 0)
}
