package profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The change-password form's view model: the typed passwords, their errors and the submit flags.
 */
class ChangePasswordModel : ViewModel() {
    val uiState: MutableStateFlow<ChangePasswordUiState> = MutableStateFlow(ChangePasswordUiState())

    /** The same state under the name the submit job uses. */
    val uiStateHolder: MutableStateFlow<ChangePasswordUiState>
        get() = uiState

    /** Shows or hides the padding left for the grill player under the form. */
    fun onToggle(showPadding: Boolean) {
        uiState.value = uiState.value.copyWithGrillPadding(showPadding)
    }
}
