/*
 * Packs several zero-argument callbacks into one class: five untyped slots plus an integer kind
 * that picks which body invoke runs. Each secondary constructor lays its typed arguments into the
 * slots in its own order. Two of them also fix the kind: 2 for a pairing-session request and 6 for
 * a grill selection. The third takes the kind from its caller. invoke casts the slots back to the
 * types its branch expects. It then either starts a sign-in or network call, whose outcome reaches
 * the supplied callbacks later, or runs the callbacks at once. A kind without a branch does
 * nothing and still returns Unit.
 */
package app.auth

import androidx.compose.runtime.O0
import androidx.compose.runtime.Z
import app.auth2.AuthApi
import app.grill.cache.Grill
import app.network.foundation.FoundationApi
import app.network.foundation.PairingSessionCallback
import app.network.foundation.PairingTokenCallback
import com.landevo.app.model.recipe.MeasurementUnit
import com.landevo.app.network.foundation.model.ChallengeParameter
import com.landevo.app.network.foundation.model.PairingSessionsRequest
import com.landevo.app.network.foundation.model.SerialNumberChallengeRequest
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.util.Preferences
import timber.log.Timber

/** Several callback bodies in one class; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class AuthLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Slots become first=request, second=onError, third=onFailure, fourth=onFinished,
     * fifth=onSuccess, with kind 2.
     */
    constructor(
        request: PairingSessionsRequest,
        onFinished: () -> Unit,
        onSuccess: (Any?) -> Unit,
        onError: (Any?) -> Unit,
        onFailure: (Any?) -> Unit
    ) : this(request, onError, onFailure, onFinished, onSuccess, 2)

    /**
     * Slots become first=source, second=grill, third=showDialog, fourth=recipe, fifth=onMakeNow,
     * with kind 6.
     */
    constructor(
        grill: Grill,
        showDialog: Z<Boolean>,
        recipe: Recipe?,
        onMakeNow: (String, Recipe, String?) -> Unit,
        source: String?
    ) : this(source, grill, showDialog, recipe, onMakeNow, 6)

    /**
     * Slots become first=onDone, second=onDismiss, third=state, fourth=onChanged, fifth=onValue.
     * Kinds 4 and 5 read this layout.
     */
    constructor(
        onValue: (Any?) -> Unit,
        onChanged: () -> Unit,
        onDone: () -> Unit,
        onDismiss: () -> Unit,
        state: Z<*>,
        kind: Int
    ) : this(onDone, onDismiss, state, onChanged, onValue, kind)

    /**
     * Kind 1 sends the serial-number challenge. Slot order must match the casts
     * below; a mismatch throws ClassCastException when invoked, not when built.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 runs once sign-up has succeeded. It signs in with the same email (first) and
            // password (second), so the new user does not have to log in again. Success goes to a
            // SignInSuccessHandler built from the view model and the navigate callback. Failure
            // goes to a SignUpFailureHandler built from the view model, the email and the error
            // callback. Both handlers are built with mode 0.
            0 -> {
                Timber.a.a("[SignUp] AuthApi.signUp onSuccess called - proceeding to auto sign-in")
                val vm = third as SignUpViewModel
                val navigate = fourth as () -> Unit
                val onSignedIn = SignInSuccessHandler(vm, navigate, 0)
                val email = first as String
                val onError = fifth as (Any?) -> Unit
                val onSignInFailed = SignUpFailureHandler(vm, email, onError, 0)
                AuthApi.signIn(email, second as String, { onSignedIn.invoke() }, { onSignInFailed.invoke(it) })
            }

            // Slot use for kind 1: first is the session string and second the serial number, sent
            // with the stored id token.
            1 -> {
                val idToken = Preferences.session.idToken
                val parameter = ChallengeParameter(serialNumber = second as String)
                val request = SerialNumberChallengeRequest(
                    session = first as String,
                    challengeParameters = parameter
                )
                val call = FoundationApi.api.respondToSerialNumberChallenge(idToken, request)
                // The call is enqueued, so invoke returns before any callback runs.
                // PairingTokenCallback takes third as the Throwable handler, fourth as the
                // no-argument callback and fifth as the String result handler.
                call.enqueue(
                    PairingTokenCallback(
                        third as (Throwable?) -> Unit,
                        fourth as () -> Unit,
                        fifth as (String) -> Unit
                    )
                )
            }

            // Kind 2 requests a pairing token for the request in first, using the stored id token.
            2 -> {
                val idToken = Preferences.session.idToken
                val call = FoundationApi.api.getPairingToken(idToken, first as PairingSessionsRequest)
                // The callback's argument order is not the slot order: onFinished (fourth),
                // onSuccess (fifth), onError (second), onFailure (third).
                call.enqueue(
                    PairingSessionCallback(
                        fourth as () -> Unit,
                        fifth as (Any?) -> Unit,
                        second as (Any?) -> Unit,
                        third as (Any?) -> Unit
                    )
                )
            }


            // Kind 4 passes the MeasurementUnit held by the state to onValue, then calls
            // onChanged, onDone and onDismiss in that order. The cast throws if the state holds
            // null or any other type.
            4 -> {
                val unit = (third as Z<*>).value as MeasurementUnit
                (fifth as (Any?) -> Any?).invoke(unit)
                (fourth as () -> Any?).invoke()
                (first as () -> Any?).invoke()
                (second as () -> Any?).invoke()
            }

            // Kind 5 keeps kind 4's call order but takes the value from l() on third, with no cast
            // to a specific type.
            5 -> {
                val value = (third as O0).l()
                (fifth as (Any?) -> Any?).invoke(value)
                (fourth as () -> Any?).invoke()
                (first as () -> Any?).invoke()
                (second as () -> Any?).invoke()
            }

            6 -> {
                val grill = second as Grill
                // A grill in a custom cook only opens the dialog. Otherwise Make Now runs only with a
                // non-null recipe, passing the device uuid, recipe and source.
                if (grill.hasCustomCook()) {
                    (third as Z<Boolean>).setValue(true)
                } else {
                    val device = grill.thing
                    Timber.a.a("Grill Selected for Make Now: " + device.uuid)
                    // When the recipe is null the selection has already been logged, but nothing
                    // else happens.
                    val recipe = fourth as Recipe?
                    if (recipe != null) {
                        val uuid = device.uuid
                        (fifth as (Any?, Any?, Any?) -> Any?).invoke(uuid, recipe, first as String?)
                    }
                }
            }

        }
        // Every kind returns Unit.
        return Unit
    }
}
