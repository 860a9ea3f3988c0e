package app.ui.content2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import com.landevo.app.R

/** The probe temperature sheet's slot contents: its close and reset icons, the round reset button and the dismiss label. */
internal object ProbeSheetSlots {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
    }

    val resetIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
    }

    val dismissLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.done))
    }

    /** A round icon button on the given colour, filling the 90dp box it sits in. */
    @Composable
    fun RoundIconButton(color: Color, onClick: () -> Unit, content: @Composable () -> Unit) {
        IconButton(onClick = onClick, modifier = Modifier.size(90.dp).background(color, CircleShape), content = content)
    }
}

/** The sheet's gauge: the pellet level card (the level in percent, and the grill whose pellet flavour it shows). */
@Composable
internal fun ProgressWithCaption(progress: Float, caption: String) {
    PelletLevelCard(progress, caption)
}

/** The sheet's colours: its dark background, the round button's fill, and the dismiss button's colours. */
internal val AppColors.densityWithNewPalette: Color get() = sheetBackground
internal val AppColors.iconButtonBackground: Color get() = actionBackground
internal val AppColors.buttonContainer: Color get() = primary
internal val AppColors.buttonContent: Color get() = buttonText
