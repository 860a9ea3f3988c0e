package profile

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.auth.network.AuthApi
import app.grill.cache.GrillCache
import com.landevo.app.util.Preferences
import com.landevo.app.model.recipe.MeasurementUnit
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings screen's state: whether a logout is running, the message of the last failure, the
 * units recipes are shown in and whether the screen is to be dismissed (ResetStateJob).
 */
data class SettingsUiState(
    val isLoggingOut: Boolean = false,
    val errorMessage: String? = null,
    val unit: MeasurementUnit = MeasurementUnit.IMPERIAL,
    val shouldDismiss: Boolean = false
)

/**
 * The settings screen's view model: holds its state for the screen to show.
 */
class SettingsViewModel : ViewModel() {
    @JvmField
    val state: MutableStateFlow<SettingsUiState> = MutableStateFlow(SettingsUiState())

    /**
     * Signs out at the auth service, then forgets the account (all settings unless remember-me
     * is on), the make-now recipes and the grills, and opens the auth screens in a new task. A
     * failure shows its message and keeps the user signed in.
     */
    fun logout(context: Context) {
        if (state.value.isLoggingOut) return
        state.value = state.value.copy(isLoggingOut = true, errorMessage = null)
        val appContext = context.applicationContext
        AuthApi.signOut({
            if (Preferences.rememberMe.checked) Preferences.clearPreferencesForLogOut() else Preferences.clearAllPreferences()
            Preferences.clearMakeNow()
            GrillCache.clear()
            state.value = state.value.copy(isLoggingOut = false)
            appContext.startActivity(
                Intent(appContext, ComposeAuthActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }, { error ->
            state.value = state.value.copy(isLoggingOut = false, errorMessage = error.message ?: "Log out failed")
        })
    }
}
