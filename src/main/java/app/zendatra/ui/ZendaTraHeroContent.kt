/*
 * Lays out a full-size hero card: a cropped remote image, a gradient layer of the same size, and a
 * column of texts pinned to the bottom edge. The three are emitted straight into the caller's
 * layout, with no container of their own. The only interaction is the optional play button. It
 * writes to the caller's isVideoPlaying state before calling onCtaClick, so the caller already
 * sees playback as started when its callback runs.
 */
package app.zendatra.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.landevo.app.compose.H3
import com.landevo.app.compose.H5
import com.landevo.app.compose.Paragraph2
import com.landevo.app.network.graphql.model.ZendaTraHero

/**
 * The hero's image under the gradient, with its subtitle, title and description at the bottom. When the
 * hero has a video, a play button marks isVideoPlaying and calls onCtaClick.
 */
@Composable
fun ZendaTraHeroContent(
    hero: ZendaTraHero,
    isVideoPlaying: MutableState<Boolean>,
    gradient: Brush,
    onCtaClick: () -> Unit,
) {
    // Crop scales the picture to cover the whole area, cutting off the overflow rather than
    // leaving empty bands.
    SubcomposeAsyncImage(
        model = hero.image?.url,
        contentDescription = hero.image?.accessibilityLabel,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // Emitted after the image, so in a stacking parent it draws over the picture and shades it
    // under the white text.
    Box(modifier = Modifier.fillMaxSize().background(brush = gradient))
    Column(
        modifier = Modifier.fillMaxHeight().padding(25.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown when a video exists and its url isn't the empty string; a video whose url is null
        // still passes, since null != "" holds.
        if (hero.video != null && hero.video?.url != "") Button(
            onClick = {
                isVideoPlaying.value = true
                onCtaClick()
            },
            modifier = Modifier.clip(RoundedCornerShape(100)),
            colors = ButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
        }
        H5(text = hero.subtitle, modifier = Modifier.padding(vertical = 20.dp), color = Color.White)
        H3(text = hero.title, modifier = Modifier.padding(bottom = 8.dp), color = Color.White)
        // The fixed 250dp width makes a long description wrap instead of running across the whole
        // image.
        Paragraph2(text = hero.description, modifier = Modifier.width(250.dp), color = Color.White)
    }
}
