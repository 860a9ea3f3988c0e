/*
 * Builds screen content for a navigation graph, picking one of two bodies by the index given at
 * construction and keeping its two captured values untyped in first and second. Index 0 shows
 * AccountScreen. For each of its six callbacks it reuses the value returned by the composer's P()
 * unless a change check reports a new input or P() returns the marker l.a, in which case it builds
 * a fresh BackCallback, NavigationCallback or NavigationAction and passes it to m0. Every other
 * index logs a line and shows FinishedPrompt with two no-argument callbacks taken from first and
 * second.
 */
package app.home

import androidx.compose.runtime.Z
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import K3.E_2
import app.account.AccountScreenKt
import app.landing.NavigationAction
import androidx.compose.ui.Modifier
import pairing.finishing.FinishedPrompt
import app.pairing.actions.PairingComponentsKt
import timber.log.Timber

// Roles 1 (saved recipes: SeeAllType and its see-all screen), 2 (one error-code page: ErrorCode, ErrorCodePage),
// 3 (text input sheet: StateUpdater, TextInputSheet), 4 and 5 (grill care resources and screen: the ZendaTra view
// model's zendaTraState, ViewAllAction, VerticalListSection, a ZendaTraScreen taking a nav controller) are taken out:
// nothing constructs them and they need app classes that exist nowhere.
class ComposableScreenBuilder : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * Selects the body in invoke: 0 for the account screen, anything else for the finish prompt.
     */
    @JvmField
    val index: Int

    /**
     * Untyped so both bodies can share it: the account body reads it as a one-argument back
     * callback, the finish body as a no-argument click callback; second is likewise read as the
     * navController or a second click callback.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(index: Int, first: Any?, second: Any?) {
        this.index = index
        this.first = first
        this.second = second
    }

    // Index 3: the state is kept in [second] and the callback in [first].
    constructor(state: Z<*>, callback: (Any?) -> Any?) : this(3, callback, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Each P() result below is compared by identity with this value, and a match forces a
        // fresh callback to be built.
        val empty = androidx.compose.runtime.l.a
        when (index) {
            0 -> {
                val composer = p3 as m_2
                val composerImpl = composer as r_2
                val onBack = first as (Any?) -> Any?

                val onBackChanged = composerImpl.f(onBack)
                var backCallback = composerImpl.P()
                if (onBackChanged || backCallback === empty) {
                    backCallback = BackCallback(0, onBack)
                    composerImpl.m0(backCallback)
                }

                val navController = second as E_2

                // These indices match branches in NavigationCallback.invoke: 9 calls h(), 10
                // passes "settings", 11 "saved_recipes" and 12 "following_list", so each variable
                // name lines up with its route.
                val changed1 = composerImpl.h(navController)
                var onBackClick = composerImpl.P()
                if (changed1 || onBackClick === empty) {
                    onBackClick = NavigationCallback(navController, 9)
                    composerImpl.m0(onBackClick)
                }

                val changed2 = composerImpl.h(navController)
                var onSettingsClick = composerImpl.P()
                if (changed2 || onSettingsClick === empty) {
                    onSettingsClick = NavigationCallback(navController, 10)
                    composerImpl.m0(onSettingsClick)
                }

                val changed3 = composerImpl.h(navController)
                var onSavedRecipesClick = composerImpl.P()
                if (changed3 || onSavedRecipesClick === empty) {
                    onSavedRecipesClick = NavigationCallback(navController, 11)
                    composerImpl.m0(onSavedRecipesClick)
                }

                val changed4 = composerImpl.h(navController)
                var onFollowingClick = composerImpl.P()
                if (changed4 || onFollowingClick === empty) {
                    onFollowingClick = NavigationCallback(navController, 12)
                    composerImpl.m0(onFollowingClick)
                }

                val changed5 = composerImpl.h(navController)
                var navigationAction = composerImpl.P()
                if (changed5 || navigationAction === empty) {
                    navigationAction = NavigationAction(navController, 4)
                    composerImpl.m0(navigationAction)
                }

                AccountScreenKt.AccountScreen(
                    backCallback as (Any?) -> Any?,
                    onBackClick as () -> Any?,
                    onSettingsClick as () -> Any?,
                    onSavedRecipesClick as () -> Any?,
                    onFollowingClick as () -> Any?,
                    navigationAction as (Any?) -> Any?,
                    null,
                    composerImpl,
                    0
                )

                return Unit
            }

            else -> {
                val composer = p3 as m_2
                // Logged on every invocation of this body, so the line repeats each time the body
                // runs again.
                Timber.a.g("PairingNavHost: FinishLine composable executing")
                val onFirstClick = first as () -> Any?
                val onSecondClick = second as () -> Any?
                PairingComponentsKt.compose(composer) { FinishedPrompt({ onFirstClick() }, { onSecondClick() }, Modifier) }
                return Unit
            }
        }
    }
}
