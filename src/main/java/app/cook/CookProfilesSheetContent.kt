package app.cook

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.actions.ActionHolder
import app.analytics.AnalyticsTracker
import app.pelralor.ProbeCookViewModel
import com.landevo.app.network.graphql.model.CookProtein
import com.landevo.app.network.graphql.model.PelraLor
import com.landevo.app.network.graphql.model.PopularCookProfile

/**
 * The cook setup sheet's pages wired to the view model. The view model's protein index counts
 * manual as 0, so the protein list position is one less. Choosing a protein, manual or a popular
 * profile moves to the setup page and shows the sheet's back button; going back returns to the
 * proteins.
 */
@Composable
fun CookProfilesSheetContent(
    pelraLor: PelraLor?,
    proteins: List<CookProtein>,
    popularProfiles: List<PopularCookProfile>,
    selectedProteinIndex: Int,
    temperature: Int,
    page: Int,
    probeName: String,
    viewModel: ProbeCookViewModel,
    isVisible: Boolean,
    navigator: ActionHolder,
    showBack: MutableState<Boolean>,
) {
    if (!isVisible) return
    val cutIndex by viewModel.cutIndex.collectAsState()
    val donenessIndex by viewModel.donenessIndex.collectAsState()
    // The bottom bar takes the lower third of the screen, in pixels.
    val bottomBarHeight = with(LocalDensity.current) { (LocalConfiguration.current.screenHeightDp / 3).dp.roundToPx() }
    cookProfilesContent(
        proteins = proteins,
        popularProfiles = popularProfiles,
        selectedProteinIndex = selectedProteinIndex - 1,
        selectedCutIndex = cutIndex,
        temperature = temperature,
        selectedDonenessIndex = donenessIndex,
        page = page,
        probeName = probeName,
        protein = viewModel.selectedProtein,
        bottomBarHeight = bottomBarHeight,
        isManual = selectedProteinIndex <= 0,
        onProteinSelected = { index ->
            viewModel.selectProtein(index + 1)
            viewModel.onPageChanged(1)
            showBack.value = true
        },
        onManualClick = {
            viewModel.selectProtein(0)
            viewModel.onPageChanged(1)
            showBack.value = true
        },
        onMoreClick = {
            viewModel.selectCustomProtein()
            viewModel.onPageChanged(1)
            showBack.value = true
        },
        onClose = { viewModel.dismissCookProfiles(navigator) },
        onCutSelected = { viewModel.selectCut(it) },
        onTempChange = { viewModel.setTargetTemp(it) },
        onProbeNameChange = { viewModel.setProbeName(it) },
        onTemperatureSelected = { index, setTemperature -> viewModel.selectDonenessLevel(index, setTemperature) },
        onBackPressed = {
            viewModel.onPageChanged(0)
            showBack.value = false
        },
        onCookPressed = { viewModel.startCook(pelraLor, temperature, navigator) },
        openWebView = { viewModel.openUsdaInfo() },
        onPageChanged = { viewModel.onPageChanged(it) },
        onProfileSelected = {
            viewModel.selectPopularProfile(it)
            showBack.value = true
        }
    )
}

/** The protein selection page was shown. */
fun logProteinSelectionShown() {
    AnalyticsTracker.trackEvent("Cook Setup Protein Selection Viewed", emptyMap())
}

/** The USDA temperature note was opened. */
fun logUsdaWarningShown() {
    AnalyticsTracker.trackEvent("Cook Setup USDA Warning Viewed", emptyMap())
}
