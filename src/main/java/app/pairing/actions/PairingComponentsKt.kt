/*
 * Compose pieces for a step-by-step pairing flow: a screen scaffold with a top bar, step dots and
 * an exit prompt, a bottom sheet with page controls, a four-character code entry, controller
 * picture cards and an effect that ties a pairing session to composition. The code string lives
 * with the caller. CodeInput turns it into four single-character CodeDigitField slots, moves focus
 * between them and reports each edit back as one joined string. PairingScreen builds on
 * PairingMenu and StepProgress (StepDot, StepConnector), PairingBottomSheet hands off to
 * PairingSheetContent and PagerControls, and StepHeader draws NumberedStep circles. The exit
 * prompts in PairingScreen and PairingMenu each keep their own remembered flag.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)

package app.pairing.actions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.BottomSheet
import app.components.ConfirmationDialog
import app.components.PrimaryButton
import app.components.TopBar
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.TypographyStyles
import com.landevo.app.R
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.compose.modifiers.conditional as thenIf
import app.session.PairingSession
import kotlinx.coroutines.launch

/**
 * Shows the picture card for one controller type. The picture and the fallback label are picked by
 * the enum's ordinal, not by its name, so reordering the enum changes which picture and text each
 * type gets. Ordinals 3 and 4 share the fourth picture but have different labels. Any ordinal
 * above 4 throws. A non-null title always wins over the built-in label. The caller's modifier goes
 * on the outer Box, because ControllerImageCard takes no modifier of its own.
 */
@Composable
fun ControllerTypeCard(
    controllerType: ControllerType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String?
) {
    val imageRes = when (controllerType.ordinal) {
        0 -> R.drawable.controller_type_image_1
        1 -> R.drawable.controller_type_image_2
        2 -> R.drawable.controller_type_image_3
        3, 4 -> R.drawable.controller_type_image_4
        else -> throw NoWhenBranchMatchedException()
    }
    // Falls back to a label derived from the controller type when no title is given
    val label = title ?: when (controllerType.ordinal) {
        0 -> "Timberline controller"
        1 -> "Ironwood and Pro controller"
        2 -> "WiFire controller"
        3 -> "Pro Series controller"
        4 -> "Controller"
        else -> throw NoWhenBranchMatchedException()
    }
    Box(modifier) { ControllerImageCard(imageRes, onClick, label) }
}

/**
 * Draws a fixed-height, rounded, clickable tile with the picture fitted inside and 16dp of
 * padding. The label is set as the tile's content description, and the Image's own description is
 * null, so accessibility services announce the tile once by its label and not the picture a second
 * time.
 */
@Composable
fun ControllerImageCard(
    imageRes: Int,
    onClick: () -> Unit,
    label: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0x0D000000))
            .clickable(onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(16.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Four-slot code entry driven by the caller's value string. Each slot shows the character at its
 * index, or nothing past the end. Every edit is rebuilt into one string and passed to
 * onValueChange. Focus starts at the first empty slot, moves right after each character, and the
 * last slot clears focus and calls onComplete.
 */
@Composable
fun CodeInput(
    prefix: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    onComplete: () -> Unit,
    autoFocus: Boolean = true,
    refocus: Boolean = false
) {
    // One FocusRequester per slot. It is remembered so the same requesters survive recomposition,
    // because the slots and both effects below refer to them by index.
    val focusRequesters = remember { List(4) { FocusRequester() } }
    val focusManager = LocalFocusManager.current
    if (autoFocus) {
        LaunchedEffect(Unit) {
            // Focuses the first empty slot, capped at the last one. For example, "AB" focuses
            // index 2, and "ABCD" focuses index 3. It runs only on the first composition, because
            // its key is Unit.
            focusRequesters[value.length.coerceAtMost(focusRequesters.lastIndex)].requestFocus()
        }
    }
    // Keyed on refocus, so it runs again each time the flag changes. It only acts when the new
    // value is true, using the same first-empty-slot rule as the effect above.
    LaunchedEffect(refocus) {
        if (refocus) {
            focusRequesters[value.length.coerceAtMost(focusRequesters.lastIndex)].requestFocus()
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TypographyStyles.BodyText(prefix)
        Spacer(Modifier.width(14.dp))
        for (index in 0 until 4) {
            val digit = value.getOrNull(index)?.toString() ?: ""
            CodeDigitField(
                text = digit,
                onValueChange = { entered ->
                    val updated = (value.take(index) + entered + value.drop(index + 1)).take(4)
                    onValueChange(updated)
                    if (entered.isEmpty()) return@CodeDigitField
                    // Move to the next field, or finish after the last one
                    if (index < focusRequesters.lastIndex) {
                        focusRequesters[index + 1].requestFocus()
                    } else {
                        focusManager.clearFocus()
                        onComplete()
                    }
                },
                onBackspace = {
                    if (index > 0) {
                        onValueChange(value.take(index - 1) + value.drop(index))
                        focusRequesters[index - 1].requestFocus()
                    }
                },
                isError = isError,
                focusRequester = focusRequesters[index],
                modifier = Modifier.padding(start = if (index > 0) 14.dp else 0.dp)
            )
        }
    }
}

/**
 * Full-width, rounded, outlined row that is clickable as a whole. The label takes all the width
 * left over (weight 1f), so the help icon always stays at the right edge.
 */
@Composable
fun OutlinedActionRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .border(1.dp, AppColors.outline, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TypographyStyles.ButtonLabelText(text, Modifier.weight(1f), color = AppColors.primary)
        Icon(
            painter = painterResource(R.drawable.ic_help),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.primary
        )
    }
}

/**
 * Bottom navigation for paged content: a back circle, page dots and a forward circle. On the last
 * page it can show a finish button instead.
 */
@Composable
fun PagerControls(
    currentPage: Int,
    pageCount: Int,
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    finishText: String?,
    onFinish: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // On the last page a finish button replaces the page dots and the forward button
    val isLastPage = currentPage == pageCount - 1 && finishText != null && onFinish != null
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.horizontalPadding, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back circle appears only after the first page. On the first page a same-size Spacer
        // takes its place, so SpaceBetween keeps the dots in the same position.
        if (currentPage > 0) {
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppColors.primary, CircleShape)
                    .clickable(onClick = onBackClick),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_pager_next),
                    contentDescription = stringResource(R.string.pairing_pager_next),
                    tint = AppColors.primary
                )
            }
        } else {
            Spacer(Modifier.size(60.dp))
        }
        if (!isLastPage) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One 8dp dot per page. The current page is fully opaque and the others are drawn
                // at 30% alpha.
                for (index in 0 until pageCount) {
                    Box(
                        Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(
                                if (index == currentPage) AppColors.primary
                                else AppColors.primary.copy(alpha = 0.3f)
                            )
                    )
                }
            }
            if (currentPage < pageCount - 1) {
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .background(AppColors.primary, CircleShape)
                        .clickable(onClick = onForwardClick),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_empty),
                        contentDescription = stringResource(R.string.loading_label),
                        tint = Color.White
                    )
                }
            } else {
                // Holds the forward button's 60dp slot so the dots stay centred on the last page
                // when there is no finish button.
                Spacer(Modifier.size(60.dp))
            }
        } else {
            // isLastPage is only true when both finishText and onFinish are non-null, so the two
            // non-null assertions here cannot fail.
            PrimaryButton(
                text = finishText!!,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                onClick = onFinish!!,
                color = AppColors.primary
            )
        }
    }
}

/**
 * Full-screen scaffold for one pairing step. It draws an optional top bar with a menu and step
 * dots, an optional headline and body, the caller's content in a column that fills the remaining
 * height, and an optional bottom bar pinned below that column.
 */
@Composable
fun PairingScreen(
    onBackClick: (() -> Unit)? = null,
    onExitPairing: (() -> Unit)? = null,
    modifier: Modifier,
    title: String = "",
    headerTitle: String? = null,
    body: String? = null,
    currentStep: Int? = null,
    totalSteps: Int? = null,
    scrollable: Boolean = true,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrollState = rememberScrollState()
    val isImeVisible = WindowInsets.isImeVisible
    val showSteps = currentStep != null && totalSteps != null
    val showExitDialog = remember { mutableStateOf(false) }
    // The system back action goes to onBackClick when one is given. The exit confirmation is used
    // only when there is no back action and onExitPairing is present. With neither, no BackHandler
    // is installed here.
    if (onBackClick != null) {
        BackHandler(onBack = onBackClick)
    } else if (onExitPairing != null) {
        // Without a back action, going back asks whether to leave pairing
        BackHandler { showExitDialog.value = true }
    }
    // Confirming closes the dialog before calling onExitPairing. Dismissing or tapping outside
    // only closes it.
    if (showExitDialog.value) {
        ConfirmationDialog(
            title = stringResource(R.string.pairing_exit_title),
            message = stringResource(R.string.pairing_exit_message),
            confirmText = stringResource(R.string.grill_confirm_yes),
            dismissText = stringResource(R.string.cancel_label),
            onConfirm = {
                showExitDialog.value = false
                onExitPairing?.invoke()
            },
            onDismiss = { showExitDialog.value = false },
            onDismissRequest = { showExitDialog.value = false }
        )
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background)
            .navigationBarsPadding()
            .statusBarsPadding()
    ) {
        // weight(1f) lets this column take all the height the bottom bar does not use. The column
        // scrolls only when scrollable is true. IME padding is added only while the keyboard is
        // showing and the content can actually scroll (maxValue > 0).
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .thenIf(scrollable) { verticalScroll(scrollState) }
                .thenIf(isImeVisible && scrollState.maxValue > 0) { imePadding() }
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = AppDimens.topPadding),
                contentAlignment = Alignment.Center
            ) {
                // The overflow menu with the exit item is shown only when an exit callback exists.
                val actions: (@Composable () -> Unit)? = if (onExitPairing != null) {
                    { PairingMenu(onExitPairing) }
                } else {
                    null
                }
                TopBar(
                    modifier = Modifier.padding(start = 16.dp),
                    title = title,
                    onBackClick = onBackClick,
                    actions = actions
                )
                // showSteps is true only when both step values are non-null, so the assertions
                // below hold.
                if (showSteps) {
                    StepProgress(currentStep!!, totalSteps!!)
                }
            }
            Spacer(Modifier.height(30.dp))
            // The 16dp gap appears only when both headline and body are shown. The 40dp gap below
            // is added only when at least one of them is shown.
            if (headerTitle != null || body != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.horizontalPadding)
                ) {
                    if (headerTitle != null) {
                        TypographyStyles.HeadlineText(headerTitle)
                    }
                    if (headerTitle != null && body != null) {
                        Spacer(Modifier.height(16.dp))
                    }
                    if (body != null) {
                        TypographyStyles.BodyText(body, color = AppColors.secondaryText)
                    }
                }
                Spacer(Modifier.height(40.dp))
            }
            content()
        }
        bottomBar?.invoke()
        Spacer(Modifier.height(10.dp))
    }
}

/**
 * Opens the shared BottomSheet always fully expanded and up to heightFraction of the height, then
 * fills it with PairingSheetContent. The sheet's own close lambda, not onDismiss, is passed to the
 * content's close button. The paging arguments are passed through unchanged.
 */
@Composable
fun PairingBottomSheet(
    visible: Boolean,
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    heightFraction: Float = 0.95f,
    currentPage: Int? = null,
    pageCount: Int = 0,
    onBackClick: (() -> Unit)? = null,
    onForwardClick: (() -> Unit)? = null,
    finishText: String? = null,
    onFinish: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    BottomSheet(
        visible = visible,
        onDismiss = onDismiss,
        title = title,
        skipPartiallyExpanded = true,
        maxHeightFraction = heightFraction
    ) { close ->
        PairingSheetContent(
            title,
            close,
            currentPage,
            pageCount,
            onBackClick,
            onForwardClick,
            finishText,
            onFinish,
            content
        )
    }
}

/**
 * White sheet body: a title row with a close button, a divider, the caller's content, and then
 * page controls. The page controls are added only when currentPage is non-null. Any missing back
 * or forward callback becomes a no-op, so its button still shows but does nothing.
 */
@Composable
fun PairingSheetContent(
    title: String,
    onClose: () -> Unit,
    currentPage: Int?,
    pageCount: Int,
    onBackClick: (() -> Unit)?,
    onForwardClick: (() -> Unit)?,
    finishText: String?,
    onFinish: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TypographyStyles.TitleText(
                title,
                Modifier.padding(start = AppDimens.horizontalPadding)
            )
            IconButton(onClick = onClose, modifier = Modifier.size(68.dp)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        HorizontalDivider(color = AppColors.outline)
        content()
        if (currentPage != null) {
            HorizontalDivider(color = AppColors.outline)
            PagerControls(
                currentPage,
                pageCount,
                onBackClick ?: {},
                onForwardClick ?: {},
                finishText,
                onFinish
            )
        }
    }
}

/**
 * Overflow button whose only menu item asks to leave pairing. Both the menu's open state and the
 * dialog's state are local to this call. Choosing the item closes the menu before showing the
 * confirmation. Confirming closes the dialog and then calls onExitPairing.
 */
@Composable
fun PairingMenu(onExitPairing: () -> Unit) {
    val menuExpanded = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    Box(modifier = Modifier.padding(end = 16.dp)) {
        IconButton(onClick = { menuExpanded.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            shape = RoundedCornerShape(16.dp),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.pairing_exit_title)) },
                onClick = {
                    menuExpanded.value = false
                    showExitDialog.value = true
                }
            )
        }
    }
    if (showExitDialog.value) {
        ConfirmationDialog(
            title = stringResource(R.string.pairing_exit_title),
            message = stringResource(R.string.pairing_exit_message),
            confirmText = stringResource(R.string.grill_confirm_yes),
            dismissText = stringResource(R.string.cancel_label),
            onConfirm = {
                showExitDialog.value = false
                onExitPairing()
            },
            onDismiss = { showExitDialog.value = false },
            onDismissRequest = { showExitDialog.value = false }
        )
    }
}

/**
 * Caption text fixed at font size 17, drawn in the hint colour unless a colour is passed in.
 */
@Composable
fun HintText(text: String, color: Color = AppColors.hint) {
    TypographyStyles.CaptionText(text, color = color, fontSize = 17)
}

/**
 * PairingScreen with the headline and body filled in and the step dots fixed at step 1 of 3.
 * Content is optional, so a null content leaves the body area empty below the text.
 */
@Composable
fun PairingStepScreen(
    title: String,
    body: String,
    onBackClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = title,
        body = body,
        currentStep = 1,
        totalSteps = 3
    ) {
        content?.invoke(this)
    }
}

/**
 * Draws steps 1 through totalSteps as dots joined by connectors, with no connector after the last
 * dot. For example, with currentStep 2 of 3: dot 1 is filled, connector 1 is coloured, dot 2 is
 * outlined in the primary colour, connector 2 is grey, and dot 3 is outlined grey. A totalSteps
 * below 1 draws nothing.
 */
@Composable
fun StepProgress(currentStep: Int, totalSteps: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (step in 1..totalSteps) {
            StepDot(isReached = step <= currentStep, isCurrent = step == currentStep)
            if (step < totalSteps) {
                StepConnector(isCompleted = step < currentStep)
            }
        }
    }
}

/**
 * Ties a session to this composable's lifetime. When active changes, the previous effect is
 * disposed, which calls stop(), and the new one calls start() only if active is now true. stop()
 * also runs on disposal when start() never ran, for example when active is false.
 */
@Composable
fun PairingSessionEffect(active: Boolean, session: PairingSession) {
    DisposableEffect(active) {
        if (active) {
            session.start()
        }
        onDispose { session.stop() }
    }
}

/**
 * One-character text box used by CodeInput. It keeps its own TextFieldValue so the cursor can be
 * placed. Both soft-keyboard deletes and hardware Backspace on an empty box are reported through
 * onBackspace, and any other change is reported through onValueChange.
 */
@Composable
fun CodeDigitField(
    text: String,
    onValueChange: (String) -> Unit,
    onBackspace: () -> Unit,
    isError: Boolean,
    focusRequester: FocusRequester,
    modifier: Modifier
) {
    val isFocused = remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // Rebuilt whenever the parent's text changes, with the cursor at the end. This way a
    // caller-side edit, such as a backspace from the next slot, replaces whatever this box held.
    val fieldValue = remember(text) {
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length)))
    }
    // Error takes priority over focus when choosing the border colour. An unfocused box without
    // error gets a half-alpha border.
    val borderColor = if (isError) {
        AppColors.error
    } else if (isFocused.value) {
        AppColors.primary
    } else {
        AppColors.primary.copy(alpha = 0.5f)
    }
    BasicTextField(
        value = fieldValue.value,
        onValueChange = { newValue ->
            // Keep only the last typed character in this single-character field
            val digit = newValue.text.takeLast(1)
            val hadText = fieldValue.value.text.isNotEmpty()
            fieldValue.value = TextFieldValue(text = digit, selection = TextRange(digit.length))
            if (digit.isEmpty() && !hadText) onBackspace() else onValueChange(digit)
        },
        modifier = modifier
            .width(24.dp)
            .height(40.dp)
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace &&
                    fieldValue.value.text.isEmpty()
                ) {
                    // Hardware Backspace on an empty box never changes the text, so it is caught
                    // here on key-down and consumed by returning true. Boxes that still hold text
                    // let the key through to the normal edit path.
                    onBackspace()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged { state ->
                isFocused.value = state.isFocused
                // On gaining focus, the cursor moves to the end so the next typed character lands
                // last and takeLast picks it up. The box is also scrolled into view; that call is
                // a suspend function, so it is launched in the remembered scope.
                if (state.isFocused) {
                    fieldValue.value = fieldValue.value.copy(
                        selection = TextRange(fieldValue.value.text.length)
                    )
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .background(AppColors.background),
        textStyle = TextStyle(
            color = AppColors.primary,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.code_input_font)),
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) { innerTextField() }
        }
    )
}

/**
 * 16dp step marker. Only steps that are reached and not current are filled. The current step gets
 * a primary-colour outline, and later steps get a grey outline.
 */
@Composable
fun StepDot(isReached: Boolean, isCurrent: Boolean, modifier: Modifier = Modifier) {
    // Steps already passed are filled; the current and upcoming ones are outlined
    val filled = isReached && !isCurrent
    Box(
        modifier.size(16.dp).then(
            if (filled) {
                Modifier.clip(CircleShape).background(AppColors.primary)
            } else {
                Modifier.border(
                    2.dp,
                    if (isCurrent) AppColors.primary else AppColors.outline,
                    CircleShape
                )
            }
        )
    )
}

/**
 * 40dp numbered circle. A completed step is filled and shows a check image in place of its number.
 * Otherwise it shows the number, with the circle outline and the digit in the primary colour for
 * the current step and grey for the others.
 */
@Composable
fun NumberedStep(number: Int, isCompleted: Boolean, isCurrent: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(40.dp).then(
            if (isCompleted) {
                Modifier.clip(CircleShape).background(AppColors.primary)
            } else {
                Modifier.border(
                    1.dp,
                    if (isCurrent) AppColors.primary else AppColors.outline,
                    CircleShape
                )
            }
        ),
        contentAlignment = Alignment.Center
    ) {
        if (isCompleted) {
            Image(
                painter = painterResource(R.drawable.ic_requirement_met),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        } else {
            TypographyStyles.NumberText(
                text = number.toString(),
                color = if (isCurrent) AppColors.primary else AppColors.outline,
                bold = true
            )
        }
    }
}

/**
 * Fixed 48dp by 2dp bar between two step dots. It is coloured when the step before it is completed
 * and grey otherwise.
 */
@Composable
fun StepConnector(isCompleted: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier
            .width(48.dp)
            .height(2.dp)
            .background(if (isCompleted) AppColors.primary else AppColors.outline)
    )
}

/**
 * Three-step header. The number of label strings decides how many numbered circles are drawn, and
 * each circle gets a step number one above its index. The circles are joined by weighted dividers,
 * and the labels go in a second row below.
 */
@Composable
fun StepHeader(currentStep: Int, modifier: Modifier) {
    val labels = listOf(
        stringResource(R.string.step_header_label),
        stringResource(R.string.step_header_step),
        stringResource(R.string.step_header_of)
    )
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            labels.forEachIndexed { index, _ ->
                val step = index + 1
                NumberedStep(step, step < currentStep, step == currentStep)
                if (index < labels.size - 1) {
                    // Each divider shares the free width equally through weight(1f) and sits 20dp
                    // down, level with the centre of the 40dp circles. It is drawn at half-alpha
                    // primary once the step to its left is passed. For example, with currentStep
                    // 2, only the first divider is coloured.
                    HorizontalDivider(
                        modifier = Modifier.weight(1f).padding(top = 20.dp),
                        thickness = 1.dp,
                        color = if (step < currentStep) AppColors.primary.copy(alpha = 0.5f) else AppColors.outline
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            labels.forEachIndexed { index, label ->
                val step = index + 1
                // Labels use step <= currentStep, so the current step's label is coloured too,
                // unlike the circles, which mark only earlier steps as completed.
                TypographyStyles.TitleText(
                    label.uppercase(),
                    color = if (step <= currentStep) AppColors.primary else AppColors.outline,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/** A pairing step's action in compiled form (label, onClick, modifier, composer, changed, defaults): a text button. */
@Suppress("UNCHECKED_CAST")
fun PairingAction(label: String, onClick: Any?, modifier: Any?, composer: Any?, changed: Int, defaults: Int) {
    // Wraps the label in a composable Text that becomes clickable. It falls back to a plain
    // Modifier when the passed modifier is not one, and onClick is treated as a no-argument
    // function when tapped. The lambda is then run with the given composer.
    val content: @Composable () -> kotlin.Unit = {
        Text(label, (modifier as? Modifier ?: Modifier).clickable { (onClick as () -> Any?).invoke() })
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
