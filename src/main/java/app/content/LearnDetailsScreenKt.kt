package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.BackHeader
import app.components.RefreshableScreen
import app.learn2.LearnDetailsUiState
import app.learn2.LearnDetailsViewModel
import androidx.compose.runtime.Z
import app.markdown.AppColors.heroBackground as HeaderBackground
import app.markdown.AppColors.foreground as HeaderForeground
import app.markdown.AppColors.screenBackground as ScreenBackground
import app.markdown.AppDimens.topPadding as TopBarPadding
import app.pairing.actions.PairingComponentsKt
import timber.log.Timber

/**
 * The main entry point for the Learn Details screen.
 * It handles data loading, navigation, and passes state to the UI content.
 *
 * @param learnId The unique identifier for the learn article.
 * @param onBack Callback to handle the user's back navigation action.
 * @param onItemClick Callback for when a related item is clicked.
 * @param onVideoClick Callback for when a video is clicked.
 * @param onAuthorClick Callback for when the author is clicked.
 * @param viewModel The ViewModel that manages the screen's state and business logic.
 */
@Composable
fun LearnDetailsScreen(
    learnId: String,
    onBack: () -> Unit,
    onItemClick: (String) -> Unit = { },
    onVideoClick: (String) -> Unit = { },
    onAuthorClick: (String) -> Unit = { },
    viewModel: LearnDetailsViewModel = viewModel()
) {
    // Each new state from the view model triggers a recomposition of this screen.
    val learnDataState = viewModel.learnData.collectAsState()
    val learnData by learnDataState

    // Logs on every recomposition, not only on the first launch.
    Timber.d("LearnDetailsScreen: Composing for learnId: $learnId")

    // This effect triggers the data loading process when the screen is first launched.
    LaunchedEffect(learnId) {
        // Keyed on learnId, so loading restarts only when the id changes. The loader gets
        // learnData as it was when the effect launched, not later updates.
        LearnDetailsLoader(learnId, viewModel, learnDataState as Z<*>, null).invokeSuspend(Unit)
    }

    // Opens the web fallback whenever the state asks for it
    val context = androidx.compose.ui.platform.LocalContext.current
    // Runs on first composition and again each time the flag changes, in either direction. Each
    // run receives the learnData from that composition.
    LaunchedEffect(learnData.shouldFallbackToWeb) {
        OpenFallbackLinkEffect(context, learnDataState as Z<*>, null, object : wd.a_2 { override fun invoke() = onBack() }).invokeSuspend(Unit)
    }

    // The LearnDetailsContent composable is responsible for rendering the UI.
    LearnDetailsContent(
        learnData = learnData,
        learnId = learnId,
        onBack = onBack,
        onItemClick = onItemClick,
        onVideoClick = onVideoClick,
        onAuthorClick = onAuthorClick,
        viewModel = viewModel,
    )
}

/**
 * Renders the UI for the Learn Details screen based on the current state.
 * This composable handles the visibility of loading and error states.
 */
@Composable
fun LearnDetailsContent(
    learnData: LearnDetailsUiState,
    learnId: String,
    onBack: () -> Unit,
    onItemClick: (String) -> Unit,
    onVideoClick: (String) -> Unit,
    onAuthorClick: (String) -> Unit,
    viewModel: LearnDetailsViewModel? = null,
) {
    // The header sits outside RefreshableScreen, so back navigation stays reachable while loading
    // or showing an error.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
    ) {
        // Header with the back navigation
        Box(
            modifier = Modifier
                .background(HeaderBackground)
                .padding(top = TopBarPadding, bottom = 20.dp)
                .padding(horizontal = 20.dp)
        ) {
            BackHeader(
                modifier = Modifier.fillMaxWidth(),
                color = HeaderForeground,
                onBack = onBack,
            )
        }

        RefreshableScreen(
            isRefreshing = learnData.isLoading,
            errorMessage = learnData.error,
            onRefresh = { viewModel?.refresh(learnId) },
            modifier = Modifier.fillMaxSize(),
        ) {
            LearnDetailsBody(
                learnData = learnData,
                onVideoClick = onVideoClick,
                onItemClick = onItemClick,
                onAuthorClick = onAuthorClick,
            )
        }
    }
}

/**
 * The two screens in the compiled form their restart lambdas call them in (their arguments, then
 * the composer, the changed flags and the default bits: 4, 8 and 16 leave the item, video and
 * author clicks at their defaults, 32 the view model).
 */
object LearnDetailsScreenKt {
    @JvmStatic
    fun learnDetailsScreen(learnId: String, onBack: wd.a_2, onItemClick: wd.c_2?, onVideoClick: wd.c_2?, onAuthorClick: wd.c_2?,
                           viewModel: LearnDetailsViewModel?, composer: Any?, changed: Int, defaults: Int) {
        PairingComponentsKt.compose(composer) {
            val items: (String) -> Unit = { if (defaults and 4 == 0) onItemClick?.invoke(it) }
            val videos: (String) -> Unit = { if (defaults and 8 == 0) onVideoClick?.invoke(it) }
            val authors: (String) -> Unit = { if (defaults and 16 == 0) onAuthorClick?.invoke(it) }
            if (viewModel == null || defaults and 32 != 0) LearnDetailsScreen(learnId, { onBack() }, items, videos, authors)
            else LearnDetailsScreen(learnId, { onBack() }, items, videos, authors, viewModel)
        }
    }

    @JvmStatic
    fun learnDetailsContent(learnData: LearnDetailsUiState, learnId: String, onBack: () -> Unit, onItemClick: (Any?) -> Any?,
                            onVideoClick: (Any?) -> Any?, onAuthorClick: (Any?) -> Any?, viewModel: LearnDetailsViewModel?,
                            composer: Any?, changed: Int, defaults: Int) {
        PairingComponentsKt.compose(composer) {
            LearnDetailsContent(learnData, learnId, onBack, { onItemClick(it) }, { onVideoClick(it) }, { onAuthorClick(it) },
                if (defaults and 64 != 0) null else viewModel)
        }
    }
}

/**
 * LearnDetailsScreen as the navigation routes call it (composer and flags last): an article opens a
 * learn article, a recipe its details, an author the chef's page.
 */
fun learnDetailsScreen(
    learnId: String, onNavigateBack: () -> Unit, onNavigateToCollection: (String) -> Unit, onNavigateToContent: (String) -> Unit,
    onNavigateToSearch: (String) -> Unit, viewModel: LearnDetailsViewModel, composer: Any?, changed: Int, default: Int,
) = PairingComponentsKt.compose(composer) {
    LearnDetailsScreen(learnId, onNavigateBack, onNavigateToCollection, onNavigateToContent, onNavigateToSearch, viewModel)
}
