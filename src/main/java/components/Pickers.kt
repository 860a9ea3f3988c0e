package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.markdown.AppColors
import theme.AppText

/** A temperature reading: the icon, the value and its unit. */
@Composable
fun TemperatureLabel(value: String, unit: String, icon: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.Top) {
        icon()
        Text(text = value, color = AppColors.textPrimary, fontSize = 32.sp)
        Text(text = unit, color = AppColors.textPrimary, fontSize = 16.sp)
    }
}

/**
 * A wheel of grill temperatures in steps of step: 165–500 °F, or 75–260 °C. Picking one hands it to
 * onTemperatureChange; showUnit puts the unit after each value.
 */
@Composable
fun TemperatureWheelPicker(
    temperature: Int,
    isFahrenheit: Boolean,
    step: Int,
    showUnit: Boolean,
    onTemperatureChange: (Int) -> Unit,
) {
    val range = if (isFahrenheit) 165..500 else 75..260
    val unit = if (!showUnit) "" else if (isFahrenheit) "°F" else "°C"
    WheelPicker(
        formatter = { value -> "$value$unit" },
        selected = temperature,
        onSelected = onTemperatureChange,
        items = (range.first..range.last step step).toList(),
        label = unit,
        textStyle = AppText.baseStyle,
    )
}

/**
 * A wheel of values: the selected one in the middle with up to visibleItemsCount values around it; tapping a value
 * selects it. label names the wheel; onDone runs when the selected value is tapped again.
 */
@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    formatter: (Int) -> String,
    selected: Int,
    onSelected: (Int) -> Unit,
    items: List<Int>,
    label: String,
    textStyle: TextStyle,
    visibleItemsCount: Int = 5,
    onDone: () -> Unit = {},
    focusRequester: FocusRequester? = null,
) {
    val index = items.indexOf(selected).coerceAtLeast(0)
    val half = visibleItemsCount / 2
    val shown = items.subList((index - half).coerceAtLeast(0), (index + half + 1).coerceAtMost(items.size))
    val focus = if (focusRequester != null) Modifier.focusRequester(focusRequester).focusable(true) else Modifier
    Column(
        modifier = modifier.then(focus).semantics { contentDescription = label },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for (value in shown) {
            Text(
                text = formatter(value),
                modifier = Modifier.clickable { if (value == selected) onDone() else onSelected(value) },
                style = if (value == selected) textStyle else textStyle.copy(color = AppColors.textMuted),
            )
        }
    }
}
