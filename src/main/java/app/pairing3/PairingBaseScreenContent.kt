/*
 * Renders one screen of a manual pairing flow, choosing by the step's ordinal among instructions,
 * three single-code entry steps and a confirmation screen showing all three inputs.
 */
package app.pairing3

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.markdown.AppDimens

@Composable
fun PairingBaseScreenContent(
    step: ManualEntryStep,
    firstInput: String,
    onFirstInputChange: (String) -> Unit,
    firstInputEnabled: Boolean,
    onSubmit: () -> Unit,
    secondInput: String,
    onSecondInputChange: (String) -> Unit,
    secondInputEnabled: Boolean,
    thirdInput: String,
    onThirdInputChange: (String) -> Unit,
    thirdInputEnabled: Boolean
) {
    // All three strings and their enabled flags are hoisted to the caller, so each screen below is
    // redrawn from these parameters alone.
    Column(
        modifier = androidx.compose.foundation.layout.b_2.D(B0_2.d(t0.o_2.b, 1.0f), AppDimens.contentPadding, 0.0f, 2),
        verticalArrangement = androidx.compose.foundation.layout.h_2.c,
        horizontalAlignment = t0.c_2.n
    ) {
        // Dispatch uses the ordinal, so reordering ManualEntryStep changes which screen appears;
        // for example ordinal 2 renders SecondCodeStep, and any ordinal above 4 throws
        // NoWhenBranchMatchedException.
        when (step.ordinal) {
            0 -> PairingInstructionsScreen()
            // Each code step gets only its own value, change handler and enabled flag, plus the
            // shared onSubmit.
            1 -> FirstCodeStep(firstInput, onFirstInputChange, firstInputEnabled, onSubmit)
            2 -> SecondCodeStep(secondInput, onSecondInputChange, secondInputEnabled, onSubmit)
            3 -> ThirdCodeStep(thirdInput, onThirdInputChange, thirdInputEnabled, onSubmit)
            // The confirmation screen receives every input and handler but no onSubmit.
            4 -> SerialNumberConfirmScreen(
                firstInput,
                secondInput,
                thirdInput,
                firstInputEnabled,
                secondInputEnabled,
                thirdInputEnabled,
                onFirstInputChange,
                onSecondInputChange,
                onThirdInputChange
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
