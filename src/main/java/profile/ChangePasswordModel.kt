package profile

import androidx.lifecycle.ViewModel
import flow.StateFlowFactory
import flow.StateFlowImpl

/**
 * The change-password form's view model: the typed passwords, their errors and the submit flags.
 */
class ChangePasswordModel : ViewModel() {
    val uiState: StateFlowImpl<ChangePasswordUiState> = StateFlowFactory.create(ChangePasswordUiState())

    /** The same state under the name the submit job uses. */
    val uiStateHolder: StateFlowImpl<ChangePasswordUiState>
        get() = uiState

    /** Shows or hides the padding left for the grill player under the form. */
    fun onToggle(showPadding: Boolean) {
        uiState.value = uiState.value.copyWithGrillPadding(showPadding)
    }
}
