/*
 * Builds the Compose UI for setting up a probe cook: a sheet for naming a probe and picking or
 * stopping its temperature, a two-page pager that goes from popular profiles to cut, doneness and
 * temperature choice, a loader that requests cook profiles with a GraphQL query, and a probe guide
 * sheet. The entry composables collect ProbeCookViewModel flows as state and pass plain values
 * down to composables that take only parameters; user actions come back up through lambdas that
 * call view model methods. The pager page is held both in the view model and in a PagerState, and
 * paired effects keep the two in step. Celsius versus Fahrenheit is read from GrillCache.mainGrill
 * each time a slider is built.
 */
package app.cook

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.pelralor.PersistedCook
import app.pelralor.ProbeCookViewModel
import app.grill.cache.GrillCache
import com.landevo.app.R
import com.landevo.app.network.graphql.GraphQlService as ApolloProvider
import db.TemperatureAccessory as Probe
import app.graphql.CookProfilesQuery
import app.ui.common.CutCard
import app.ui.common.DonenessLevelRow
import app.ui.common.PersistedCookSummary
import app.ui.common.PopularCookProfilesRow
import app.ui.common.ProbeNameField
import app.ui.common.ProteinSelectionGrid
import app.ui.components.AppBottomSheet
import app.ui.components.AppCheckbox
import app.ui.components.ConfirmDialog
import app.ui.components.PelraLorSurface
import app.ui.components.GuideAnimation
import app.ui.components.InfoBottomSheet
import app.components.PrimaryButton
import app.ui.components.SheetHeader
import app.ui.components.TemperatureSlider
import app.ui.components.TipCard
import app.ui.components.UriImage
import app.modifiers.bottomBorder
import app.markdown.AppColors
import app.markdown.AppDimens
import theme.BodyText
import app.markdown.TypographyStyles.CaptionText
import theme.StyledText
import app.markdown.AppTextStyle
import app.ui.theme.backgroundGradientColor
import com.google.android.gms.internal.measurement.G1_2
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.CookProtein
import com.landevo.app.network.graphql.model.PopularCookProfile
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows either the summary of a persisted cook or a name field, then a temperature slider and
 * Stop/Start buttons. The slider's value lives in a local remembered int seeded from temperature
 * on first composition. Every change is reported through onTemperatureChange before the local copy
 * is updated. The stop dialog can be opened by the caller's showStopDialog flag or by the card's
 * own confirmStop flag.
 */
@Composable
fun probeCookCard(
    probe: Probe?,
    cook: PersistedCook?,
    name: String,
    temperature: Int,
    isCelsius: Boolean,
    showStopDialog: Boolean,
    onDismissStopDialog: () -> Unit,
    onStopCook: () -> Unit,
    onTemperatureChange: (Int) -> Unit,
    onStart: () -> Unit,
    onClose: () -> Unit,
    onNameChange: (String) -> Unit
) {
    // remember keeps the first temperature passed in, so later changes to the temperature
    // parameter do not move the slider by themselves.
    val temperatureState = remember { mutableIntStateOf(temperature) }
    val confirmStop = remember { mutableStateOf(false) }
    if (cook != null) {
        val target = cook.displayTemp
        if (target != null) {
            temperatureState.intValue = target.toDouble().toInt()
        }
    }
    Column(Modifier.background(AppColors.background)) {
        SheetHeader(title = probe?.label ?: "Probe", onClose = { onClose() })
        if (cook != null) {
            PersistedCookSummary(cook)
        } else {
            // An empty name gets a hint
            val placeholder = if (name != "") "" else stringResource(R.string.probe_name_placeholder)
            ProbeNameField(value = name, onValueChange = onNameChange, placeholder = placeholder)
        }
        Spacer(Modifier.height(16.dp))
        Column(Modifier.padding(horizontal = AppDimens.horizontalPadding, vertical = 16.dp)) {
            TemperatureSlider(
                value = temperatureState.intValue,
                isCelsius = isCelsius,
                onValueChange = {
                    onTemperatureChange(it)
                    temperatureState.intValue = it
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.horizontalPadding)
                .padding(top = 32.dp)
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Stop button never stops the cook directly; it only raises confirmStop so that
            // the ConfirmDialog below asks first.
            PrimaryButton(
                text = stringResource(R.string.cook_stop_button),
                modifier = Modifier.weight(1f),
                onClick = { confirmStop.value = true },
                secondary = true,
                textColor = Color.White
            )
            Spacer(Modifier.width(12.dp))
            PrimaryButton(
                text = stringResource(R.string.start_cook_label),
                modifier = Modifier.weight(1f),
                onClick = onStart
            )
        }
    }
    // Confirming calls `onStopCook`; dismissing or tapping outside
    // both go to `onDismissStopDialog`.
    if (showStopDialog || confirmStop.value) {
        // Every button path clears confirmStop before calling the parent, so the dialog closes
        // even if the parent's own flag is already false.
        ConfirmDialog(
            title = stringResource(R.string.cook_stop_title),
            message = stringResource(R.string.cook_stop_message),
            firstButtonText = stringResource(R.string.cook_stop_button),
            secondButtonText = stringResource(R.string.cook_stop_dismiss),
            onFirstButtonClick = {
                confirmStop.value = false
                onStopCook()
            },
            onSecondButtonClick = {
                confirmStop.value = false
                onDismissStopDialog()
            },
            onDismissRequest = {
                confirmStop.value = false
                onDismissStopDialog()
            },
            stackedButtons = false
        )
    }
}

/**
 * Bottom sheet wrapper that feeds probeCookCard from the view model and keeps the temperature that
 * Start will send. temperatureState begins at targetTemp, takes any displayTemp from the active
 * cook, and follows the slider through onTemperatureChange. Start passes that value to startCook
 * together with pelraLor and the navigator value. Stop clears the sheet's dialog flag and then
 * calls stopCook with the probe from findProbe.
 */
@Composable
fun pelraLorSheet(viewModel: ProbeCookViewModel, onDismiss: () -> Unit) {
    val isVisible by viewModel.isPelraLorVisible.collectAsState()
    val persistedCook by viewModel.activeCook.collectAsState()
    val temperature by viewModel.targetTemp.collectAsState()
    val temperatureState = remember { mutableIntStateOf(temperature) }
    // isDualMode() is compared to false, so a null mainGrill gives null == false, which is false,
    // and the slider shows Fahrenheit. Only a grill reporting false selects Celsius.
    val isCelsius = GrillCache.mainGrill?.isDualMode() == false
    val probeName by viewModel.cookName.collectAsState()
    val probe = viewModel.findProbe
    val pelraLor by viewModel.pelraLor.collectAsState()
    val navigator = com.bumptech.glide.e_2.w()
    val showStopDialog = remember { mutableStateOf(false) }
    // This runs on every recomposition, just as in probeCookCard, so an active cook's displayTemp
    // wins over any slider value whenever the sheet recomposes.
    persistedCook?.displayTemp?.let {
        temperatureState.intValue = it.toDouble().toInt()
    }
    AppBottomSheet(
        visible = isVisible,
        onDismiss = onDismiss,
        title = stringResource(R.string.cook_profile_sheet_title),
        fullHeight = true
    ) {
        probeCookCard(
            probe = probe,
            cook = persistedCook,
            name = probeName,
            temperature = temperature,
            isCelsius = isCelsius,
            showStopDialog = showStopDialog.value,
            onDismissStopDialog = { showStopDialog.value = false },
            onStopCook = {
                showStopDialog.value = false
                viewModel.stopCook(probe)
            },
            onTemperatureChange = { temperatureState.intValue = it },
            onStart = { viewModel.startCook(pelraLor, temperatureState.intValue, navigator) },
            onClose = { viewModel.hidePelraLor() },
            onNameChange = { viewModel.setProbeName(it) }
        )
    }
}

/**
 * First pager page. It shows a protein grid with manual and more entries above a row of popular
 * profiles, all inside one vertical scroll. The selection callbacks are passed through unchanged,
 * so the caller decides what each choice does.
 */
@Composable
fun popularCookProfiles(
    proteins: List<CookProtein>,
    popularProfiles: List<PopularCookProfile>,
    selectedIndex: Int,
    onProteinSelected: (Int) -> Unit,
    onManualClick: () -> Unit,
    onMoreClick: () -> Unit,
    onClose: () -> Unit,
    onProfileSelected: (PopularCookProfile) -> Unit,
    isManualSelected: Boolean
) {
    val scrollState = rememberScrollState()
    // Keyed on Unit, so the analytics call runs once each time this page enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        logProteinSelectionShown()
    }
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        SheetHeader(title = stringResource(R.string.cook_profiles_popular_title), onClose = { onClose() })
        ProteinSelectionGrid(
            proteins = proteins,
            selectedIndex = selectedIndex,
            onProteinSelected = onProteinSelected,
            onManualClick = onManualClick,
            onMoreClick = onMoreClick,
            isManualSelected = isManualSelected
        )
        PopularCookProfilesRow(popularProfiles, onProfileSelected)
    }
}

/**
 * Two-page HorizontalPager. Page 0 lists popular profiles and page 1 is the cut and temperature
 * screen. page is the outside source of truth, and pagerState follows it. On page 1 the cut comes
 * from protein.cuts at selectedCutIndex, or null if the protein is null or the index is out of
 * range, because getOrNull returns null there.
 */
@Composable
fun cookProfilesContent(
    proteins: List<CookProtein>,
    popularProfiles: List<PopularCookProfile>,
    selectedProteinIndex: Int,
    selectedCutIndex: Int,
    temperature: Int,
    selectedDonenessIndex: Int,
    page: Int,
    probeName: String,
    protein: CookProtein?,
    bottomBarHeight: Int,
    isManual: Boolean,
    onProteinSelected: (Int) -> Unit,
    onManualClick: () -> Unit,
    onMoreClick: () -> Unit,
    onClose: () -> Unit,
    onCutSelected: (CookCut) -> Unit,
    onTempChange: (Int) -> Unit,
    onProbeNameChange: (String) -> Unit,
    onTemperatureSelected: (Int, Boolean) -> Unit,
    onBackPressed: () -> Unit,
    onCookPressed: () -> Unit,
    openWebView: (Boolean) -> Unit,
    onPageChanged: (Int) -> Unit,
    onProfileSelected: (PopularCookProfile) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The lambda fixes the page count at 2, so page indices are only 0 and 1.
    val pagerState = rememberPagerState(initialPage = page) { 2 }
    // When the outside page changes, for example the view model moves to 1, the pager animates
    // there. The check skips the animation when a swipe has already put the pager on that page.
    LaunchedEffect(page) {
        if (pagerState.currentPage != page) {
            pagerState.animateScrollToPage(page)
        }
    }
    // Reports swipes upward. Trace: page is 0 and the user swipes, so currentPage becomes 1; 1 !=
    // 0, so onPageChanged(1) runs. Once page becomes 1, the effect above sees currentPage == 1 and
    // does nothing, which keeps the two effects from driving each other back and forth.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != page) {
            onPageChanged(pagerState.currentPage)
        }
    }
    PelraLorSurface {
        HorizontalPager(state = pagerState) { pageIndex ->
            if (pageIndex == 0) {
                popularCookProfiles(
                    proteins = proteins,
                    popularProfiles = popularProfiles,
                    selectedIndex = selectedProteinIndex,
                    onProteinSelected = onProteinSelected,
                    onManualClick = onManualClick,
                    onMoreClick = onMoreClick,
                    onClose = onClose,
                    onProfileSelected = onProfileSelected,
                    isManualSelected = isManual
                )
            } else {
                pelraLorScreen(
                    cut = protein?.cuts?.getOrNull(selectedCutIndex),
                    protein = protein,
                    temperature = temperature,
                    selectedDonenessIndex = selectedDonenessIndex,
                    isManual = isManual,
                    probeName = probeName,
                    onProbeNameChange = onProbeNameChange,
                    bottomBarHeight = bottomBarHeight,
                    onCutSelected = onCutSelected,
                    onTempChange = onTempChange,
                    onTemperatureSelected = onTemperatureSelected,
                    onBackPressed = {
                        scope.launch { pagerState.animateScrollToPage(0) }
                        onBackPressed()
                    },
                    onClosePressed = onClose,
                    onCookPressed = onCookPressed,
                    openWebView = openWebView,
                    scrollToSelectedCut = pagerState.currentPage == 1
                )
            }
        }
    }
}

/**
 * Top-level cook profiles sheet. It starts the profiles request, keeps its own PagerState in step
 * with the view model page, and chooses what a dismiss does based on showBack. The sheet body is
 * handed to CookProfilesSheetContent together with the collected values, the view model and the
 * showBack state.
 */
@Composable
fun cookProfilesLoader(viewModel: ProbeCookViewModel) {
    val profilesRequested = remember { mutableStateOf(false) }
    val showBack = remember { mutableStateOf(false) }
    val isVisible by viewModel.isPelraLorVisible.collectAsState()
    val proteins by viewModel.proteins.collectAsState()
    val popularProfiles by viewModel.popularCookProfiles.collectAsState()
    val selectedProteinIndex by viewModel.proteinIndex.collectAsState()
    val temperature by viewModel.targetTemp.collectAsState()
    val page by viewModel.page.collectAsState()
    val pelraLor by viewModel.pelraLor.collectAsState()
    val probeName by viewModel.cookName.collectAsState()
    val navigator = com.bumptech.glide.e_2.w()
    // A second PagerState that is also limited to two pages. Unlike cookProfilesContent, it jumps
    // to the page with scrollToPage instead of animating.
    val pagerState = rememberPagerState(initialPage = page) { 2 }
    LaunchedEffect(page) {
        pagerState.scrollToPage(page)
    }
    // The currentPage != page guard means the view model hears only about changes it did not cause
    // itself.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != page) {
            viewModel.onPageChanged(pagerState.currentPage)
        }
    }
    // The profiles are requested once per composition
    if (!profilesRequested.value) {
        // The unit flag is read when the request is built and captured by the success lambda, so
        // profiles are converted with the unit in effect at that moment.
        val isCelsius = GrillCache.mainGrill?.isDualMode() == false
        Timber.i("cookProfiles")
        // Each step takes the previous one as input: a call for CookProfilesQuery on the shared
        // Apollo client, a CacheFirst fetch policy applied to it, a wrapper around execute() used
        // with the io scheduler, then the Android main thread scheduler, then a map to
        // dataOrThrow() and finally to the cookProfiles field.
        val profilesCall = io.sentry.clientreport.d_2(ApolloProvider.client, CookProfilesQuery())
        A5.p_2.b(profilesCall, A5.g_2.CacheFirst)
        val single = io.sentry.config.a_2.D { profilesCall.execute() }.d(io.reactivex.schedulers.Schedulers.io())
        val mainThreadSingle = Wc.c_2(single, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1)
        // Apollo's dataOrThrow throws when the response has no data, so a response made only of
        // errors does not go on to the cookProfiles mapping.
        val dataSingle = Tc.b_2(0, mainThreadSingle) { response -> response.dataOrThrow() }
        val profiles = Tc.b_2(1, dataSingle) { data -> data.cookProfiles }.d()
        // Results go to onCookProfilesLoaded with the captured unit flag; any error is only logged
        // through Timber, and the view model is not told.
        val disposable = profiles.subscribe(
            { result -> viewModel.onCookProfilesLoaded(result, isCelsius) },
            { error -> Timber.e(error) }
        )
        // The subscription is added to the view model's disposables so that whatever clears that
        // collection can dispose of it. A null result is simply not tracked.
        if (disposable != null) {
            viewModel.disposables.add(disposable)
        }
        // Setting the flag after subscribing keeps the request from repeating on recomposition.
        // Because the flag is remembered, it resets and a new request is made if this composable
        // leaves composition and comes back.
        profilesRequested.value = true
    }
    AppBottomSheet(
        visible = isVisible,
        onDismiss = {
            if (showBack.value) {
                showBack.value = false
            } else {
                viewModel.dismissCookProfiles(navigator)
            }
        },
        title = stringResource(R.string.cook_profiles_popular_title),
        showBackButton = showBack.value
    ) {
        CookProfilesSheetContent(
            pelraLor = pelraLor,
            proteins = proteins,
            popularProfiles = popularProfiles,
            selectedProteinIndex = selectedProteinIndex,
            temperature = temperature,
            page = page,
            probeName = probeName,
            viewModel = viewModel,
            isVisible = isVisible,
            navigator = navigator,
            showBack = showBack
        )
    }
}

/**
 * Full-screen guide body: a close icon, an optional Lottie animation, title, description, tip
 * card, a "don't show again" checkbox row and a confirm button. It holds no state of its own; the
 * checkbox value comes in as dontShowAgain, and every toggle goes out through
 * onDontShowAgainChange.
 */
@Composable
fun probeInfoBlock(
    title: String,
    description: String,
    tipLabel: String,
    tipDetail: String,
    lottieFile: String?,
    dontShowAgain: Boolean,
    onDontShowAgainChange: (Boolean) -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(AppDimens.topPadding))
        Box(Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding)) {
            Icon(
                imageVector = com.bumptech.glide.c_2.s(),
                contentDescription = stringResource(R.string.cook_info_description),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clickable { onClose() }
                    .size(24.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.height(12.dp))
        // A null lottieFile simply skips the animation, and the text starts right below the
        // spacer.
        if (lottieFile != null) {
            GuideAnimation(lottieFile, Modifier.fillMaxWidth())
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.horizontalPadding)
                .padding(top = 16.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            StyledText(title, color = Color.White, style = AppTextStyle.H4)
            Spacer(Modifier.height(16.dp))
            BodyText(
                description,
                Modifier.padding(bottom = 24.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 16
            )
            TipCard(tipLabel, tipDetail)
            Spacer(Modifier.weight(1f))
            // Tapping anywhere on the row sends the inverse of the current value, the same result
            // as tapping the checkbox, so the whole label works as a tap target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .clickable { onDontShowAgainChange(!dontShowAgain) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppCheckbox(
                    checked = dontShowAgain,
                    onCheckedChange = onDontShowAgainChange,
                    checkedColor = AppColors.checkboxChecked,
                    uncheckedColor = AppColors.checkboxUnchecked,
                    checkmarkColor = AppColors.checkmark
                )
                BodyText(
                    stringResource(R.string.cook_info_message),
                    Modifier.padding(start = 8.dp),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 16
                )
            }
            PrimaryButton(text = stringResource(R.string.got_it_label), onClick = onConfirm)
        }
    }
}

/**
 * Binds the view model's guide flows to InfoBottomSheet and probeInfoBlock. The sheet can be
 * visible while the guide is loading; in that case only the title shows, and the body is left out
 * until guideLoading is false. Close, confirm and sheet dismiss all call hideProbeGuide.
 */
@Composable
fun probeGuideSection(viewModel: ProbeCookViewModel) {
    val isVisible by viewModel.guideVisible.collectAsState()
    val isLoadingGuide by viewModel.guideLoading.collectAsState()
    val probeGuide by viewModel.probeGuide.collectAsState()
    val dontShowAgain by viewModel.dontShowAgain.collectAsState()
    // A null guide or field becomes an empty string, so the texts passed below are never null. An
    // empty value also stays empty.
    val title = probeGuide?.title?.takeIf { it.isNotEmpty() } ?: ""
    val description = probeGuide?.description?.takeIf { it.isNotEmpty() } ?: ""
    val label = probeGuide?.tip?.label?.takeIf { it.isNotEmpty() } ?: ""
    val detail = probeGuide?.tip?.detail?.takeIf { it.isNotEmpty() } ?: ""
    // Angle brackets are removed anywhere in the name, so "<guide.json>" becomes "guide.json". A
    // null guide or file stays null, and the animation is then skipped.
    val lottieFile = probeGuide?.lottieFile?.replace("<", "")?.replace(">", "")
    InfoBottomSheet(
        visible = isVisible,
        onDismiss = { viewModel.hideProbeGuide() },
        title = title
    ) {
        if (!isLoadingGuide) {
            probeInfoBlock(
                title = title,
                description = description,
                tipLabel = label,
                tipDetail = detail,
                lottieFile = lottieFile,
                dontShowAgain = dontShowAgain,
                onDontShowAgainChange = { viewModel.onDontShowAgainChanged(it) },
                onClose = { viewModel.hideProbeGuide() },
                onConfirm = { viewModel.hideProbeGuide() }
            )
        }
    }
}

/**
 * Second pager page, where the user picks a cut, doneness and temperature and then starts the
 * cook. The cut row and doneness list appear only when isManual is false. A fixed bottom overlay
 * holds the Start button and the USDA note over the scrolling content. Doneness choices go out
 * through onTemperatureSelected as an index plus a flag: true for a tap on a row, false for a
 * match found from the slider.
 */
@Composable
fun pelraLorScreen(
    cut: CookCut?,
    protein: CookProtein?,
    temperature: Int,
    selectedDonenessIndex: Int,
    isManual: Boolean,
    probeName: String,
    onProbeNameChange: (String) -> Unit,
    bottomBarHeight: Int,
    onCutSelected: (CookCut) -> Unit,
    onTempChange: (Int) -> Unit,
    onTemperatureSelected: (Int, Boolean) -> Unit,
    onBackPressed: () -> Unit,
    onClosePressed: () -> Unit,
    onCookPressed: () -> Unit,
    openWebView: (Boolean) -> Unit,
    scrollToSelectedCut: Boolean
) {
    val showUsdaDialog = remember { mutableStateOf(false) }
    val showNameField = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Always enabled while this page is composed, so system back is handled here. It clears focus
    // first so that an open keyboard from the name field closes before the parent reacts.
    BackHandler(enabled = true) {
        focusManager.clearFocus()
        onBackPressed()
    }
    Box(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.bottomBorder(1.dp, AppColors.cardBackground)) {
                    Box(Modifier.fillMaxWidth().padding(AppDimens.horizontalPadding)) {
                        Icon(
                            imageVector = G1_2.p(),
                            contentDescription = stringResource(R.string.cook_close_description),
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .clickable { onBackPressed() },
                            tint = Color.White
                        )
                        Row(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (protein != null) {
                                UriImage(
                                    uri = Uri.parse(protein.icon),
                                    contentDescription = protein.name,
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(Color.White),
                                    contentScale = ContentScale.Fit,
                                    animate = false
                                )
                            }
                            // The manual title is a fixed literal. Otherwise the protein name is
                            // uppercased with Locale.ROOT so that the result does not depend on
                            // the device locale, and the string resource covers a null protein.
                            val title = if (isManual) {
                                "Manual"
                            } else {
                                protein?.name?.uppercase(Locale.ROOT) ?: stringResource(R.string.cook_protein_default)
                            }
                            StyledText(title, color = Color.White, style = AppTextStyle.H5)
                        }
                        Icon(
                            imageVector = com.bumptech.glide.c_2.s(),
                            contentDescription = stringResource(R.string.cook_info_description),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .clickable { onClosePressed() },
                            tint = Color.White
                        )
                    }
                }
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    Spacer(Modifier.height(20.dp))
                    if (!isManual) {
                        val listState = rememberLazyListState()
                        val scope = rememberCoroutineScope()
                        // Keyed on the flag, so each time it becomes true the row scrolls to
                        // the selected cut.
                        LaunchedEffect(scrollToSelectedCut) {
                            // indexOfFirst gives -1 when the cut is null or not in the list;
                            // coerceAtLeast(0) turns that into a scroll to the first item. For
                            // example, with cuts [A, B, C] and cut B the row scrolls to item 1.
                            if (scrollToSelectedCut) {
                                val selected = protein?.cuts.orEmpty().indexOfFirst { it == cut }
                                scope.launch { listState.animateScrollToItem(selected.coerceAtLeast(0)) }
                            }
                        }
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(protein?.cuts.orEmpty()) { item ->
                                CutCard(
                                    cut = item,
                                    isSelected = item == cut,
                                    onClick = {
                                        onCutSelected(item)
                                        showNameField.value = true
                                    }
                                )
                            }
                        }
                        Spacer(Modifier.height(16.dp))
                    }
                    if (isManual || showNameField.value) {
                        ProbeNameField(
                            value = probeName,
                            onValueChange = { onProbeNameChange(it) },
                            onDone = { focusManager.clearFocus() }
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    Box(Modifier.padding(horizontal = 16.dp)) {
                        val isCelsius = GrillCache.mainGrill?.isDualMode() == false
                        TemperatureSlider(
                            value = temperature,
                            isCelsius = isCelsius,
                            onValueChange = { newTemperature ->
                                onTempChange(newTemperature)
                                val index = cut?.donenessLevels
                                    ?.indexOfFirst { it.target.toInt() == newTemperature } ?: -1
                                onTemperatureSelected(index, false)
                            }
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    if (!isManual) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                        ) {
                            if (cut != null) {
                                cut.donenessLevels?.forEachIndexed { index, level ->
                                    val min = level.min
                                    val max = level.max
                                    // Both bounds are needed for a range label such as "130 -
                                    // 135°"; if either is missing the row shows only the target,
                                    // such as "135°". toInt truncates each value.
                                    val range = if (min != null && max != null) {
                                        "${min.toInt()} - ${max.toInt()}\u00b0"
                                    } else {
                                        "${level.target.toInt()}\u00b0"
                                    }
                                    DonenessLevelRow(
                                        name = level.name,
                                        range = range,
                                        modifier = Modifier.clickable { onTemperatureSelected(index, true) },
                                        isSelected = index == selectedDonenessIndex,
                                        isRecommended = cut.recommended.toInt() == level.target.toInt()
                                    )
                                }
                            }
                        }
                    }
                    // The 200dp tail lets the last doneness rows scroll up above the bottom
                    // overlay, which is drawn on top of this column.
                    Spacer(Modifier.height(200.dp))
                }
            }
        }
        // The system navigation bar inset is raised to at least 64dp. Trace: a gesture bar inset
        // of 24dp becomes 64dp, and a 72dp inset stays 72dp. The value is used both as bottom
        // padding on the overlay box and as the spacer below the USDA row.
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        val navBarHeight = navigationBarPadding.coerceAtLeast(64.dp)
        Timber.d("navBarHeight: $navBarHeight")
        // bottomBarHeight arrives in pixels and is turned into dp with the current density. For
        // example, 480px at density 3.0 gives 160dp.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(with(density) { bottomBarHeight.toDp() })
                .padding(bottom = navBarHeight)
        ) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(backgroundGradientColor(), Color.Transparent),
                            startY = 150f,
                            endY = 0f
                        )
                    )
            ) {
                PrimaryButton(
                    text = stringResource(R.string.start_cook_label),
                    modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
                    onClick = onCookPressed
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null cut, or a usda value that truncates to 0 or less, shows the unknown
                    // text in place of the recommendation with a number.
                    val usda = if (cut != null) cut.usda.toInt() else 0
                    val usdaText = if (usda > 0) {
                        stringResource(R.string.cook_usda_recommendation, usda)
                    } else {
                        stringResource(R.string.cook_usda_unknown)
                    }
                    CaptionText(usdaText, color = Color.White)
                    Spacer(Modifier.width(8.dp))
                    IconButton(onClick = { showUsdaDialog.value = true }) {
                        Icon(Icons.Outlined.Info, contentDescription = null, tint = Color.White)
                    }
                }
                Spacer(Modifier.height(navBarHeight))
            }
        }
    }
    if (showUsdaDialog.value) {
        // The effect lives inside the if, so it leaves composition when the dialog closes and logs
        // again each time the dialog is shown.
        LaunchedEffect(Unit) {
            logUsdaWarningShown()
        }
        ConfirmDialog(
            title = stringResource(R.string.cook_profile_exit_title),
            message = stringResource(R.string.cook_profile_exit_message),
            firstButtonText = stringResource(R.string.dismiss_label),
            secondButtonText = stringResource(R.string.cook_profile_keep_cooking),
            titleAlign = TextAlign.Start,
            messageAlign = TextAlign.Start,
            onFirstButtonClick = { showUsdaDialog.value = false },
            onSecondButtonClick = {
                showUsdaDialog.value = false
                openWebView(true)
            },
            onDismissRequest = { showUsdaDialog.value = false },
            stackedButtons = true
        )
    }
}
