package app.pairing2

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/** Values of the video player's controls. */
object PlayerUi {
    /** The control buttons: white icons on no container. */
    @JvmField val iconButtonColors = ButtonColors(Color.Transparent, Color.White, Color.Transparent, Color.Gray)

    /** A position or duration in whole seconds as m:ss (h:mm:ss from an hour). */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        val s = maxOf(0, seconds)
        return if (s >= 3600) String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) else String.format("%d:%02d", s / 60, s % 60)
    }
}
