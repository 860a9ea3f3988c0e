/*
 * Supplies the small lambdas a Compose navigation graph needs, choosing one by an integer kind.
 * Kinds 0–2 build slide transitions from an AnimatedContentTransitionScope. Kinds 3–16 tell a
 * NavOptionsBuilder to pop back to a named route. Kinds from 17 up set inclusive on a
 * PopUpToBuilder. Several popUpTo kinds pass another PairingNavHost as their builder block, so the
 * higher kinds also serve as the inner step of kinds 5–8, 10–12 and 16. Each argument is cast
 * without checks, so a receiver of the wrong type throws ClassCastException.
 */
package app.pairing.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.pairing.flow.ActionLambda

/**
 * Transition, navigate and popUpTo lambdas of the pairing nav host, chosen by [kind].
 */
class PairingNavHost(
    @JvmField val kind: Int
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        return when (kind) {
            // The container slide and the horizontal slide are combined with plus, so they run
            // together, each over a 300 ms tween.
            0 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            tween(300)
        ) + slideInHorizontally(
            tween(300)
        )
            1 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            tween(300)
        ) + slideOutHorizontally(
            tween(300)
        )
            // Mirrors kind 0 but slides toward the right.
            2 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            tween(300)
        ) + slideInHorizontally(
            tween(300)
        )
            // The route is written as its declared pattern, placeholder included, because popUpTo
            // matches a destination by its route template and not by filled-in arguments.
            3 -> (p1 as NavOptionsBuilder).popUpTo("manual_entry?step={step}", ActionLambda(6) as PopUpToBuilder.() -> Unit)
            4 -> (p1 as NavOptionsBuilder).popUpTo("choose_wifi", ActionLambda(1) as PopUpToBuilder.() -> Unit)
            // PairingNavHost(19) sets inclusive to true, so select_controller itself is removed
            // from the back stack along with everything above it. The same holds for kinds 6–8
            // with 20, 24 and 21.
            5 -> (p1 as NavOptionsBuilder).popUpTo("select_controller", PairingNavHost(19) as PopUpToBuilder.() -> Unit)
            6 -> (p1 as NavOptionsBuilder).popUpTo("select_controller", PairingNavHost(20) as PopUpToBuilder.() -> Unit)
            7 -> (p1 as NavOptionsBuilder).popUpTo("select_controller", PairingNavHost(24) as PopUpToBuilder.() -> Unit)
            8 -> (p1 as NavOptionsBuilder).popUpTo("select_controller", PairingNavHost(21) as PopUpToBuilder.() -> Unit)
            9 -> (p1 as NavOptionsBuilder).popUpTo("select_controller", ActionLambda(0) as PopUpToBuilder.() -> Unit)
            // PairingNavHost(26) also pops the permission screen itself.
            10 -> (p1 as NavOptionsBuilder).popUpTo("bluetooth_permission", PairingNavHost(26) as PopUpToBuilder.() -> Unit)
            11 -> (p1 as NavOptionsBuilder).popUpTo("pre_pairing_checkpoint", PairingNavHost(28) as PopUpToBuilder.() -> Unit)
            12 -> (p1 as NavOptionsBuilder).popUpTo("scan_qr_code", PairingNavHost(18) as PopUpToBuilder.() -> Unit)
            13 -> (p1 as NavOptionsBuilder).popUpTo("select_controller", ActionLambda(7) as PopUpToBuilder.() -> Unit)
            14 -> (p1 as NavOptionsBuilder).popUpTo("attempt_connection", ActionLambda(2) as PopUpToBuilder.() -> Unit)
            15 -> (p1 as NavOptionsBuilder).popUpTo("select_controller", ActionLambda(4) as PopUpToBuilder.() -> Unit)
            16 -> (p1 as NavOptionsBuilder).popUpTo("camera_permission_declined", PairingNavHost(22) as PopUpToBuilder.() -> Unit)
        // With inclusive true, the popUpTo target route is removed as well as the destinations
        // above it.
        17 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        18 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        19 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        20 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        21 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        22 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        23 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        24 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        25 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        26 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        // Kind 27 is the only kind that keeps the popUpTo target on the back stack.
        27 -> { (p1 as PopUpToBuilder).inclusive = false; Unit }
        // Kind 28 is the block used by kind 11, so the pre-pairing checkpoint is popped too.
        28 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        else -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        }
    }
}
