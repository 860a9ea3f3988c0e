package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.landevo.app.grill.model.GrillErrors as ErrorCode

/** The grill screens' composables in compiled form (arguments, then the composer, changed flags and defaults mask). */
object GrillScreens {
    /** Caption; bit 2 of the defaults mask gives the default color. */
    @JvmStatic
    fun Caption(text: String, color: Long, composer: Any?, changed: Int, defaults: Int) {
        val caption: @Composable () -> Unit = {
            if ((defaults and 2) != 0) app.ui2.Caption(text) else app.ui2.Caption(text, androidx.compose.ui.graphics.Color(color))
        }
        (caption as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /** GrillCard; bit 512 of the defaults mask gives the default showMenu (true); a null openZendaTra leaves the card's default (does nothing). */
    @JvmStatic
    fun GrillCard(
        statusText: String?,
        contentDescription: String,
        grillTitle: String,
        infoText: String,
        selected: Boolean,
        highlighted: Boolean,
        thingName: String,
        errors: List<ErrorCode>,
        isOnline: Boolean,
        showMenu: Boolean,
        openZendaTra: (() -> Unit)?,
        openControls: () -> Unit,
        composer: Any?,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val card: @Composable () -> Unit = {
            app.ui2.GrillCard(
                statusText, contentDescription, grillTitle, infoText, selected, highlighted, thingName, errors,
                isOnline, if ((defaults and 512) != 0) true else showMenu, openZendaTra ?: {}, openControls,
            )
        }
        (card as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
