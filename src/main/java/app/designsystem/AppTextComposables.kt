package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles

/** The design system's texts: a text in one of the app's styles (AppTextStyle), as TypographyStyles draws it. */
object AppTextComposables {
    @Composable
    fun textByType(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, type: AppTextStyle? = null) =
        TypographyStyles.textByType(text, modifier, color, textType = type)
}
