/*
 * Builds the home landing page in Compose and routes clicks from its vertical lists. HomeRoute
 * collects the view model's state and passes it, together with the activity, the navigation
 * controller and the callbacks, to ScreenContent2. HomeScreen wraps HomeCarousels in a loading,
 * error and retry frame and hosts a pairing dialog whose visibility is held in local state.
 * HomeCarousels turns HomeLandingContent into a header item followed by one lazy item per carousel
 * module. handleVerticalListItemClick picks a route or a full-screen video from the item's
 * typename, and logs failures instead of rethrowing them.
 */
package app.home

import K3.E_2
import K3.q_2
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Z
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.components.LoadingContent
import com.landevo.app.util.enumeration.CarouselNodeType as ListItemType
import app.markdown.AppColors
import app.markdown.MarkdownContainer
import com.landevo.app.burger.supers.BaseActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import carousel.CarouselData
import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.ContentCarousel1Module
import com.landevo.app.network.graphql.model.ContentCarousel4Module
import com.landevo.app.network.graphql.model.ContentCarousel5Module
import com.landevo.app.network.graphql.model.LandingFeatureContent5Module
import com.landevo.app.view.carousel.ContentCarouselItem
import components.Carousels
import app.ui.content.PairingDialog
import app.ui.content.ShopComposeLambda
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.util.MediaUrlResolver
import functions.Action
import com.landevo.app.burger.mediaplay.FullScreenVideoActivity
import n0.d_2
import timber.log.Timber
import java.net.URLEncoder

/**
 * Stateless apart from the dialog flag; all data and every action arrive as parameters from the
 * caller.
 */
@Composable
fun HomeScreen(
    uiState: HomeLandingUiState,
    onAvatarClick: () -> Unit,
    onCarouselItemClick: (carouselId: Any) -> Unit,
    onSeeAllClick: (carouselId: Any) -> Unit,
    onRetryClick: () -> Unit,
    onCategoryClick: (category: Any) -> Unit,
    onDebugPairingFlowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // Show pairing dialog state
  val showPairingDialog = remember { mutableStateOf(false) }
  
  // The screen background fills the whole area, so it shows even while loading or on error.
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(AppColors.screenBackground),
  ) {
    // While loading or on error, the carousels are replaced; an error passes a fixed message and
    // makes onRetryClick available.
    LoadingContent(
      uiState.isLoading,
      if (uiState.isError) "Error loading content" else null,
      onRetryClick
    ) {
      // onCategoryClick is not forwarded here; only the avatar, item and see-all callbacks reach
      // the carousels.
      HomeCarousels(uiState, onAvatarClick, onCarouselItemClick, onSeeAllClick)
    }
    
    // Show pairing dialog if triggered
    PairingDialog(
      visible = showPairingDialog.value,
      onDismiss = object : Action { override fun invoke(): Any? { showPairingDialog.value = false; return Unit } },
      onPairingFlowClick = object : Action { override fun invoke(): Any? = onDebugPairingFlowClick() },
      composer = currentComposer as androidx.compose.runtime.m_2,
      changed = 0
    )
  }
}

/**
 * The landing page under the loading state: the page header (PageComposables kind 0), then the
 * carousel modules in the order carousel 1, carousel 4, feature content 5, carousel 5; an item's
 * click goes to onCarouselItemClick, and a carousel with a next page gets a see-all (onSeeAllClick with its id).
 */
@Composable
private fun HomeCarousels(state: HomeLandingUiState, onAvatarClick: () -> Unit, onCarouselItemClick: (carouselId: Any) -> Unit, onSeeAllClick: (carouselId: Any) -> Unit) {
  // Remembered across recompositions and handed to the header composable, which can read or change
  // it.
  val heroVisible = remember { mutableStateOf<Any?>(true) }
  // While the state has no content yet, nothing is emitted, not even an empty list.
  val content = state.content ?: return
  // A new scroll-to-top trigger (a tap on the current Home tab) scrolls the page back to its first item.
  val listState = rememberLazyListState()
  LaunchedEffect(state.scrollToTopTrigger) { PageLoadCoroutine(state, listState).invoke(this) }
  // Holding listState outside the LazyColumn lets the LaunchedEffect above scroll this same list.
  LazyColumn(state = listState) {
    content.header?.let { header ->
      item { PageComposables(header, state, onAvatarClick, heroVisible, 0).invoke(this, currentComposer, 0) }
    }
    // Returns a click lambda only when more pages exist; for example, ("c1", false) gives null, so
    // that carousel shows no see-all, while ("c1", true) gives a lambda calling
    // onSeeAllClick("c1").
    val seeAll = { id: String, hasNextPage: Boolean -> if (hasNextPage) { { onSeeAllClick(id) } } else null }
    // Each module list is untyped, so every element is cast to its module class; an element of any
    // other type throws ClassCastException during composition.
    val carousels = content.carousel1Modules.map { (it as ContentCarousel1Module).let { m -> Triple(m.title, m.items, CarouselData.C1) to seeAll(m.id, m.hasNextPage) } } +
      content.carousel4Modules.map { (it as ContentCarousel4Module).let { m -> Triple(m.title, m.items, CarouselData.C4) to seeAll(m.id, m.hasNextPage) } } +
      content.landingFeatureContent5Modules.map { (it as LandingFeatureContent5Module).let { m -> Triple(m.title, m.items, CarouselData.F1_5) to seeAll(m.id, m.hasNextPage) } } +
      content.carousel5Modules.map { (it as ContentCarousel5Module).let { m -> Triple(m.title, m.items, CarouselData.C5) to seeAll(m.id, m.hasNextPage) } }
    // A carousel with an empty item list still gets its own item; nothing is filtered out here.
    carousels.forEach { (carousel, onSeeAll) ->
      val (title, nodes, style) = carousel
      // One lazy item per carousel, so off-screen carousels are not composed.
      item {
        // The response nodes are mapped to ContentCarouselItem each time this item composes; the
        // result is not remembered.
        val items = nodes.map { n: CarouselNodeResponse ->
          ContentCarouselItem(n.id, n.title, n.thumbnailUrl, n.subtitle, n.author, n.youTubeLink, n.typename)
        }
        // Forwards the title, items, style and both callbacks; the trailing literal arguments are
        // passed through unchanged.
        Carousels.show(title, items, style, onCarouselItemClick, onSeeAll, null, true, 0L, 0L, 0L, currentComposer, 448, 992)
      }
    }
  }
}

/**
 * The lint suppression covers the cast of LocalContext to an activity below.
 */
@SuppressLint("ContextCastToActivity")
@Composable
fun HomeRoute(
  homeViewModel: ContentViewModel,
  openGrillControl:(Any) -> Unit,
  onSearchWithCategory:(Any) -> Unit,
  navController: E_2,
) {

  // The context must be a BaseActivity; any other context makes the cast throw when this composes.
  val context = LocalContext.current
  val activity = context as BaseActivity

  // The returned State recomposes this route whenever the view model's state flow emits.
  val uiState = homeViewModel.state.collectAsState( )

  // The home graph (ScreenContent2 case 0: NavScreenLambda role 1) under the theme.
  MarkdownContainer {
    // Keyed on openGrillControl, so the wrapper is rebuilt only when that callback changes; a null
    // argument fails the cast to Any.
    val onProfileLink = remember(openGrillControl) { object : wd.c_2 { override fun invoke(p1: Any?): Any? = openGrillControl(p1 as Any) } }
    // The collected State and both callbacks are passed along as the types ScreenContent2 expects.
    ScreenContent2(homeViewModel, navController, context, uiState as Z<*>, activity, onSearchWithCategory as wd.c_2, onProfileLink).invoke(currentComposer, 0)
  }
}

/**
 * Navigates to the destination matching the type of the clicked vertical list item
 */
  fun handleVerticalListItemClick(
    activity: BaseActivity,
    item: VerticalListData,
    navController: E_2
  ) {


    // Every click is logged before validation, so rejected items still leave a trace.
    Timber.d("HomeNavigation: handleVerticalListItemClick called with item id='${item.id}' typename='${item.typename}'")

    // Ensure ID is present before attempting navigation
    if (item.id.isEmpty()) {
      // An empty id means no route can be built, so the click is dropped after a warning.
      Timber.w("HomeNavigation: Vertical list item ID is empty, cannot navigate. Item: $item")
      return
    }

    // The typename string decides the branch; a value with no matching type reaches the else
    // branch.
    val itemType = ListItemType.getFromString(item.typename)

    when (itemType) {
      // Handle recipe catalog items
      ListItemType.RECIPE -> {
        Timber
          .d("HomeNavigation: Handling recipe click from vertical list for ${item.id}")
        // Any exception while building or handing over the route is logged and swallowed, so a bad
        // item never crashes the click handler.
        try {
          // URL-encode the recipe ID for the route
          val encodedRecipeId = URLEncoder.encode(item.id, "UTF-8")
          // The id was URL-encoded with UTF-8 first, so "a b/c" becomes "a+b%2Fc" and a slash in
          // the id cannot add a route segment.
          val route = "recipe_details/$encodedRecipeId"
          Timber.d("HomeNavigation: Created route: $route")
          q_2.g(navController,route)
          Timber.d(
            "HomeNavigation: Vertical list navigation call completed successfully"
          )
        } catch (e: Exception) {
          Timber.e(
            e,
            "HomeNavigation: Error navigating to recipe ${item.id} from vertical list"
          )
        }
      }

      // Handle GarrerixTV items
      ListItemType.GARRERIX_TV -> {
        Timber
          .d("HomeNavigation: Handling GarrerixTV click from vertical list for ${item.id}")
        // Without a link there is nothing to play, so the click only logs a warning.
        if (item.youtubeLink.isNotEmpty()) {
          try {
            // Open full-screen video
            val urlToOpen = MediaUrlResolver.resolve(item.youtubeLink)
            // The resolved URL, not the raw link, is what the video activity receives.
            val intent =
              FullScreenVideoActivity.createIntent(activity, urlToOpen, 0, true)
            activity.startActivity(intent)
          } catch (e: Exception) {
            Timber.e(
              e,
              "HomeNavigation: Error opening GarrerixTV video ${item.id} from vertical list"
            )
          }
        } else {
          Timber
            .w("HomeNavigation: GarrerixTV item ${item.id} from vertical list has empty youtube URL")
        }
      }

      // Handle recipe author items
      ListItemType.RECIPE_AUTHOR -> {
        Timber
          .d("HomeNavigation: Handling recipe author click from vertical list for ${item.id}")
        try {
          // Unlike the recipe routes, the id goes into this route without URL encoding.
          val route = "chef/${item.id}"
          q_2.g(navController,route)
        } catch (e: Exception) {
          Timber.e(
            e,
            "HomeNavigation: Error navigating to chef profile ${item.id} from vertical list"
          )
        }
      }

      // Handle learning content topic items
      ListItemType.LEARNING_CONTENT -> {
        Timber.d("HomeNavigation: Handling learning content click from vertical list for ${item.id}")
        try {
          // Navigate to learning details page
          val route = "learn_details/${item.id}"
          Timber.d("HomeNavigation: Created route from vertical list: $route")
          q_2.g(navController,route)
          Timber
            .d("HomeNavigation: Vertical list learn navigation completed successfully")
        } catch (e: Exception) {
          Timber.e(
            e,
            "HomeNavigation: Error navigating to learning content ${item.id} from vertical list"
          )
        }
      }

      else -> {
        // Any unrecognised typename is treated as a recipe, so an item of a new type still opens
        // recipe_details with its encoded id.
        Timber.d(
          "HomeNavigation: Unknown item type ${item.typename} from vertical list - treating as recipe ${item.id}"
        )
        // Default to recipe navigation for unknown types
        try {
          val encodedRecipeId = URLEncoder.encode(item.id, "UTF-8")
          val route = "recipe_details/$encodedRecipeId"
          Timber.d("HomeNavigation: Created route for unknown type: $route")
          q_2.g(navController,route)
          Timber
            .d("HomeNavigation: Default recipe navigation completed for ${item.id}")
        } catch (e: Exception) {
          Timber.e(
            e,
            "HomeNavigation: Error navigating to recipe ${item.id} from vertical list (default case)"
          )
        }
      }
    }
  }

   /**
    * A top-level value, created once when this file's class is initialized and shared by every
    * caller.
    */
   val homeComposable = d_2(
    ShopComposeLambda(1),
    false,
    -1253912479
  )
