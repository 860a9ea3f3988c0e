package designsystem

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.markdown.AppColors

/** The side padding of a screen's text. */
val ScreenHorizontalPadding = 24.dp

/** The colour of body text on the dark screens. */
val BodyTextColor: Color = AppColors.textSecondary

/** The dark backdrop of the camera scanner box. */
val ScannerBackgroundColor = Color(0xFF262626)

/** A screen's headline. */
@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, color: Color = AppColors.textPrimary) {
    Text(text = text, modifier = modifier, color = color, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = textAlign)
}

/** A section title. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, color: Color = AppColors.textPrimary) {
    Text(text = text, modifier = modifier, color = color, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, textAlign = textAlign)
}
