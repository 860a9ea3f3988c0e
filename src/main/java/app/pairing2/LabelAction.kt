/*
 * Dispatches on id to an action on the argument: ids 0 to 15 other than 2 cast it to
 * SemanticsScope and set a content description, text, role or progress from text, id 2 loads text
 * in a WebView, ids 16 to 27 pass text and a BrazeUser to Braze helpers and return their result,
 * and the rest return a changed copy of a ConnectionUiState. Each cast throws on an argument of
 * the wrong type, and each text as String throws when text is null.
 */
package app.pairing2

import android.webkit.WebView
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import semantics.ModeValue
import semantics.SemanticsKeys as PropertyKeys
import semantics.SemanticsProperties as Role4
import semantics.SemanticsScope

public class LabelAction(
    val text: String?,
    val id: Int
) : (Any?) -> Any? {
    public override fun invoke(viewHolder: Any?): Any? {
        when (id) {
            0 -> {
                // Plain concatenation, so a null text gives the description See all null instead
                // of throwing.
                Role4.setContentDescription(viewHolder as SemanticsScope, "See all " + this.text)
            }

            6 -> {
                Role4.setContentDescription(viewHolder as SemanticsScope, text as String)
            }

            1 ->       Role4.setContentDescription(viewHolder as SemanticsScope, text as String)

            2 -> {
                val webView = viewHolder as WebView
                // A null text loads nothing, unlike the semantics ids, which throw on it.
                if (text != null) {
                    webView.loadUrl(text)
                }
            }

            3, 4, 5 ->   Role4.setContentDescription(viewHolder as SemanticsScope, text as String)


            7 -> {
                Role4.setContentDescription(viewHolder as SemanticsScope, text as String )
                Role4.setRole(viewHolder, 1)
            }

            8 ->  Role4.setContentDescription(viewHolder as SemanticsScope, text as String)
            9 ->   {
                Role4.setContentDescription(viewHolder as SemanticsScope, text as String)
                Role4.setRole(viewHolder, 5)
                }


            10, 11 ->   Role4.setContentDescription(viewHolder as SemanticsScope, text as String)


            12 -> {
                Role4.setContentDescription(viewHolder as SemanticsScope, text as String)
                Role4.setRole(viewHolder, 5)
            }


            13 ->{
                Role4.setText(viewHolder as SemanticsScope, text as String)
                // Progress is set to a fixed 0.0f after the text.
                Role4.setProgress(viewHolder, 0.0f)
            }


            14 -> {
                (viewHolder as SemanticsScope).set(PropertyKeys.mode, ModeValue(1))
                Role4.setText(viewHolder, text as String)
            }


            15 -> {
                Role4.setContentDescription(viewHolder as SemanticsScope, text as String)
            }

            // Ids 16 to 25 return whatever the matching UserJavascriptInterfaceBase member returns
            // for text and the user; text is not cast here, so it may be null.
            16 ->   return UserJavascriptInterfaceBase.D(text, viewHolder as BrazeUser)

            17 ->  return UserJavascriptInterfaceBase.u(text, viewHolder as BrazeUser)

            18 ->  return UserJavascriptInterfaceBase.x(text, viewHolder as BrazeUser)

            19 ->  return UserJavascriptInterfaceBase.k(text, viewHolder as BrazeUser)

            20 ->  return UserJavascriptInterfaceBase.r(text, viewHolder as BrazeUser)

            21 ->  return UserJavascriptInterfaceBase.z(text, viewHolder as BrazeUser)

            22 ->  return UserJavascriptInterfaceBase.G(text, viewHolder as BrazeUser)

            23 ->  return UserJavascriptInterfaceBase.c(text, viewHolder as BrazeUser)

            24 ->  return UserJavascriptInterfaceBase.B(text, viewHolder as BrazeUser)

            25 ->  return UserJavascriptInterfaceBase.n(text, viewHolder as BrazeUser)

            // Ids 26 and 27 go to the subscription group step classes with the same text and user.
            26 -> return AddToSubscriptionGroupStep.a(text, viewHolder as BrazeUser)
            27 -> return RemoveFromSubscriptionGroupStep.a(text, viewHolder as BrazeUser)
            // Only blePairingStatusText changes in this copy; any other id, negative or above 28,
            // returns a copy with needsSerialNumberChallenge set and serialChallengeSessionId
            // taken from text, null included.
            28 -> return (viewHolder as ConnectionUiState).copy(blePairingStatusText = text as String)

            else -> return (viewHolder as ConnectionUiState).copy(needsSerialNumberChallenge = true, serialChallengeSessionId = text)
        }
        // The semantics ids and id 2 end here and return Unit.
        return Unit
    }
}
