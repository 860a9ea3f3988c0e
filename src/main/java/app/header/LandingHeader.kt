package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.landing.LandingState

/**
 * The landing content's header in compiled form (app.landing.RecipeDetailsLambda, kind 0): the space above the
 * messages; onAction and onLink are the host's fragment and link actions.
 */
object LandingHeader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(state: LandingState, onAction: wd.c_2, onLink: wd.c_2, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth()) {}
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
