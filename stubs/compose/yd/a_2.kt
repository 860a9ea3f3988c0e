// Stand-in for Navigation Compose's helpers under the made-up name a_2 (package yd): K is
// rememberNavController in its compiled (navigators, composer) form; J is Compose UI's painterResource in compiled
// form (the painter carries the resource's name as its description).
package yd

import K3.E_2
import K3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.ComposeNavigator

object a_2 {
    /** A nav controller remembered by the composition, with the Compose navigator and the given ones. */
    @JvmStatic
    fun K(navigators: Array<out S_2<*>>, composer: Any?): E_2 {
        val c = composer as Composer
        val context = c.consume(LocalContext)
        var controller = c.rememberedValue()
        if (controller === Composer.Empty) {
            controller = E_2(context).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                for (n in navigators) navigatorProvider.addNavigator(n)
            }
            c.updateRememberedValue(controller)
        }
        return controller as E_2
    }

    /** painterResource(id) in compiled form. */
    @JvmStatic
    fun J(id: Int, composer: Any?, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        app.compose.lambda.IconsKt.painter(id, composer, changed)
}
