package app.ui.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.BottomSheet
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import theme.BodyText
import theme.StyledText
import kotlin.math.roundToInt

/**
 * The app's bottom sheet for the cook setup: shown while [visible]; [fullHeight] opens it fully
 * expanded, and [showBackButton] puts a back arrow (calling [onDismiss]) above the content.
 */
@Composable
fun AppBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String? = null,
    fullHeight: Boolean = false,
    showBackButton: Boolean = false,
    content: @Composable () -> Unit,
) {
    BottomSheet(visible = visible, onDismiss = onDismiss, title = title, skipPartiallyExpanded = fullHeight) {
        Column(Modifier.background(AppColors.sheetBackground)) {
            if (showBackButton) {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
            content()
        }
    }
}

/** A fully expanded sheet for an information page (the probe guide). */
@Composable
fun InfoBottomSheet(visible: Boolean, onDismiss: () -> Unit, title: String? = null, content: @Composable () -> Unit) {
    BottomSheet(visible = visible, onDismiss = onDismiss, title = title, skipPartiallyExpanded = true) {
        content()
    }
}

/** The dark surface the cook setup pages are drawn on. */
@Composable
fun PelraLorSurface(content: @Composable () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize(), color = AppColors.background, contentColor = Color.White) {
        content()
    }
}

/** A sheet's title row: the title and a close icon. */
@Composable
fun SheetHeader(title: String, onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        StyledText(title, color = Color.White, style = AppTextStyle.H5)
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
    }
}

/**
 * A probe goal temperature: the value with its unit above a slider in whole degrees, over the
 * probe's range (100 to 210 °F, 38 to 99 °C).
 */
@Composable
fun TemperatureSlider(value: Int, isCelsius: Boolean, onValueChange: (Int) -> Unit) {
    val range = if (isCelsius) 38f..99f else 100f..210f
    Column(Modifier.fillMaxWidth()) {
        StyledText("$value\u00b0${if (isCelsius) "C" else "F"}", color = Color.White, style = AppTextStyle.H4)
        Slider(
            value = value.toFloat().coerceIn(range),
            onValueChange = { onValueChange(it.roundToInt()) },
            valueRange = range
        )
    }
}

/** A tip: its label over its detail on a card. */
@Composable
fun TipCard(label: String, detail: String) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        StyledText(label, color = AppColors.primary, style = AppTextStyle.H5)
        Spacer(Modifier.height(8.dp))
        BodyText(detail, color = Color.White, fontSize = 14)
    }
    Spacer(Modifier.height(24.dp))
}

/** A checkbox in the given colours. */
@Composable
fun AppCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = AppColors.checkboxChecked,
    uncheckedColor: Color = AppColors.checkboxUnchecked,
    checkmarkColor: Color = AppColors.checkmark,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(checkedColor = checkedColor, uncheckedColor = uncheckedColor, checkmarkColor = checkmarkColor)
    )
}

/**
 * A dialog with a title, a message and two buttons, side by side or [stackedButtons] one over the
 * other; a tap outside calls [onDismissRequest].
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    firstButtonText: String,
    secondButtonText: String,
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    stackedButtons: Boolean = false,
    titleAlign: TextAlign = TextAlign.Center,
    messageAlign: TextAlign = TextAlign.Center,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (stackedButtons) {
                Column(Modifier.fillMaxWidth()) {
                    TextButton(onClick = onFirstButtonClick) { Text(firstButtonText) }
                    TextButton(onClick = onSecondButtonClick) { Text(secondButtonText) }
                }
            } else {
                Row {
                    TextButton(onClick = onFirstButtonClick) { Text(firstButtonText) }
                    TextButton(onClick = onSecondButtonClick) { Text(secondButtonText) }
                }
            }
        },
        title = { Text(title, textAlign = titleAlign) },
        text = { Text(message, textAlign = messageAlign) },
        containerColor = AppColors.cardBackground,
    )
}

/** The guide's Lottie animation, looping: a web address, or else an asset of the app. */
@Composable
fun GuideAnimation(lottieFile: String, modifier: Modifier = Modifier) {
    val spec = if (lottieFile.startsWith("http")) LottieCompositionSpec.Url(lottieFile) else LottieCompositionSpec.Asset(lottieFile)
    val composition = rememberLottieComposition(spec)
    LottieAnimation(composition.value, modifier, iterations = LottieConstants.IterateForever)
}

/** An image loaded from [uri], drawn as a still image (the [animate] flag of animated images is not used). */
@Composable
fun UriImage(
    uri: Uri,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    animate: Boolean = true,
) {
    AsyncImage(
        model = uri,
        contentDescription = contentDescription,
        imageLoader = SingletonImageLoader.get(LocalContext.current),
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}
