package app.pairing2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.markdown.AppDimens
import app.theme.AppTypography
import app.markdown.TypographyStyles
import com.composables.core.ModalBottomSheet
import com.composables.core.Sheet
import com.composables.core.SheetDetent
import com.composables.core.rememberModalBottomSheetState
import com.landevo.app.R
import com.landevo.app.grill.model.ProTip
import kotlinx.coroutines.launch

object ComposeCards {

    /**
     * A modal sheet whose content lambda receives the measured panel height and a callback for
     * reporting its own height. The sheet opens on visible and closes via the close button or
     * dismissal.
     */
    @Composable
    fun BottomSheetPanel(
        visible: Boolean,
        onDismissRequest: () -> Unit,
        panelTitle: String,
        fullExpand: Boolean = false,
        initialSnap: Float = 0.65f,
        anchor: Alignment = Alignment.BottomEnd,
        allowDragging: Boolean = false,
        containerColor: Color = Color.White,
        cornerRadius: Dp = 32.dp,
        maxHeightFraction: Float = 0.95f,
        content: @Composable (Int, (Int) -> Unit) -> Unit
    ) {
        // Inspection mode draws the content statically, without the sheet.
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(containerColor),
            ) {
                // Previews get a content height of zero and a reporter that does nothing.
                content(0) {}
            }
            return
        }

        val peekScale = remember { mutableIntStateOf(0) }
        val contentScale = remember { mutableIntStateOf(0) }
        // This is keyed on initialSnap so a new fraction rebuilds the detent rather than reusing
        // the old lambda.
        val partialAnchor = remember(initialSnap) {
            SheetDetent("PartialExpanded") { containerHeight, _ ->
                containerHeight * initialSnap
            }
        }
        // Fits the sheet to the reported content height, capped at a fraction of the container.
        val contentBased = remember(cornerRadius, maxHeightFraction, initialSnap) {
            // Until content reports a height this falls back to the initialSnap fraction. After
            // that the height is the reported value taken as dp plus cornerRadius, capped by
            // maxHeightFraction. With an 800dp container and 32dp radius, 400 gives 432dp and 900
            // is capped at 760dp.
            SheetDetent("ContentBased") { containerHeight, _ ->
                if (contentScale.intValue == 0) {
                    containerHeight * initialSnap
                } else {
                    minOf(contentScale.intValue.dp + cornerRadius, containerHeight * maxHeightFraction)
                }
            }
        }
        val fullExpanded = remember {
            SheetDetent("PartialFullyExpanded") { containerHeight, _ ->
                containerHeight * 0.95f
            }
        }
        // fullExpand mode has a single visible detent sized to the content. Otherwise the sheet
        // snaps between a partial height and 95% of the container.
        val anchoredSlides = if (fullExpand) {
            listOf(SheetDetent.Hidden, contentBased)
        } else {
            listOf(SheetDetent.Hidden, partialAnchor, fullExpanded)
        }

        val draggableState = rememberModalBottomSheetState(
            initialDetent = SheetDetent.Hidden,
            detents = anchoredSlides,
        )
        val scope = rememberCoroutineScope()

        // Animate to target anchor whenever `visible` changes
        LaunchedEffect(visible) {
            draggableState.targetDetent = when {
                !visible -> SheetDetent.Hidden
                fullExpand -> contentBased
                else -> partialAnchor
            }
        }

        // Only a switch to true moves the sheet. Turning dragging off leaves it at its current
        // detent.
        LaunchedEffect(allowDragging) {
            if (allowDragging) {
                draggableState.targetDetent = fullExpanded
            }
        }

        // Re-fits the content-based anchor whenever the reported content height changes
        LaunchedEffect(contentScale.intValue) {
            // A reported height of zero is ignored, so an unmeasured first frame never retargets
            // the sheet. Hidden or partial-mode sheets are also never pulled to contentBased.
            if (fullExpand && visible && contentScale.intValue > 0) {
                draggableState.targetDetent = contentBased
            }
        }

        // The scrim fades between clear and half-opaque black over 300ms, following visible rather
        // than the sheet's position.
        val animatedAlpha = animateFloatAsState(
            targetValue = if (visible) 0.5f else 0f,
            animationSpec = tween(300),
            label = "overlay_alpha"
        )

        val closeDescription = stringResource(R.string.btn_dismiss)
        // This is rebuilt only when the scope or callback changes, so ModalBottomSheet keeps a
        // stable dismiss lambda across recompositions.
        val dismissAction = remember(scope, onDismissRequest) {
            {
                scope.launch {
                    onDismissRequest.invoke()
                }
                // The trailing Unit makes the lambda return Unit instead of the launched Job, so
                // it fits the onDismiss parameter type.
                Unit
            }
        }

        ModalBottomSheet(
            state = draggableState,
            onDismiss = dismissAction,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = animatedAlpha.value)),
            )
            Sheet(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                backgroundColor = containerColor,
            ) {
                // This records the column's own measured height in pixels on every size change and
                // feeds it back to content.
                Column(modifier = Modifier.onSizeChanged { peekScale.intValue = it.height }) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TypographyStyles.headlineText(
                            panelTitle,
                            Modifier
                                .weight(1f)
                                .clickable {
                                    // Tapping the title toggles partial and full height only in
                                    // partial mode. In full mode the detent list has no
                                    // fullExpanded entry to move to.
                                    if (!fullExpand) {
                                        draggableState.targetDetent =
                                            if (draggableState.currentDetent == fullExpanded) partialAnchor else fullExpanded
                                    }
                                },
                            style = AppTypography.H4,
                        )
                        IconButton(
                            onClick = {
                                scope.launch {
                                    // The sheet is sent to Hidden before the caller is notified,
                                    // so it starts collapsing even if onDismissRequest removes
                                    // this panel.
                                    draggableState.targetDetent = SheetDetent.Hidden
                                    onDismissRequest()
                                }
                            },
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = closeDescription)
                        }
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = anchor,
                    ) {
                        // Content receives the measured height of the whole column (header
                        // included) and a callback. Whatever height it reports drives the
                        // ContentBased detent.
                        content(peekScale.intValue) { contentScale.intValue = it }
                    }
                }
            }
        }
    }

    /**
     * A full-screen tip with a header, image, title and description. A bottom area holds a plans
     * sheet toggle and a call-to-action button.
     */
    @Composable
    fun ProTipCard(tip: ProTip, dismiss: () -> Unit) {
        var showPlansSheet by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppColors.surfaceVariant)
                .statusBarsPadding(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TypographyStyles.headlineText(
                    stringResource(2132018757),
                    Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    style = AppTypography.H4,
                )
                IconButton(onClick = { dismiss() }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
            Image(
                painter = painterResource(tip.imageRes),
                contentDescription = stringResource(tip.titleRes),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacing)
                    .padding(top = 24.dp),
            ) {
                TypographyStyles.smallCaptionText(stringResource(tip.titleRes), color = AppColors.titleColor)
                TypographyStyles.helperText(
                    stringResource(tip.descriptionRes),
                    modifier = Modifier.padding(top = 12.dp),
                    color = AppColors.bodyColor,
                )
            }
            // This takes all leftover height so the plans row and button stay pinned to the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(horizontal = AppDimens.spacing)
                    .padding(bottom = 32.dp),
            ) {
                // Tapping anywhere on the row opens the plans sheet. The tap shows no ripple.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { showPlansSheet = true },
                        )
                        .padding(bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    contentSurface(showPlansSheet, { showPlansSheet = it })
                    TypographyStyles.helperText(
                        text = stringResource(R.string.see_all_plans),
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppColors.bodyColor,
                    )
                }
                decoratedTextField(
                    text = stringResource(tip.ctaTitleRes),
                    onClick = {
                        showPlansSheet = false
                        dismiss()
                    },
                    labelColor = AppColors.titleColor,
                )
            }
        }

    }

}
