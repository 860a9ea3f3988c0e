/*
 * Backs a profile settings screen: it mirrors the signed-in user from UserStore into localState,
 * lets the screen edit names and preferences, sends edits to the GraphQL backend, changes the
 * password, fetches terms and conditions, and runs logout. Progress and results go out on uiState,
 * while dataState re-emits the same mutable localState object after each in-place change. Edits
 * only take effect once the store has delivered a user, since every setter writes through
 * localState.userDTO. Each Rx subscription is added to compositeDisposable so onCleared can cancel
 * it.
 */
package com.landevo.app.burger.profile.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.burger.analytics.ProfileAnalytics
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.MqttConnection
import com.landevo.app.model.dto.AdministrativeContentDTO
import com.landevo.app.model.dto.PreferencesDTO
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.dto.enumeration.SkillLevelDTO
import com.landevo.app.store.AWSStore
import com.landevo.app.store.MqttUrlStore
import com.landevo.app.store.RecipesOnDalvetroStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.urbanairship.UAirship

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class ProfileFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds every subscription made here; the clear in onCleared cancels any update, logout or
     * fetch still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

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

    /**
     * A BehaviorSubject replays the latest state to a new subscriber, so a recreated fragment
     * sees, for example, UPDATE_SUCCESS or LOGGED_OUT again.
     */
    var uiState: BehaviorSubject<AppSettingsFragmentUiState> = BehaviorSubject.create()

    data class AppSettingsFragmentDataState(
        var userDTO: UserDTO? = null,
        var userStore: UserStore? = null
    )

    /**
     * Every emission is the same localState instance, so observers must read its current fields
     * rather than compare it with an earlier emission.
     */
    var dataState: BehaviorSubject<AppSettingsFragmentDataState> = BehaviorSubject.create()
    internal val localState = AppSettingsFragmentDataState()

    init {
        // The user store is fetched by class from the shared Store registry and cast.
        localState.userStore = Store.getInstance(
            application.applicationContext,
            UserStore::class.java
        ) as UserStore

        with(localState) {
            userStore
                ?.user
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { user ->
                        if (!user.isPresent) {
                            // An empty Optional is skipped, so userDTO keeps its previous value
                            // (null at first) and dataState does not emit.
                            return@subscribe
                        }

                        userDTO = user.get()

                        // Emits the shared localState object itself, now holding the loaded user.
                        dataState.onNext(localState)
                    },
                    { Timber.e(it) }
                )?.also { compositeDisposable.add(it) }
        }
    }

    override fun onCleared() {
        // clear() disposes the current subscriptions but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun setIsPushNotification(isIt: Boolean) {
        isPushNotification = isIt
        // Also switches push delivery in the Urban Airship SDK. No backend update is sent here, so
        // the flag lives only in the in-memory userDTO until a later dispatchUserUpdateRequest
        // sends the whole user.
        UAirship.shared().pushManager.isPushEnabled = isIt
    }

    var isPushNotification: Boolean
        get() = preferences?.isPushNotification == true
        private set(value) {
            // When preferences is null the assignment is dropped, but dataState still emits.
            preferences?.isPushNotification = value
            dataState.onNext(localState)
        }

    fun setDiet(diets: List<String>?, context: Context) {
        // The diets setter does not emit dataState; the screen learns the outcome through uiState
        // from the update request.
        this.diets = diets

        diets?.let {
            ProfileAnalytics.trackProfileDiet(it)
        }

        // Sends the whole userDTO, not just the diets, so any other unsent local edits go along
        // with it.
        dispatchUserUpdateRequest(context)
    }

    var diets: List<String>?
        get() = preferences?.diets
        private set(value) {
            preferences?.diets = value
        }

    fun setAllergiesList(allergies: List<String>?, context: Context) {
        this.allergies = allergies

        allergies?.let {
            ProfileAnalytics.trackProfileAllergy(it)
        }

        dispatchUserUpdateRequest(context)
    }

    var allergies: List<String>?
        get() = preferences?.allergies
        private set(value) {
            preferences?.allergies = value
        }

    /**
     * The skill level setter emits dataState before the backend request starts.
     */
    fun setSkillLevelDto(skillLevelDTO: SkillLevelDTO, context: Context) {
        skillLevel = skillLevelDTO

        ProfileAnalytics.trackProfileSkill(skillLevelDTO.rawValue())

        dispatchUserUpdateRequest(context)
    }

    var skillLevel: SkillLevelDTO?
        get() = preferences?.skillLevel
        private set(value) {
            preferences?.skillLevel = value
            dataState.onNext(localState)
        }

    var preferences: PreferencesDTO?
        get() = localState.userDTO?.preferences
        set(value) {
            // Replacing preferences only works once a user is loaded; with a null userDTO it is
            // ignored but still emitted.
            localState.userDTO?.preferences = value
            dataState.onNext(localState)
        }

    fun setUserName(firstName: String?, lastName: String?, context: Context) {
        // Each name setter emits dataState, so this call emits twice before the single update
        // request.
        this.firstName = firstName
        this.lastName = lastName
        dispatchUserUpdateRequest(context)
    }

    var firstName: String?
        get() = localState.userDTO?.firstName
        private set(value) {
            localState.userDTO?.firstName = value
            dataState.onNext(localState)
        }

    var lastName: String?
        get() = localState.userDTO?.lastName
        private set(value) {
            localState.userDTO?.lastName = value
            dataState.onNext(localState)
        }

    fun changePassword(
        currentPwd: String,
        newPwd: String,
        context: Context
    ) {
        // CHANGING_PASSWORD is emitted before the call so the UI can show progress.
        uiState.onNext(AppSettingsFragmentUiState.CHANGING_PASSWORD)
        compositeDisposable
            .add(
                AWSCognito.changePassword(context, currentPwd, newPwd)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // A false result and an error from the call both end as
                            // PASSWORD_CHANGE_FAIL.
                            when (it) {
                                true ->
                                    uiState.onNext(
                                        AppSettingsFragmentUiState.PASSWORD_CHANGE_SUCCESS
                                    )
                                else ->
                                    uiState.onNext(
                                        AppSettingsFragmentUiState.PASSWORD_CHANGE_FAIL
                                    )
                            }
                        },
                        {
                            uiState.onNext(AppSettingsFragmentUiState.PASSWORD_CHANGE_FAIL)
                        }
                    )
            )
    }

    fun logout(context: Context) {
        uiState.onNext(AppSettingsFragmentUiState.LOGGING_OUT)

        // The stores are looked up before any clearing, while the context is still in use.
        val awsStore = Store.getInstance(context, AWSStore::class.java) as AWSStore
        val mqttUrlStore = Store.getInstance(context, MqttUrlStore::class.java) as MqttUrlStore
        // Sign-out is wrapped in a lambda so it runs only at the end of finishLogoutFlow, after
        // the stores are cleared.
        val signOut = { AWSCognito.signOut(context) }
        val clearRecipesOnDalvetroStore = { RecipesOnDalvetroStore.getInstance().clear(context) }
        UAirship.shared { airship ->
            airship.namedUser.forceUpdate()
            // The named user id is cleared between two forced updates.
            airship.namedUser.id = null
            airship.namedUser.forceUpdate()
        }

        GrillCache
            .getInstance()
            .clearCache()

        // If userStore is null nothing below runs, so uiState stays at LOGGING_OUT.
        localState.userStore
            ?.clear()
            ?.flatMapCompletable {
                awsStore.clear()
                mqttUrlStore.clear()
                // Only this last expression becomes the Completable that the chain waits for; the
                // results of the two calls above are discarded.
                clearRecipesOnDalvetroStore.invoke()
            }
            ?.subscribe(
                {
                    // Success and failure both go on to finishLogoutFlow, so a failed store clear
                    // still reaches LOGGED_OUT.
                    finishLogoutFlow(signOut)
                },
                {
                    Timber.e(it)
                    finishLogoutFlow(signOut)
                }
            )
            ?.also {
                compositeDisposable.add(it)
            }
    }

    fun getAppTermsAndConditions(
        andThen: (AdministrativeContentDTO) -> Unit
    ) {
        uiState.onNext(AppSettingsFragmentUiState.GETTING_APP_TERMS_AND_CONDITIONS)

        // No schedulers are applied here, so the callbacks and andThen run on whatever thread the
        // repository emits on.
        compositeDisposable.add(
            GraphQlRepository
                .create(UserRepository::class.java)
                .getTermsAndConditions(
                    ImageSizePreset.MEDIUM
                )
                .subscribe(
                    {
                        // An empty result counts as a failure and andThen is not called.
                        when (it.isPresent) {
                            true -> {
                                uiState.onNext(
                                    AppSettingsFragmentUiState
                                        .RECEIVED_APP_TERMS_AND_CONDITIONS
                                )
                                // RECEIVED is emitted before the callback, so observers see the
                                // state change first.
                                andThen.invoke(it.get())
                            }
                            else -> {
                                uiState.onNext(
                                    AppSettingsFragmentUiState
                                        .FAILED_TO_GET_APP_TERMS_AND_CONDITIONS
                                )
                            }
                        }
                    },
                    {
                        uiState.onNext(
                            AppSettingsFragmentUiState
                                .FAILED_TO_GET_APP_TERMS_AND_CONDITIONS
                        )
                    }
                )
        )
    }

    /**
     * Clears the user store a second time, then stops MQTT, clears the GraphQL cache and signs
     * out, emitting LOGGED_OUT on both paths. The !! needs a non-null userStore, which logout
     * already guarantees by reaching this point.
     */
    private fun finishLogoutFlow(awsSignOut: () -> Unit) {
        compositeDisposable.add(
            localState.userStore?.clear()
                ?.subscribe(
                    {
                        MqttConnection.getInstance().die()
                        GraphQlRepository.clearCache()
                        awsSignOut.invoke()

                        uiState.onNext(ProfileFragmentViewModel.AppSettingsFragmentUiState.LOGGED_OUT)
                    },
                    {
                        MqttConnection.getInstance().die()
                        GraphQlRepository.clearCache()
                        awsSignOut.invoke()

                        uiState.onNext(ProfileFragmentViewModel.AppSettingsFragmentUiState.LOGGED_OUT)

                        // The error is logged only after teardown and LOGGED_OUT, so a failed
                        // clear never blocks logout.
                        Timber.e(it)
                    }
                )!!
        )
    }

    private fun dispatchUserUpdateRequest(context: Context) {
        uiState.onNext(AppSettingsFragmentUiState.UPDATE_START)
        // With no loaded user, UPDATE_START is emitted and nothing follows, so uiState stays at
        // UPDATE_START.
        localState.userDTO?.also { userDTO ->
            compositeDisposable
                .add(
                    GraphQlRepository
                        .createAuthenticated(
                            context,
                            UserRepository::class.java
                        )
                        .updateSelf(userDTO)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapSingle {
                            // A true response is saved to the local store and then mapped back to
                            // true; false passes through unchanged. With no userStore the mapper
                            // returns null, which RxJava reports as an error, ending as
                            // UPDATE_FAIL.
                            when (it) {
                                true -> localState
                                    .userStore
                                    ?.putUser(userDTO)
                                    ?.toSingle { true }
                                else -> Single.just(it)
                            }
                        }
                        .subscribe({
                            uiState.onNext(
                                when (it) {
                                    true -> AppSettingsFragmentUiState.UPDATE_SUCCESS
                                    else -> AppSettingsFragmentUiState.UPDATE_FAIL
                                }
                            )
                        }, {
                            // Network or store errors are logged and shown as UPDATE_FAIL; the
                            // in-memory edits stay in userDTO.
                            Timber.e(it)
                            uiState.onNext(AppSettingsFragmentUiState.UPDATE_FAIL)
                        })
                )
        }
    }
}
