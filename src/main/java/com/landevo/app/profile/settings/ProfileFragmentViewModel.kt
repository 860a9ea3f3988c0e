/*
 * Publishes app settings UI state through a BehaviorSubject, so a new subscriber receives the
 * latest state at once. logout emits LOGGING_OUT. On successful sign-out it clears stored session
 * data, cached grills and the recipe units setting, then emits LOGGED_OUT and closes the MQTT
 * connection. On failure it emits UPDATE_FAIL. Disposables in compositeDisposable are cleared when
 * the ViewModel is cleared.
 */
package com.landevo.app.profile.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.preference.PreferenceManager
import com.landevo.app.GarrerixApplication
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.network.mqtt.GarrerixMqttConnection
import com.landevo.app.segment.GarrerixSegment
import com.landevo.app.util.Preferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class ProfileFragmentViewModel(application: Application) : AndroidViewModel(application) {

    var uiState: BehaviorSubject<AppSettingsFragmentUiState> = BehaviorSubject.create()
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    enum class AppSettingsFragmentUiState {
        LOGGING_OUT,
        LOGGED_OUT,
        UPDATE_START,
        UPDATE_SUCCESS,
        UPDATE_FAIL,
        CHANGING_PASSWORD,
        PASSWORD_CHANGE_SUCCESS,
        PASSWORD_CHANGE_FAIL,
        GETTING_APP_TERMS_AND_CONDITIONS,
        RECEIVED_APP_TERMS_AND_CONDITIONS,
        FAILED_TO_GET_APP_TERMS_AND_CONDITIONS
    }

    fun logout() {
        uiState.onNext(AppSettingsFragmentUiState.LOGGING_OUT)
        AuthApi.signOut({
            GarrerixSegment.trackSignedOutEvent(Preferences.user.email)
            // With remember me checked, only the logout subset of preferences is cleared;
            // otherwise all of them are.
            if (Preferences.rememberMe.checked) {
                Preferences.clearPreferencesForLogOut()
            } else {
                Preferences.clearAllPreferences()
            }
            Preferences.clearMakeNow()
            PreferenceManager.getDefaultSharedPreferences(GarrerixApplication.instance)
                .edit()
                .remove("com.landevo.app.recipe_units")
                .apply()
            GrillCache.clearCache()
            Preferences.lastSelectedGrillUUID = ""
            // LOGGED_OUT is emitted before the MQTT connection closes, so observers receive it
            // even if close throws.
            uiState.onNext(AppSettingsFragmentUiState.LOGGED_OUT)
            GarrerixMqttConnection.getInstance().close()
        }, {
            uiState.onNext(AppSettingsFragmentUiState.UPDATE_FAIL)
        })
    }


}
