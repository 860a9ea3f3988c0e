package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.landevo.app.grill.model.GrillErrors as ErrorCode

/** The grill screens' composables in compiled form (arguments, then the composer, changed flags and defaults mask). */
object GrillScreens {
    /** GrillCard; a null openZendaTra leaves the card's default (does nothing). */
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
                isOnline, showMenu, openZendaTra ?: {}, openControls,
            )
        }
        (card as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
