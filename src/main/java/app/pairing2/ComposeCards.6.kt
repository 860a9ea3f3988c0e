package app.pairing2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.grill.cache.GrillCache
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import app.ui.bottomBorder

@Composable
fun TitleBar(
    title: String,
    verticalAlignment: Alignment,
    onCloseClicked: () -> Unit
) {
    Box(modifier = Modifier.bottomBorder(1.dp, AppColors.surface)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.contentPadding)
        ) {
            TypographyStyles.textByType(
                title,
                Modifier.align(Alignment.CenterStart),
                Color.White,
                style = AppTextStyle.H5
            )
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onCloseClicked() },
                tint = Color.White
            )
        }
    }
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
fun NumberPicker(
    value: Int = 145,
    enabled: Boolean = true,
    step: Int = 1,
    dualMode: Boolean = false,
    onValueChange: (Int) -> Unit = {}
) {
    val currentGrillOrNull = GrillCache.getMainGrill()

    // Lower end of the scale
    var minTemp = 80
    // Grill-dependent lower bounds apply only in dual mode when a main grill is cached. A disabled
    // picker outside that case starts at 25.
    if (dualMode && currentGrillOrNull != null) {
        if (currentGrillOrNull.isSupportedModel()) {
            if (currentGrillOrNull.isDualMode()) {
                minTemp = 180
            }
        } else if (currentGrillOrNull.isDualMode()) {
            minTemp = 165
        } else {
            minTemp = 75
        }
    } else if (!enabled) {
        minTemp = 25
    }

    // Upper end of the scale
    val maxTemp: Int
    if (dualMode && currentGrillOrNull != null) {
        // Integer.parseInt throws NumberFormatException unless deviceType holds a decimal integer
        // string.
        val grillDeviceType = Integer.parseInt(currentGrillOrNull.device.deviceType.value)
        val limits = currentGrillOrNull.settings.limits
        var limit = if (limits != null) {
            limits.value
        } else {
            currentGrillOrNull.getMaxTemp(grillDeviceType)
        }
        val rangeStart: Int
        var rangeEnd: Int
        // Map the limit onto the value used by the current mode
        if (currentGrillOrNull.isDualMode()) {
            // Each mode uses its own pair of limit values. Dual mode turns 230 into 450 and 260
            // into 500, and the other mode maps them the other way round.
            if (limit == 230) {
                limit = 450
            }
            rangeEnd = if (limit == 260) 500 else limit
            rangeStart = 165
        } else {
            if (limit == 450) {
                limit = 230
            }
            rangeEnd = if (limit == 500) 260 else limit
            rangeStart = 75
        }
        // A mapped limit below the mode's lower bound would leave an empty range, so the grill's
        // own maximum is used instead.
        if (rangeEnd < rangeStart) {
            rangeEnd = currentGrillOrNull.getMaxTemp(grillDeviceType)
        }
        maxTemp = rangeEnd
    } else if (enabled) {
        maxTemp = 215
    } else if (currentGrillOrNull != null && currentGrillOrNull.isSupportedModel()) {
        maxTemp = 100
    } else {
        maxTemp = 105
    }

    // Scale from 8 steps below minTemp to 8 steps above maxTemp
    val options = remember(step, minTemp, maxTemp) {
        (minTemp - step * 8..maxTemp + step * 8 step step).toList().toTypedArray()
    }
    // The value is clamped before lookup so the index lands in the selectable part of the scale.
    // With step 1, minTemp 80 and maxTemp 215, the options run 72..223, so a value of 145 gives
    // index 73.
    val index = options.indexOf(value.coerceIn(minTemp, maxTemp))

    // This is seeded only once from value. The LaunchedEffect below keeps it in step when the
    // caller passes a new value.
    val selectedItem = remember { mutableIntStateOf(value) }
    val isDragging = remember { mutableStateOf(false) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val visibleItems = remember { mutableStateOf(emptyList<Int>()) }
    val centerIndex = remember { mutableIntStateOf(8) }
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    val itemSpacing = remember { mutableFloatStateOf(15f) }

    LaunchedEffect(value) {
        selectedItem.intValue = value
    }

    LaunchedEffect(index) {
        // Shows a 17-tick window with the selected tick in the middle where possible. The start is
        // clamped so the window never runs past either end. For example, index 73 gives start 65
        // and centre 8, while index 3 gives start 0 and centre 3.
        val startIndex = (index - 8).coerceIn(0, options.size - 17)
        visibleItems.value = options.slice(startIndex until minOf(startIndex + 17, options.size))
        centerIndex.intValue = index - startIndex
    }

    // When a drag ends, the leftover pixel offset is dropped. The tick now at the centre is
    // committed only if it differs from the current selection.
    LaunchedEffect(isDragging.value) {
        if (!isDragging.value) {
            scrollOffset.floatValue = 0f
            val item = visibleItems.value.getOrNull(centerIndex.intValue) ?: return@LaunchedEffect
            if (item != selectedItem.intValue) {
                updateSelectedItem(options, onValueChange, visibleItems, selectedItem, centerIndex, item)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.surface, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedNumber(selectedItem.intValue.toString(), suffix = "\u00b0", size = 0, style = {})
        Box(modifier = Modifier.fillMaxWidth()) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .align(Alignment.Center)
                    .pointerInput(Unit) {
                        detectHorizontalDragGestures(
                            onDragStart = {
                                isDragging.value = true
                                dragOffset.floatValue = 0f
                            },
                            onDragEnd = { isDragging.value = false },
                            onDragCancel = { isDragging.value = false }
                        ) { change, dragAmount ->
                            change.consume()
                            dragOffset.floatValue += dragAmount
                            scrollOffset.floatValue += dragAmount
                            // toInt truncates toward zero, so only whole tick spacings count. With
                            // 37px scrolled and 15px spacing, shift is 2 and the 7px left over
                            // stays in scrollOffset.
                            val shift = (scrollOffset.floatValue / itemSpacing.floatValue).toInt()
                            val items = visibleItems.value
                            if (shift != 0 && items.isNotEmpty()) {
                                // A positive (rightward) drag moves the centre toward lower
                                // values. The result is clamped to the visible window.
                                val newCenter = (centerIndex.intValue - shift).coerceIn(0, items.lastIndex)
                                // The centre only moves onto ticks inside minTemp..maxTemp. The
                                // offset is still consumed, so dragging into the padding ticks
                                // stops at the edge of the range.
                                if (items[newCenter] in minTemp..maxTemp) {
                                    centerIndex.intValue = newCenter
                                }
                                scrollOffset.floatValue -= shift * itemSpacing.floatValue
                            }
                        }
                    }
            ) {
                val items = visibleItems.value
                val centerX = size.width / 2
                items.forEachIndexed { itemIndex, item ->
                    val x = centerX + (itemIndex - centerIndex.intValue) * itemSpacing.floatValue +
                        scrollOffset.floatValue
                    // Every fifth step, counted from the first option, is a major tick drawn at
                    // full height. Minor ticks start a third of the way down.
                    val isMajor = (item - options.first()) % (step * 5) == 0
                    drawLine(
                        color = if (item in minTemp..maxTemp) Color.White else Color.Gray,
                        start = Offset(x, if (isMajor) 0f else size.height / 3),
                        end = Offset(x, size.height),
                        strokeWidth = if (itemIndex == centerIndex.intValue) 3.dp.toPx() else 1.dp.toPx()
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = {
                    val newItem = selectedItem.intValue - step
                    if (newItem in options) {
                        updateSelectedItem(options, onValueChange, visibleItems, selectedItem, centerIndex, newItem)
                    }
                }) {
                    Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                }
                IconButton(onClick = {
                    val newItem = selectedItem.intValue + step
                    if (newItem in options) {
                        updateSelectedItem(options, onValueChange, visibleItems, selectedItem, centerIndex, newItem)
                    }
                }) {
                    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }
}

fun updateSelectedItem(
    options: Array<Int>,
    onValueChange: (Int) -> Unit,
    visibleItems: MutableState<List<Int>>,
    selectedItem: MutableIntState,
    centerIndex: MutableIntState,
    newItem: Int
) {
    val newIndex = options.indexOf(newItem)
    // Local state is set before the caller is notified, so the displayed number changes even if
    // the caller ignores the callback.
    selectedItem.intValue = newItem
    onValueChange.invoke(newItem)

    // Рассчитываем новую позицию списка, чтобы выбранный элемент
    // оказался по центру, а также избегаем граничных ошибок.
    val startIndex = (newIndex - 8).coerceIn(0, options.size - 17)
    val endIndex = startIndex + 17
    val safeEndIndex = if (endIndex > options.size) options.size else endIndex
    visibleItems.value = options.slice(startIndex until safeEndIndex)
    centerIndex.intValue = centerIndex.intValue - startIndex
}
