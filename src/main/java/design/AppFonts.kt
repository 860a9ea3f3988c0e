package design

import androidx.compose.ui.text.font.FontFamily
import com.landevo.app.compose.spFamily

/** The app's font families by role: body text is set in SF Pro Text. */
object AppFonts {
    @JvmField val body: FontFamily = spFamily
}
