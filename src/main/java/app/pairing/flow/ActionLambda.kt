/*
 * Packs several navigation builder actions into one function object chosen by kind. Kinds 0–7 set
 * whether a pop-up-to is inclusive. Kind 8 makes a navigation argument an int defaulting to 0.
 * Kinds 9–15 pop back to a named route and pass a nested builder action to popUpTo.
 */
package app.pairing.flow

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.pairing.ui2.PairingNavHost

class ActionLambda(val kind: Int) : (Any?) -> Any? {
    // Roles 16-29 are left out: nothing constructs them, and their bodies are library internals R8 merged in
    // (Material bottom sheet, Compose runtime, snapshot observers, animation, Braze, Apollo) or need app classes
    // that exist nowhere (the Wi-Fi connecting effect's EffectDisposer).
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { p as PopUpToBuilder; p.inclusive = true }
        1 -> { p as PopUpToBuilder; p.inclusive = true }
        2 -> { p as PopUpToBuilder; p.inclusive = true }
        3 -> { p as PopUpToBuilder; p.inclusive = true }
        // Kind 4 is the only kind that leaves the target destination itself on the back stack.
        4 -> { p as PopUpToBuilder; p.inclusive = false }
        5 -> { p as PopUpToBuilder; p.inclusive = true }
        6 -> { p as PopUpToBuilder; p.inclusive = true }
        7 -> { p as PopUpToBuilder; p.inclusive = true }
        8 -> { p as NavArgumentBuilder; p.type = NavType.IntType; p.defaultValue = 0 }
        // The cast to PopUpToBuilder.() -> Unit succeeds because a receiver function is a
        // one-argument function at runtime. Here ActionLambda(3) makes the pop inclusive, so the
        // checkpoint route is removed too.
        9 -> { p as NavOptionsBuilder; p.popUpTo("grill_internet_checkpoint", ActionLambda(3) as PopUpToBuilder.() -> Unit); Unit }
        10 -> { p as NavOptionsBuilder; p.popUpTo("select_controller", PairingNavHost(25) as PopUpToBuilder.() -> Unit); Unit }
        11 -> { p as NavOptionsBuilder; p.popUpTo("choose_wifi", PairingNavHost(23) as PopUpToBuilder.() -> Unit); Unit }
        12 -> { p as NavOptionsBuilder; p.popUpTo("user_denied_location", PairingNavHost(29) as PopUpToBuilder.() -> Unit); Unit }
        13 -> { p as NavOptionsBuilder; p.popUpTo("select_controller", PairingNavHost(27) as PopUpToBuilder.() -> Unit); Unit }
        14 -> { p as NavOptionsBuilder; p.popUpTo("connect_to_grill", PairingNavHost(17) as PopUpToBuilder.() -> Unit); Unit }
        15 -> { p as NavOptionsBuilder; p.popUpTo("enter_serial_number", ActionLambda(5) as PopUpToBuilder.() -> Unit); Unit }
        else -> throw IllegalArgumentException("ActionLambda kind $kind")
    }
}
