package app.grill.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.components.CircularSpinner
import com.landevo.app.compose.components.ErrorRotator
import com.landevo.app.compose.components.HorizontalProgress
import com.landevo.app.compose.components.NumericRoller
import com.landevo.app.compose.components.PulsingOpacity
import com.landevo.app.compose.components.TextTransition
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.control.dashboard.components.ShutdownTimerContainer
import com.landevo.app.grill.control.dashboard.components.ShutdownTimerProgress
import com.landevo.app.grill.control.dashboard.components.TemperatureBackground
import temperature.TemperatureBackgroundViewModel

/**
 * The themed body of grillPlayerContent: the 60dp grill player card (as com.landevo.app.grill.player.GrillPlayer
 * draws it) from the values of the grill's GrillPlayerUiState. The fields carry that state under the screen's
 * names: items are the rotating descriptions, level the progress, count the icon (unused, as in GrillPlayer),
 * isRunning pulses the title, isPaused is shutdown, isFinished keep-warm, isConnected reconnecting, isExpanded
 * hides the temperature, primaryColor and secondaryColor the system timer's start and length. A tap calls
 * onClose with the grill's thingName; with showError (an ERROR status while alerting) the card gets a red edge.
 */
class GrillPlayerContentLambda(
    @JvmField val onClose: wd.c_2?,
    @JvmField val thingName: String,
    @JvmField val showError: Boolean,
    @JvmField val grillTemp: Temp,
    @JvmField val temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    @JvmField val imageUri: Uri?,
    @JvmField val productName: String,
    @JvmField val isConnected: Boolean,
    @JvmField val isPaused: Boolean,
    @JvmField val isFinished: Boolean,
    @JvmField val isExpanded: Boolean,
    @JvmField val title: String,
    @JvmField val items: List<*>?,
    @JvmField val level: Float?,
    @JvmField val isRunning: Boolean,
    @JvmField val count: Int?,
    @JvmField val primaryColor: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val alerts: List<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { card() }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun card() {
        val descriptions = items?.map { it.toString() }
        val image = imageUri?.toString().orEmpty()
        Box(
            modifier = Modifier.shadow(elevation = 3.dp, shape = RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Surface(
                onClick = { onClose?.invoke(thingName) },
                tonalElevation = 50.dp,
                shadowElevation = 50.dp,
                modifier = Modifier
                    .background(GarrerixColors.surface600, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .then(if (showError) Modifier.border(1.dp, GarrerixColors.errorRed, RoundedCornerShape(16.dp)) else Modifier)
                    .height(60.dp),
            ) {
                TemperatureBackground(grillTemp, false, temperatureBackgroundViewModel)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (image.isNotEmpty()) Box(
                        modifier = Modifier.height(60.dp).padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        SubcomposeAsyncImage(
                            model = image,
                            contentDescription = productName,
                            modifier = Modifier.fillMaxHeight(),
                            contentScale = ContentScale.Inside,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.weight(3f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            PulsingOpacity(isRunning) {
                                TextTransition(title) {
                                    Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                }
                            }
                            ErrorRotator(descriptions)
                            if (isPaused) {
                                Box(modifier = Modifier.padding(top = 5.dp), contentAlignment = Alignment.TopStart) {
                                    ShutdownTimerProgress(primaryColor, secondaryColor)
                                }
                            }
                            if (descriptions.isNullOrEmpty()) {
                                level?.let { progress ->
                                    Box(modifier = Modifier.padding(top = 5.dp), contentAlignment = Alignment.TopStart) {
                                        HorizontalProgress(progress = progress)
                                    }
                                }
                            }
                        }
                        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                            if (isConnected) {
                                CircularSpinner(Modifier.size(30.dp))
                            } else if (isPaused) {
                                ShutdownTimerContainer(primaryColor, secondaryColor, fallbackContent as @Composable (Long, Float, Int) -> Unit)
                            } else if (!isFinished && !isExpanded) {
                                NumericRoller("${grillTemp.temp}", Modifier, "\u00b0", defaultContent as @Composable (String) -> Unit)
                            }
                        }
                    }
                }
            }
        }
    }
}
