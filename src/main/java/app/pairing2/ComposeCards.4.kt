@file:JvmName("ComposeCards")

package app.pairing2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.theme.TextType
import app.markdown.TypographyStyles
import com.landevo.app.R
import com.landevo.app.compose.components.RowCardData
import com.landevo.app.grill.model.ProTip
import kotlinx.coroutines.delay

/**
 * Composable that creates a fullscreen overlay
 * which informs the user about features of the app they may find interesting.
 *
 * @param proTip the element from the list of available ProTips in the app,
 * which shall be shown on the overlay.
 * @param ignoreChanges whether the overlay is shown.
 * @param onDismiss function that will be called when the user dismisses the overlay.
 */
@Composable
fun showProTip(
    proTip: ProTip,
    ignoreChanges: Boolean,
    onDismiss: () -> Unit,
) {
    // The effect is skipped in previews.
    if (!LocalInspectionMode.current) {
        // Keyed on ignoreChanges, so the tip is marked as shown once each time the flag becomes
        // true, not on every recomposition. Nothing needs undoing, so onDispose is empty.
        DisposableEffect(ignoreChanges) {
            if (ignoreChanges) proTip.markAsShown()
            onDispose { }
        }
    }
    // The overlay is visible exactly while ignoreChanges is true. Tapping anywhere on the content
    // also calls onDismiss, through the clickable modifier.
    FadeOverlay(
        doShowOverlay = ignoreChanges,
        onDismissOverlay = onDismiss,
        dismissButtonLabel = stringResource(id = R.string.proTipButtonLabelClose),
        overlayContent = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.primary)
                    .padding(vertical = 10.dp, horizontal = 10.dp)
                    .clickable { onDismiss() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CrossfadingText(
                    value = proTip.message,
                    continuousChange = false,
                    modifier = Modifier.background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = RoundedCornerShape(7),
                    ).padding(horizontal = 10.dp, vertical = 5.dp),
                    textStyle = MaterialTheme.typography.bodyLarge
                        .copy(color = MaterialTheme.colorScheme.onPrimaryContainer),
                )
            }
        },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun pullRefreshContainer(
    doSwipeRefresh: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    refreshTriggerDistance: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // The same doSwipeRefresh drives both the state and the indicator. The caller must set it true
    // while refreshing and back to false afterwards, or the indicator keeps spinning.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = doSwipeRefresh,
        onRefresh = onRefresh,
    )
    // The indicator comes after content, so it is drawn above it at the top centre.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        content()
        // refreshTriggerDistance only pushes the indicator down from the top edge; with the
        // default of 0.dp it sits at the edge.
        PullRefreshIndicator(
            refreshing = doSwipeRefresh,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
                .padding(top = refreshTriggerDistance),
            backgroundColor = AppColors.indicatorBackground,
            contentColor = AppColors.accent,
        )
    }
}

@Composable
fun loadingIndicator(
    doShowIndicator: Boolean, timeout: Long = 20L,
    content: @Composable () -> Unit,
) {
    // The content starts fully visible (1F) until the first delay has run.
    val valueToSwitchMode = remember { mutableFloatStateOf(value = 1F) }
    // A change of doShowIndicator cancels the pending delay and restarts it. A flag that flips
    // back within timeout milliseconds (20 by default) therefore never changes the alpha.
    LaunchedEffect(doShowIndicator) {
        delay(timeout)
        valueToSwitchMode.floatValue = if (doShowIndicator) 1F else 0F
    }
    // At alpha 0 the content is still composed and laid out, and keeps its space.
    Box(modifier = Modifier.alpha(alpha = valueToSwitchMode.floatValue)) {
        content()
    }
}

/**
 * Function to create a card, which can be touched and contains a title and a description.
 *
 * @param data the data the card shall display.
 * @param onClick function that will be called when the user clicks on the card.
 */
@Composable
fun rowCard(
    data: RowCardData,
    onClick: () -> Unit,
) {
    // Passing onClick to Surface makes the whole full-width card clickable.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = Dimpanion.getValue(size = sizeLevel_3a),
            ),
            modifier = Modifier.padding(
                vertical = Dimpanion.getValue(size = sizeLevel_3),
                horizontal = Dimpanion.getValue(size = sizeLevel_4),
            ),
        ) {
            TypographyStyles.textByType(
                text = data.title,
                textType = TextType.H5,
            )
            TypographyStyles.textByType(
                text = data.description,
                textType = TextType.H5,
            )
        }
    }
}

@Composable
fun rowCardList(
    listData: RowCardListData,
    onRowClick: (id: String) -> Unit,
    onShowAllClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // List title
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            TypographyStyles.textByType(
                text = listData.title,
                textType = TextType.H4,
            )
            // The button appears only when some cards are cut off by the three-card limit below,
            // since there is no other way to reach them here.
            if (listData.cards.size > 3) {
                ActionButton(onClick = { onShowAllClicked() }) {
                    Text(text = stringResource(id = R.string.buttonShowAll))
                }
            }
        }

        // Cards
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 10.dp),
        ) {
            // This shows at most the first three cards. An empty list gives an empty sublist, so
            // nothing is drawn and nothing throws.
            listData.cards.subList(0, minOf(3, listData.cards.size)).forEach { cardData: RowCardData ->
                rowCard(
                    data = cardData,
                    onClick = { onRowClick(cardData.id) },
                )
            }
        }
    }
}

@Composable
fun sectionHeader(
    beginSearch: () -> Unit,
    modifier: Modifier = Modifier,
    useMaterial3Colors: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(id = R.string.categoryEpisodes)
        val titleColor = if (useMaterial3Colors) {
            Color.d
        } else {
            MaterialTheme.colorScheme.w
        }
        TypographyStyles.textByType(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Center,
            textType = TextType.H2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        val searchLabel = stringResource(id = R.string.labelSearchFunction)
        // The label and container colours swap between the two modes.
        val labelColor = if (useMaterial3Colors) AppColors.accent else Color.d
        val containerColor = if (useMaterial3Colors) Color.d else AppColors.accent
        decoratedTextField(
            title = searchLabel,
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
            onClick = beginSearch,
            containerColor = containerColor,
            labelColor = labelColor,
            hasError = false,
        )
    }
}
