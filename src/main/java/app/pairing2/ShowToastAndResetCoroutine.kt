package app.pairing2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Z
import c6.a_2 as ResetLambda
import app.compose.lambda.D2_2
import app.compose.lambda.x2_2
import app.compose.lambda.a
import timber.log.Timber

/**
 * showToastAndReset
 * -----------------
 * Coroutine function that:
 *  1. Reads two strings (`nameState` and `messageSlot`) from Compose State.
 *  2. If at least one is non-empty, shows a message combining both values:
 *       "<name> <messageSlot>"
 *  3. Then resets the fields of [formState].
 *
 * Parameters:
 *  - nameState: Compose-observed state holding the first text.
 *  - messageSlot: Compose-observed state holding the second text.
 *  - toastSender: Host that shows the message.
 *  - formState: View model whose fields are reset afterwards.
 *
 * Notes:
 *  - If both strings are empty, nothing is shown and nothing is reset.
 */
suspend fun ShowToastAndResetCoroutine(
    nameState: Z<*>,
    messageSlot: Z<*>,
    toastSender: SnackbarHostState,
    formState: InputViewModel
) {

    // ---------------------------------------------------------------------------------------------
    // 1) EARLY RETURN IF BOTH SIDES OF TOAST ARE EMPTY
    // ---------------------------------------------------------------------------------------------

    // If name length <=0 AND message <= 0 → do nothing.
    val nameLen = (nameState.value as CharSequence).length
    // Both states must hold a CharSequence, or the cast throws before anything is shown.
    val msgLen  = (messageSlot.value as CharSequence).length

    // Reset runs only when at least one text is non-empty. With name "" and message "x" the
    // message is " x", with a leading space, and the fields are still reset.
    if (nameLen <= 0 && msgLen <= 0) return

    // ---------------------------------------------------------------------------------------------
    // 2) DEBUG LOG CONTENT BEFORE TOAST
    // ---------------------------------------------------------------------------------------------
    Timber.a.a("Toast: ${nameState.value} ${messageSlot.value}")

    // ---------------------------------------------------------------------------------------------
    // 3) TOAST CONTENT ASSEMBLY
    // ---------------------------------------------------------------------------------------------

    // The Toast string is built from both leading fields.
    val combinedPayload =
        nameState.value.toString() + " " + messageSlot.value

    // This value is never passed on, so the message call below does not use it.
    val duration = x2_2.Short

    // Show the message and wait until it is done.
    toastSender.a(D2_2(combinedPayload))

    // ---------------------------------------------------------------------------------------------
    // 4) RESET INTERNAL FIELDS
    // ---------------------------------------------------------------------------------------------
    formState.nameState.value = ""
    // The fields are reset only after the message call returns. A failure there leaves the form
    // untouched.
    formState.emailState.value = ""
    formState.selectionState.value = null
    formState.phoneState.value = ""
    // pendingAction is replaced with a fresh ResetLambda(21) rather than cleared to null.
    formState.resultState.value = ResetLambda(21)
}
