package profile

import androidx.lifecycle.ViewModel
import flow.StateFlowFactory
import flow.StateFlowImpl

/**
 * The settings screen's state: whether a logout is running and the message of the last failure.
 */
data class SettingsUiState(
    val isLoggingOut: Boolean = false,
    val errorMessage: String? = null
)

/**
 * The settings screen's view model: holds its state for the screen to show.
 */
class SettingsViewModel : ViewModel() {
    @JvmField
    val state: StateFlowImpl<SettingsUiState> = StateFlowFactory.create(SettingsUiState())
}
