// Stand-in for Jetpack Compose material3 (a plain renderer): fields, toggles, dialogs, sheets, scaffold and menus.
@file:JvmName("Material3MoreKt")
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.FieldNode
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ToggleElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.Node
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.MutableStateFlow

// ---- text fields ----

@Immutable class TextFieldColors
object TextFieldDefaults {
    /**
     * Every argument is ignored and an empty TextFieldColors is returned, so fields show no custom
     * colours. Material3 keeps each colour for the field's states.
     */
    @Composable fun colors(focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified, disabledTextColor: Color = Color.Unspecified,
                           errorTextColor: Color = Color.Unspecified, focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
                           disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified, cursorColor: Color = Color.Unspecified,
                           errorCursorColor: Color = Color.Unspecified, focusedIndicatorColor: Color = Color.Unspecified, unfocusedIndicatorColor: Color = Color.Unspecified,
                           disabledIndicatorColor: Color = Color.Unspecified, errorIndicatorColor: Color = Color.Unspecified,
                           focusedLabelColor: Color = Color.Unspecified, unfocusedLabelColor: Color = Color.Unspecified,
                           focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified,
                           focusedTrailingIconColor: Color = Color.Unspecified, unfocusedTrailingIconColor: Color = Color.Unspecified) = TextFieldColors()
    val shape: Shape @Composable get() = RectangleShape
}
object OutlinedTextFieldDefaults {
    @Composable fun colors(focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified, disabledTextColor: Color = Color.Unspecified,
                           errorTextColor: Color = Color.Unspecified, focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
                           disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified, cursorColor: Color = Color.Unspecified,
                           errorCursorColor: Color = Color.Unspecified, focusedBorderColor: Color = Color.Unspecified, unfocusedBorderColor: Color = Color.Unspecified,
                           disabledBorderColor: Color = Color.Unspecified, errorBorderColor: Color = Color.Unspecified,
                           focusedLabelColor: Color = Color.Unspecified, unfocusedLabelColor: Color = Color.Unspecified,
                           focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified,
                           focusedTrailingIconColor: Color = Color.Unspecified, unfocusedTrailingIconColor: Color = Color.Unspecified) = TextFieldColors()
    val shape: Shape @Composable get() = RectangleShape
}

/** The label of a field: the texts its label slot composes. */
@Composable private fun FieldSlots(label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?, leadingIcon: (@Composable () -> Unit)?,
                                   trailingIcon: (@Composable () -> Unit)?, supportingText: (@Composable () -> Unit)?) {
    // Only label, leadingIcon, trailingIcon and supportingText are composed, in that order.
    // placeholder is taken but never composed, whereas Material3 shows it while the field is
    // empty.
    label?.invoke()
    leadingIcon?.invoke()
    trailingIcon?.invoke()
    supportingText?.invoke()
}

@Composable fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
                          textStyle: TextStyle = LocalTextStyle.current, label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null,
                          leadingIcon: @Composable (() -> Unit)? = null, trailingIcon: @Composable (() -> Unit)? = null, prefix: @Composable (() -> Unit)? = null,
                          suffix: @Composable (() -> Unit)? = null, supportingText: @Composable (() -> Unit)? = null, isError: Boolean = false,
                          visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                          keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                          minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = TextFieldDefaults.shape,
                          colors: TextFieldColors = TextFieldDefaults.colors()) {
    // readOnly is folded into enabled, so a read-only field acts like a disabled one; Material3
    // keeps a read-only field focusable and selectable. prefix, suffix, isError, keyboardOptions,
    // keyboardActions, singleLine and the line limits are dropped.
    FieldNode(value, { onValueChange(it as String) }, null, modifier, enabled && !readOnly, visualTransformation) { FieldSlots(label, placeholder, leadingIcon, trailingIcon, supportingText) }
}
@Composable fun TextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
                          textStyle: TextStyle = LocalTextStyle.current, label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null,
                          leadingIcon: @Composable (() -> Unit)? = null, trailingIcon: @Composable (() -> Unit)? = null, prefix: @Composable (() -> Unit)? = null,
                          suffix: @Composable (() -> Unit)? = null, supportingText: @Composable (() -> Unit)? = null, isError: Boolean = false,
                          visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                          keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                          minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = TextFieldDefaults.shape,
                          colors: TextFieldColors = TextFieldDefaults.colors()) {
    // Unlike the String overload, this one does not pass visualTransformation on, so a
    // TextFieldValue field shows its raw text. Material3 applies the transformation in both
    // overloads.
    FieldNode(value, { onValueChange(it as TextFieldValue) }, null, modifier, enabled && !readOnly) { FieldSlots(label, placeholder, leadingIcon, trailingIcon, supportingText) }
}
@Composable fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
                                  textStyle: TextStyle = LocalTextStyle.current, label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null,
                                  leadingIcon: @Composable (() -> Unit)? = null, trailingIcon: @Composable (() -> Unit)? = null, prefix: @Composable (() -> Unit)? = null,
                                  suffix: @Composable (() -> Unit)? = null, supportingText: @Composable (() -> Unit)? = null, isError: Boolean = false,
                                  visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                                  keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                                  minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = OutlinedTextFieldDefaults.shape,
                                  colors: TextFieldColors = OutlinedTextFieldDefaults.colors()) {
    FieldNode(value, { onValueChange(it as String) }, null, modifier, enabled && !readOnly, visualTransformation) { FieldSlots(label, placeholder, leadingIcon, trailingIcon, supportingText) }
}
@Composable fun OutlinedTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
                                  textStyle: TextStyle = LocalTextStyle.current, label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null,
                                  leadingIcon: @Composable (() -> Unit)? = null, trailingIcon: @Composable (() -> Unit)? = null, prefix: @Composable (() -> Unit)? = null,
                                  suffix: @Composable (() -> Unit)? = null, supportingText: @Composable (() -> Unit)? = null, isError: Boolean = false,
                                  visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                                  keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                                  minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = OutlinedTextFieldDefaults.shape,
                                  colors: TextFieldColors = OutlinedTextFieldDefaults.colors()) {
    FieldNode(value, { onValueChange(it as TextFieldValue) }, null, modifier, enabled && !readOnly) { FieldSlots(label, placeholder, leadingIcon, trailingIcon, supportingText) }
}

// ---- toggles ----

@Immutable class CheckboxColors : d0.t_2()
object CheckboxDefaults { @Composable fun colors(checkedColor: Color = Color.Unspecified, uncheckedColor: Color = Color.Unspecified,
                                                 checkmarkColor: Color = Color.Unspecified, disabledCheckedColor: Color = Color.Unspecified,
                                                 disabledUncheckedColor: Color = Color.Unspecified) = CheckboxColors() }
@Immutable class SwitchColors
object SwitchDefaults { @Composable fun colors(checkedThumbColor: Color = Color.Unspecified, checkedTrackColor: Color = Color.Unspecified,
                                               checkedBorderColor: Color = Color.Unspecified, uncheckedThumbColor: Color = Color.Unspecified,
                                               uncheckedTrackColor: Color = Color.Unspecified, uncheckedBorderColor: Color = Color.Unspecified) = SwitchColors() }
@Immutable class RadioButtonColors
object RadioButtonDefaults { @Composable fun colors(selectedColor: Color = Color.Unspecified, unselectedColor: Color = Color.Unspecified) = RadioButtonColors() }

@Composable fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
                         colors: CheckboxColors = CheckboxDefaults.colors(), interactionSource: MutableInteractionSource? = null) {
    Node("checkbox", if (onCheckedChange != null) modifier.then(ToggleElement(checked, onCheckedChange, enabled)) else modifier)
}
@Composable fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, thumbContent: (@Composable () -> Unit)? = null,
                       enabled: Boolean = true, colors: SwitchColors = SwitchDefaults.colors(), interactionSource: MutableInteractionSource? = null) {
    Node("switch", if (onCheckedChange != null) modifier.then(ToggleElement(checked, onCheckedChange, enabled)) else modifier)
}
@Composable fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
                            colors: RadioButtonColors = RadioButtonDefaults.colors(), interactionSource: MutableInteractionSource? = null) {
    Node("radio", if (onClick != null) modifier.then(ToggleElement(selected, { onClick() }, enabled)) else modifier)
}
@Immutable class SliderColors
object SliderDefaults { @Composable fun colors(thumbColor: Color = Color.Unspecified, activeTrackColor: Color = Color.Unspecified,
                                               inactiveTrackColor: Color = Color.Unspecified, activeTickColor: Color = Color.Unspecified,
                                               inactiveTickColor: Color = Color.Unspecified) = SliderColors()
    @Composable fun Thumb(interactionSource: MutableInteractionSource, modifier: Modifier = Modifier, colors: SliderColors = colors(), enabled: Boolean = true,
                          thumbSize: androidx.compose.ui.unit.DpSize = androidx.compose.ui.unit.DpSize(20.dp, 20.dp)) {} }
class SliderState(val value: Float, val valueRange: ClosedFloatingPointRange<Float>)
// Material3's overload with custom thumb and track (drawn only; the renderer keeps the value field).
@Composable fun Slider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                       onValueChangeFinished: (() -> Unit)? = null, colors: SliderColors = SliderDefaults.colors(),
                       interactionSource: MutableInteractionSource = MutableInteractionSource(), steps: Int = 0,
                       thumb: @Composable (SliderState) -> Unit, track: @Composable (SliderState) -> Unit,
                       valueRange: ClosedFloatingPointRange<Float> = 0f..1f) {
    /**
     * The thumb and track lambdas are never composed. Material3 composes both with the slider's
     * state.
     */
    Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource)
}
@Composable fun Slider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                       valueRange: ClosedFloatingPointRange<Float> = 0f..1f, steps: Int = 0, onValueChangeFinished: (() -> Unit)? = null,
                       colors: SliderColors = SliderDefaults.colors(), interactionSource: MutableInteractionSource? = null) {
    // Typed text is parsed with toFloatOrNull, and text that does not parse is dropped. A parsed
    // value is neither clamped to valueRange nor snapped to steps ("1.5" with 0f..1f gives 1.5f).
    // onValueChangeFinished runs after each accepted edit. Material3 clamps and snaps the value
    // and calls onValueChangeFinished once a drag or tap ends.
    FieldNode(value.toString(), { s -> (s as String).toFloatOrNull()?.let { onValueChange(it); onValueChangeFinished?.invoke() } }, "slider", modifier, enabled)
}
@Immutable class ChipColors
object FilterChipDefaults { val IconSize = 18.dp; @Composable fun filterChipColors(containerColor: Color = Color.Unspecified, labelColor: Color = Color.Unspecified,
                                                             selectedContainerColor: Color = Color.Unspecified, selectedLabelColor: Color = Color.Unspecified) = ChipColors()
    @Composable fun filterChipBorder(enabled: Boolean, selected: Boolean, borderColor: Color = Color.Unspecified, selectedBorderColor: Color = Color.Unspecified,
                                     borderWidth: Dp = 1.dp, selectedBorderWidth: Dp = 1.dp): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(borderWidth, androidx.compose.ui.graphics.SolidColor(borderColor)) }
@Composable fun FilterChip(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                           leadingIcon: @Composable (() -> Unit)? = null, trailingIcon: @Composable (() -> Unit)? = null, shape: Shape = RectangleShape,
                           colors: ChipColors = FilterChipDefaults.filterChipColors(), border: androidx.compose.foundation.BorderStroke? = null) {
    Node("chip", modifier.then(ToggleElement(selected, { onClick() }, enabled))) { leadingIcon?.invoke(); label(); trailingIcon?.invoke() }
}

// ---- dialogs and sheets ----

@Composable fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
                            dismissButton: @Composable (() -> Unit)? = null, icon: @Composable (() -> Unit)? = null, title: @Composable (() -> Unit)? = null,
                            text: @Composable (() -> Unit)? = null, shape: Shape = RectangleShape, containerColor: Color = Color.White,
                            iconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified, textContentColor: Color = Color.Unspecified,
                            tonalElevation: Dp = 0.dp, properties: DialogProperties = DialogProperties()) {
    // onDismissRequest is never called, because nothing here handles a back press or a tap
    // outside. Material3's dialog turns those into that call.
    Node("dialog", modifier, { it.overlay = true }) { icon?.invoke(); title?.invoke(); text?.invoke(); confirmButton(); dismissButton?.invoke() }
}
@Composable fun BasicAlertDialog(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, properties: DialogProperties = DialogProperties(),
                                 content: @Composable () -> Unit) {
    Node("dialog", modifier, { it.overlay = true }, content)
}

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }
/**
 * Each call sets the value at once with no animation, so currentValue and targetValue always
 * match, and skipPartiallyExpanded is only stored. Material3's SheetState animates and reports the
 * target value while moving.
 */
@Stable class SheetState(val skipPartiallyExpanded: Boolean = false, initialValue: SheetValue = SheetValue.Hidden) {
    private val v = mutableStateOf(initialValue)
    val currentValue: SheetValue get() = v.value
    val targetValue: SheetValue get() = v.value
    val isVisible: Boolean get() = v.value != SheetValue.Hidden
    suspend fun show() { v.value = SheetValue.Expanded }
    suspend fun hide() { v.value = SheetValue.Hidden }
    /** hide, under its short name. */
    suspend fun c() = hide()
    suspend fun expand() { v.value = SheetValue.Expanded }
    suspend fun partialExpand() { v.value = SheetValue.PartiallyExpanded }
    /** Its anchored-draggable state under the made-up name d (b: confirmValueChange, which accepts every value here). */
    @JvmField val d = SheetAnchors()
}
class SheetAnchors(@JvmField val b: (Any?) -> Any? = { true })
/**
 * Starts at Expanded, so isVisible is true from the first composition, and confirmValueChange is
 * ignored. Material3 starts a modal sheet Hidden and consults confirmValueChange on each change.
 */
@Composable fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false, confirmValueChange: (SheetValue) -> Boolean = { true }): SheetState =
    remember { SheetState(skipPartiallyExpanded, SheetValue.Expanded) }
/**
 * skipHiddenState is ignored, so hide() still reaches Hidden. Material3 forbids the hidden state
 * when skipHiddenState is true.
 */
@Composable fun rememberStandardBottomSheetState(initialValue: SheetValue = SheetValue.PartiallyExpanded, skipHiddenState: Boolean = true): SheetState =
    remember { SheetState(false, initialValue) }
object BottomSheetDefaults {
    @Composable fun DragHandle(modifier: Modifier = Modifier) {}
    val ExpandedShape: Shape @Composable get() = RectangleShape
    val ContainerColor: Color @Composable get() = Color.White
    val windowInsets: WindowInsets @Composable get() = WindowInsets()
}
class ModalBottomSheetProperties(val shouldDismissOnBackPress: Boolean = true)
@Composable fun ModalBottomSheet(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, sheetState: SheetState = rememberModalBottomSheetState(),
                                 sheetMaxWidth: Dp = Dp.Infinity, shape: Shape = RectangleShape, containerColor: Color = Color.White,
                                 contentColor: Color = Color.Black, tonalElevation: Dp = 0.dp, scrimColor: Color = Color.Black,
                                 dragHandle: @Composable (() -> Unit)? = null, contentWindowInsets: @Composable () -> WindowInsets = { WindowInsets() },
                                 properties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
                                 content: @Composable ColumnScope.() -> Unit) {
    // Composes its content whenever it is called, whatever sheetState holds, and never calls
    // onDismissRequest. dragHandle defaults to null and is never composed, while Material3 shows
    // BottomSheetDefaults.DragHandle by default.
    Node("sheet", modifier, { it.overlay = true }) { ColumnScopeInstance.content() }
}

// ---- scaffold, bars, menus ----

@Composable fun Scaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
                         snackbarHost: @Composable () -> Unit = {}, floatingActionButton: @Composable () -> Unit = {},
                         floatingActionButtonPosition: Any? = null, containerColor: Color = Color.White, contentColor: Color = Color.Black,
                         contentWindowInsets: WindowInsets = WindowInsets(), content: @Composable (PaddingValues) -> Unit) {
    // Content always gets PaddingValues(0.dp), so padding taken from it leaves no room for the
    // bars. Material3 passes padding matching the space the top and bottom bars take.
    Node("layout", modifier) { topBar(); content(PaddingValues(0.dp)); bottomBar(); floatingActionButton(); snackbarHost() }
}
@Immutable class TopAppBarColors
object TopAppBarDefaults { @Composable fun topAppBarColors(containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified,
                                                           navigationIconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
                                                           actionIconContentColor: Color = Color.Unspecified) = TopAppBarColors() }
@Composable fun TopAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
                          actions: @Composable RowScope.() -> Unit = {}, windowInsets: WindowInsets = WindowInsets(),
                          colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(), scrollBehavior: Any? = null) {
    Node("layout", modifier) { navigationIcon(); title(); RowScopeInstance.actions() }
}
@Composable fun CenterAlignedTopAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
                                       actions: @Composable RowScope.() -> Unit = {}, windowInsets: WindowInsets = WindowInsets(),
                                       colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(), scrollBehavior: Any? = null) =
    TopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors, scrollBehavior)

@Stable class SnackbarHostState {
    val message = MutableStateFlow<String?>(null)
    val currentSnackbarData: Any? get() = message.value
    // Stores the message and returns null at once, and the message stays until another one
    // replaces it. Material3's showSnackbar suspends until the snackbar is dismissed or its action
    // is pressed, then returns a SnackbarResult.
    suspend fun showSnackbar(message: String, actionLabel: String? = null, withDismissAction: Boolean = false, duration: Any? = null): Any? {
        this.message.value = message; return null
    }
}
@Composable fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: @Composable (SnackbarData) -> Unit = {}) {
    val m = hostState.message.value
    if (m != null) Node("text", modifier, { it.text = m })
}

@Composable fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, offset: DpOffset = DpOffset(0.dp, 0.dp),
                             scrollState: androidx.compose.foundation.ScrollState? = null, properties: Any? = null, shape: Shape = RectangleShape,
                             containerColor: Color = Color.White, tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
                             border: androidx.compose.foundation.BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) {
    // Shows content only while expanded, and onDismissRequest is never called. Material3 calls it
    // on a tap outside the menu.
    if (expanded) Node("menu", modifier, { it.overlay = true }) { ColumnScopeInstance.content() }
}
@Immutable class MenuItemColors
object MenuDefaults { @Composable fun itemColors(textColor: Color = Color.Unspecified) = MenuItemColors() }
@Composable fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, leadingIcon: @Composable (() -> Unit)? = null,
                                 trailingIcon: @Composable (() -> Unit)? = null, enabled: Boolean = true, colors: MenuItemColors = MenuDefaults.itemColors(),
                                 contentPadding: PaddingValues = PaddingValues(0.dp), interactionSource: MutableInteractionSource? = null) {
    Node("button", modifier.then(ClickElement(onClick, null, enabled))) { leadingIcon?.invoke(); text(); trailingIcon?.invoke() }
}

@Immutable class NavigationBarItemColors
object NavigationBarItemDefaults { @Composable fun colors(selectedIconColor: Color = Color.Unspecified, selectedTextColor: Color = Color.Unspecified,
                                                          indicatorColor: Color = Color.Unspecified, unselectedIconColor: Color = Color.Unspecified,
                                                          unselectedTextColor: Color = Color.Unspecified) = NavigationBarItemColors() }
@Composable fun NavigationBar(modifier: Modifier = Modifier, containerColor: Color = Color.White, contentColor: Color = Color.Black,
                              tonalElevation: Dp = 0.dp, windowInsets: WindowInsets = WindowInsets(), content: @Composable RowScope.() -> Unit) {
    Node("layout", modifier) { RowScopeInstance.content() }
}
@Composable fun RowScope.NavigationBarItem(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, modifier: Modifier = Modifier,
                                           enabled: Boolean = true, label: @Composable (() -> Unit)? = null, alwaysShowLabel: Boolean = true,
                                           colors: NavigationBarItemColors = NavigationBarItemDefaults.colors(), interactionSource: MutableInteractionSource? = null) {
    Node("button", modifier.then(ClickElement(onClick, null, enabled))) { icon(); label?.invoke() }
}
@Composable fun TabRow(selectedTabIndex: Int, modifier: Modifier = Modifier, containerColor: Color = Color.White, contentColor: Color = Color.Black,
                       indicator: @Composable (List<Any>) -> Unit = {}, divider: @Composable () -> Unit = {}, tabs: @Composable () -> Unit) {
    Node("layout", modifier, {}, tabs)
}
@Composable fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, text: @Composable (() -> Unit)? = null,
                    icon: @Composable (() -> Unit)? = null) {
    Node("button", modifier.then(ClickElement(onClick, null, enabled))) { icon?.invoke(); text?.invoke() }
}
