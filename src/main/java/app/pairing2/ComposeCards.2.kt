package app.pairing2

import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import app.ui.screen.AppHelpers
import app.modifiers.thenIf
import app.theme.AppText
import app.theme.DefaultTextStyle
import app.theme.HorizontalPadding
import com.landevo.app.R

/**
 * Shows the YouTube thumbnail of a video with a play overlay; a click opens the video.
 *@param videoId YouTube id of the video
 *@param modifier Modifier for the thumbnail
 *@param duration Video duration in seconds
 *@param title Title of the video, used for the content descriptions
 *@param ratio Aspect ratio of the thumbnail
 */
@Composable
fun VideoThumbnail(
    videoId: String,
    modifier: Modifier = Modifier,
    duration: Int? = null,
    title: String? = null,
    ratio: Float = 1.5f
) {
    // A blank id renders nothing, so no watch link or thumbnail URL is ever built from an empty
    // id.
    if (videoId.isBlank()) return
    
    // Read here because composition locals cannot be read inside the non-composable click lambda
    // below.
    val context = LocalContext.current
    
    Box(
        modifier
            .fillMaxWidth()
            .clickable(role = Role.Button) {
                // ACTION_VIEW on the watch URL lets the system pick the YouTube app or a browser.
                context.startActivity(Intent(Intent.ACTION_VIEW, "https://www.youtube.com/watch?v=$videoId".toUri()))
            }
    ) {
        // The dark grey background shows through while the thumbnail loads or if it fails; with
        // the default ratio 1.5f, a 300dp-wide box is 200dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.DarkGray)
                .aspectRatio(ratio)
        ) {
            ImageWithPlaceholder(
                uri = "https://img.youtube.com/vi/$videoId/maxresdefault.jpg".toUri(),
                contentDescription = title ?: stringResource(R.string.video_thumbnail),
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            
            // Play Icon Overlay
            IconWithLabel(
                modifier = Modifier.align(Alignment.Center),
                label = title?.let { "Play $it" } ?: stringResource(R.string.play_video)
            )
            
            // Duration Badge
            if (duration != null && duration > 0) {
                // Shown only for a positive duration; null, zero or negative values hide the
                // badge.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    // Integer division drops leftover seconds: 119 gives 1 minute, and anything
                    // under 60 gives 0.
                    val durationText = AppHelpers.formatMinutes(LocalContext.current, duration / 60)
                    AppText(
                        text = durationText,
                        color = Color.White
                    )
                }
            }
        }
    }
}

@Composable
fun ShowBackDialog(formula: String?, back: () -> Unit) {
    val showDialog = remember { mutableStateOf(true) }
    val lastFormula = remember { mutableStateOf<String?>(null) }
    // The panel is visible only while formula is non-null.
    SlidingPanel(visible = formula != null, back, title = stringResource(R.string.back_step)) {
        Column(Modifier.padding(40.dp)) {
            formula?.let {
                // The field always shows the formula passed in; typed text is written to
                // lastFormula only.
                OutlinedTextField(
                    it,
                    { lastFormula.value = it },
                    label = {
                        Text(
                            stringResource(R.string.last_text)
                        )
                    }
                )
            }
        }
        // The confirm button runs back; dismissing sets showDialog to true.
        AlertDialog({ showDialog.value = true }, { TextButton(back) {} })
    }
}

/**
 * Option tile; the border is drawn only when selected, in the same 60% white or black used for
 * lightOverlay.
 */
@Composable
fun OptionItem(
    selected: Boolean,
    shape: RoundedCornerShape,
    contentScale: ContentScale,
    modifier: Modifier,
    image: Int,
    showImage: Boolean,
    lightOverlay: Boolean,
    borderWidth: Int,
) {
    val overlayColor = (if (lightOverlay) Color.White else Color.Black).copy(alpha = 0.6f)
    // The caller's modifier comes first, and clipping precedes the border so the border follows
    // the shape.
    Box(
        modifier.then(
            Modifier
                .clip(shape)
                .thenIf(selected) { border(borderWidth.dp, overlayColor, shape) }
        ),
        contentAlignment = Alignment.Center
    ) {
        // Without the image the tile is empty apart from the selection border.
        if (showImage)
            Image(
                painterResource(image),
                stringResource(R.string.option_image),
                Modifier.fillMaxSize(),
                contentScale = contentScale
            )
    }
}

/**
 * Picker for one of the given values, drawn over a highlighted row that marks the selection.
 */
@Composable
fun ValueSlider(
    index: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    label: String?,
    values: List<CharSequence>?,
    steps: Int = 1,
    backgroundColor: Color,
    highlightColor: Color,
    textColor: Color
) {
    // A null values list throws IllegalArgumentException.
    if (values == null) throw IllegalArgumentException("Either range or values must be provided")
    // Shared by the picker text and the highlight row: 48sp text gives a 57.6sp-high row,
    // converted to dp with the current density.
    val fontSize = 48.sp
    Box(
        modifier
            .background(backgroundColor)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // zIndex 2 draws the picker over the highlight (zIndex 1), even though the highlight is
        // declared after it.
        ScrollPicker(
            modifier = Modifier.fillMaxWidth().zIndex(2f),
            selectedIndex = index,
            onValueChange = onValueChange,
            values = values,
            label = label,
            textStyle = DefaultTextStyle.copy(color = textColor, fontSize = fontSize),
            visibleItemsCount = 5
        )
        // Highlighted row behind the selected value, a bit taller than the text
        Box(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(with(LocalDensity.current) { (fontSize * 1.2f).toDp() })
                .padding(horizontal = HorizontalPadding)
                .clip(RoundedCornerShape(12.dp))
                .background(highlightColor)
                .border(2.dp, textColor, RoundedCornerShape(12.dp))
                .zIndex(1f)
        )
    }
}

/**
 * Animates each character of number on its own; duration sets the font size in sp, so the default
 * 100 gives 100.sp text.
 */
@Composable
fun AnimatedNumber(
    number: String,
    modifier: Modifier = Modifier,
    unit: String?,
    duration: Int = 100,
    content: @Composable () -> Unit
) {
    val chars = number.toCharArray()
    // Forced left-to-right so digits keep their order in right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // A character with a higher code slides in from below, a lower one from above; '9' > '1'
        // compares by character code.
        chars.forEach { c ->
            AnimatedContent( 
                targetState = c,
                transitionSpec = {
                    if (targetState > initialState) {
                        (slideInVertically { height -> height } + fadeIn())
                            .togetherWith(slideOutVertically { height -> -height } + fadeOut())
                    } else {
                        (slideInVertically { height -> -height } + fadeIn())
                            .togetherWith(slideOutVertically { height -> height } + fadeOut())
                    }.using(
                        SizeTransform(clip = false)
                    )
                },
                label = "number animation"
            ) { targetState ->
                Text(targetState.toString(), modifier, fontSize = duration.sp)
            }
        }
        // The unit and content are not animated.
        unit?.let { Text(it, modifier, fontSize = duration.sp) }
        content()
    }
}
