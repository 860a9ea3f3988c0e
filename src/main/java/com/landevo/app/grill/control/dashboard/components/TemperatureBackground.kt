package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.grill.control.dashboard.Temp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the temperature backgrounds (dashboard, grill player) move: animate() while a grill
 * screen shows them, stopAnimation() when it goes.
 */
open class TemperatureBackgroundViewModel : ViewModel() {
    private val _isAnimating = MutableStateFlow(false)
    val isAnimating: StateFlow<Boolean> = _isAnimating.asStateFlow()

    fun animate() {
        _isAnimating.value = true
    }

    fun stopAnimation() {
        _isAnimating.value = false
    }
}

/**
 * Fills its box from the left with the temperature gradient, as far as the grill's temperature has
 * come towards its set point (temp / set, 0..1); super smoke draws it at full width. A grill with
 * no set point draws nothing.
 */
@Composable
fun TemperatureBackground(temp: Temp, superSmoke: Boolean, temperatureViewModel: TemperatureBackgroundViewModel) {
    val animating = temperatureViewModel.isAnimating.collectAsState().value
    val fraction = when {
        superSmoke -> 1f
        temp.set <= 0 -> 0f
        else -> (temp.temp.toFloat() / temp.set).coerceIn(0f, 1f)
    }
    if (fraction <= 0f) return
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction)
                .alpha(if (animating) 1f else 0.85f)
                .background(Brush.horizontalGradient(GarrerixColors.temperatureGradientColors + Color.Transparent))
        )
    }
}
