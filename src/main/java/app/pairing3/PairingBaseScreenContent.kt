package app.pairing3

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Composable
import app.theme.Dimens

@Composable
fun app.pairing3.PairingBaseScreenContent(
    step: PairingInputStep,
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
    Column(
        modifier = androidx.compose.foundation.layout.b_2.D(B0_2.d(t0.o_2.b, 1.0f), Dimens.contentPadding, 0.0f, 2),
        verticalArrangement = androidx.compose.foundation.layout.h_2.c,
        horizontalAlignment = t0.c_2.n
    ) {
        // Steps 1 to 3 each show one field with a submit handler; step 4 shows all three fields
        // and takes no onSubmit.
        when (step.ordinal) {
            0 -> PairingStepIntro()
            1 -> PairingStepFirstInput(firstInput, onSubmit, onFirstInputChange, firstInputEnabled)
            2 -> PairingStepSecondInput(secondInput, onSubmit, onSecondInputChange, secondInputEnabled)
            3 -> PairingStepThirdInput(thirdInput, onSubmit, onThirdInputChange, thirdInputEnabled)
            4 -> PairingStepAllInputs(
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
