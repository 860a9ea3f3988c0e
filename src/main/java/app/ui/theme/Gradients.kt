package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.markdown.AppColors

/** The colour a gradient over the screen background fades from (the background itself). */
fun backgroundGradientColor(): Color = AppColors.background
