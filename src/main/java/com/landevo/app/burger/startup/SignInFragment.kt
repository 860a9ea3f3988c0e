/*
 * Runs the sign-in screen. After the form passes validation, it signs in with AWSCognito, saves
 * the session to AWSStore, loads the user through GraphQL, saves a queued recipe if one exists,
 * then fetches OST user info. From that info it subscribes to MQTT grill topics, stores the user
 * info, adds non-connected grills to GrillCache, saves the user to UserStore, and opens the main
 * or onboarding screen. Each async step starts the next one from its success callback, so
 * mCognitoSession, mUserDto and mAWSUserInfo are filled in that order. A failure before the OST
 * call clears local storage and shows a toast, while an OST failure still completes the sign-in.
 * An email that contains capitals is tried lowercased first and then once more exactly as typed.
 */
package com.landevo.app.burger.startup

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.landevo.app.R
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.analytics.ProfileAnalytics
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.MqttConnection
import com.landevo.app.grill.mqtt.MqttConnectionStatus
import com.landevo.app.grill.mqtt.TopicFactory
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.legacy.LegacyPrefs
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.model.device.Grill
import com.landevo.app.model.device.aws.AWSThing
import com.landevo.app.model.device.aws.AWSUserInfo
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.model.event.SaveRecipeAfterLoginEvent
import com.landevo.app.model.event.UserSynchronizationEvent
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs
import com.landevo.app.util.InputValidator
import com.landevo.app.view.AppTextInputEditText
import com.landevo.app.view.AppTextInputLayout
import com.landevo.app.burger.onboarding.OnBoardingActivity
import com.urbanairship.UAirship
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Optional
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Hosts the sign-in form. Every subscription it starts is added to compositeDisposable except the
 * storage clear in cleanLocalStorage.
 */
class SignInFragment : BaseFragment(R.layout.fragment_on_boarding_sign_in) {

    /**
     * Set in successfulUserInfoFetchFromOST. Its awsThings list is replaced by the filtered list
     * before it is cached and stored.
     */
    var mAWSUserInfo: AWSUserInfo? = null
    /**
     * Set only when GraphQL getSelf returns a present Optional. persistUserAndProceed requires it
     * to be non-null, and loadGraphQLDalvetro reads its nonConnectedDalvetro.
     */
    var mUserDto: UserDTO? = null
    /**
     * Set on every successful Cognito sign-in. It is saved to AWSStore before the GraphQL call,
     * and its id token authorises the OST request.
     */
    private var mCognitoSession: AWSCognitoSession? = null
    /**
     * Created on each submit and set back to null by dismissLoadingDialog.
     */
    private var mLoadingDialogHandler: Dialogs.Handler? = null
    /**
     * True only from a capitals submit until its first failure is handled. It is cleared there, so
     * a failure of the retry is reported instead of retried again.
     */
    private var allowRetryOnSignIn: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key count as false. Only
        // newInstanceRespectingTransparency sets this flag, and it only controls the bottom
        // navigation bar padding; the top padding is always added.
        val requestFitContentBounds: Boolean =
            arguments?.getBoolean(EXTRA_FIT_CONTENT_BOUNDS, false) ?: false
        offsetContainerViewForTransparency(view, requestFitContentBounds)

        requireView().findViewById<Toolbar>(R.id.sign_in_toolbar).
            setNavigationOnClickListener { activity?.onBackPressed() }

        // Keeps the submit button enabled only while the email passes the email validator and the
        // password is non-empty.
        InputValidator.create()
            .addFilter(
                requireView().findViewById<AppTextInputEditText>(R.id.input_email),
                requireView().findViewById<AppTextInputLayout>(R.id.input_email_layout),
                InputValidator.INVALID_EMAIL_VALIDATOR,
                R.string.input_validation_illegal_email
            )
            .addFilter(
                requireView().findViewById<AppTextInputEditText>(R.id.input_password),
                requireView().findViewById<AppTextInputLayout>(R.id.input_password_layout),
                InputValidator.EMPTY_INPUT_VALIDATOR,
                R.string.input_validation_empty
            )
            .setOnValidatingListener(InputValidator.OnValidatingListener { validatedSuccessfully ->
                requireView().findViewById<Button>(R.id.input_submit).isEnabled =
                    validatedSuccessfully
            })

        // Starts the whole sign-in chain. The loading dialog opened here stays up until an error
        // handler or persistUserAndProceed dismisses it.
        requireView().findViewById<Button>(R.id.input_submit).setOnClickListener {

            // If we have a focused component, we'll hide the keyboard.  This will block any strange state of
            // having the keyboard still visible but hidden behind the ProgressDialog and/or
            // other components.
            val focusedView =
                requireActivity().currentFocus

            // currentFocus can be null when nothing has focus, and in that case there is nothing
            // to hide.
            if (focusedView != null) {
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }

            // Locale.ENGLISH makes lowercasing independent of the device locale. This lowercased
            // copy is used only for analytics; each sign-in method reads the field again.
            val emailFromInput: String = requireView().findViewById<AppTextInputEditText>(
                R.id.input_email
            ).text.toString().lowercase(Locale.ENGLISH)
            ProfileAnalytics.trackSignIn(emailFromInput)

            // Show the loading dialog and begin the AWS process
            mLoadingDialogHandler = Dialogs.showDefaultLoadingModal(
                requireContext(),
                R.string.sign_in_loading
            )

            mLoadingDialogHandler?.show()

            val inputEmailEditText =
                requireView().findViewById<AppTextInputEditText>(R.id.input_email)
            if (doesEmailContainCapitals(inputEmailEditText.text.toString())) {
                //Sign in with the lowercased email first; if that fails, allow one
                //retry with the email exactly as it was typed
                allowRetryOnSignIn = true
                cognitoSignInEmailWithCapitals()
            } else {
                cognitoSignIn()
            }
        }

        // Opens password recovery; the sign-in state of this fragment is left unchanged.
        requireView().findViewById<TextView>(R.id.sign_in_forgot_password).setOnClickListener {
            startActivity(ForgotPasswordActivity::class.java)
        }
    }

    /**
     * matches() must match the whole string, so the leading and trailing .* let one ASCII A-Z
     * anywhere count. A non-ASCII capital such as "É" does not match.
     */
    private fun doesEmailContainCapitals(userEmail: String) : Boolean{
        val pattern: Pattern = Pattern.compile(".*[A-Z].*")
        val matcher: Matcher = pattern.matcher(userEmail)
        return matcher.matches()
    }

    /**
     * Looks up the platform's status and navigation bar height dimens by name, and uses 0 when a
     * resource is missing.
     */
    fun offsetContainerViewForTransparency(
        offsetView: View,
        includeNavBar: Boolean
    ) {
        val navigationBarResourceId: Int = requireContext().resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android"
        )
        // getIdentifier returns 0 when no such resource exists, and that id must not be passed to
        // getDimensionPixelSize.
        val navigationBarHeight: Int = if (navigationBarResourceId > 0) {
            requireContext().resources.getDimensionPixelSize(navigationBarResourceId)
        } else {
            0
        }

        val statusBarResourceId: Int =
            requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int = if (statusBarResourceId > 0) {
            requireContext().resources.getDimensionPixelSize(statusBarResourceId)
        } else {
            0
        }

        // Adds to the current padding instead of replacing it. For example, a 24px status bar on a
        // view with paddingTop 8 gives 32, and a second call would add 24 again.
        offsetView.setPaddingRelative(
            offsetView.paddingStart,
            offsetView.paddingTop + statusBarHeight,
            offsetView.paddingEnd,
            if (includeNavBar) offsetView.paddingBottom + navigationBarHeight else offsetView.paddingBottom
        )
    }

    /**
     * Shared failure path for a plain sign-in, for GraphQL errors and for a missing user (t is
     * null). A NotAuthorizedException gives the invalid-credentials message; anything else,
     * including null, gives the generic one. It clears AWSStore and UserStore, so a session that
     * was already saved is removed.
     */
    fun handleProcedureError(t: Throwable?) {
        Timber.e(t)

        var errorMessage: String = getString(R.string.failed_to_validated_user_credentials)

        if (t is NotAuthorizedException) {
            errorMessage = getString(R.string.invalid_email_or_password)
        }

        cleanLocalStorage()

        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()

        dismissLoadingDialog()
    }

    /**
     * Failure handler for both capitals attempts. On the first failure the flag is true, so it
     * retries silently with the dialog still showing. On the retry's failure the flag is false, so
     * it reports the error the same way handleProcedureError does.
     */
    private fun handleProcedureErrorForEmailWithCapitals(t: Throwable?) {
        Timber.e(t)

        if (allowRetryOnSignIn) {
            retryCognitoSignIn()
        } else {
            var errorMessage: String = getString(R.string.failed_to_validated_user_credentials)

            if (t is NotAuthorizedException) {
                errorMessage = getString(R.string.invalid_email_or_password)
            }

            cleanLocalStorage()

            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()

            dismissLoadingDialog()
        }
        // Cleared after either branch, which limits a submit to a single retry.
        allowRetryOnSignIn = false
    }

    /**
     * The same as cognitoSignIn except that the email is sent exactly as typed, without
     * lowercasing. Its errors go back to handleProcedureErrorForEmailWithCapitals.
     */
    private fun retryCognitoSignIn(){
        LegacyPrefs.getInstance().clearSigninStats()

        val emailFromInput: String = requireView().findViewById<AppTextInputEditText>(
            R.id.input_email
        ).text.toString()

        val passwordFromInput: String = requireView().findViewById<AppTextInputEditText>(
            R.id.input_password
        ).text.toString()


        compositeDisposable.add(AWSCognito.signIn(
            requireContext(),
            emailFromInput,
            passwordFromInput
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { cognitoSession: AWSCognitoSession? ->
                    mCognitoSession = cognitoSession
                    // A successful retry joins the normal chain, so later failures go through
                    // handleProcedureError.
                    getRelatedCognitoGraphQLUser()
                },
                Consumer { t: Throwable? ->
                    handleProcedureErrorForEmailWithCapitals(
                        t
                    )
                }
            ))
    }

    /**
     * Saves mCognitoSession to AWSStore on the io scheduler. The GraphQL getSelf request is only
     * created and started after that write completes. A present user moves on to the recipe or OST
     * step, and an absent user is handled as a failure with a null cause.
     */
    private fun getRelatedCognitoGraphQLUser() {
        Timber.e("getRelatedCognitoGraphQLUser()")

        // We'll persist the Cognito User information...
        Store.getInstance(
            requireContext(),
            AWSStore::class.java
        )
            .putSession(mCognitoSession)
            .doOnSubscribe { disposable: Disposable? ->
                if (disposable != null) {
                    // Tracks the store write so it is disposed together with the fragment's other
                    // work.
                    compositeDisposable.add(disposable)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(CallbackCompletableObserver(Action {
                val userRepository: UserRepository = GraphQlRepository.create(
                    requireContext(),
                    UserRepository::class.java,
                    true
                )

                userRepository.getSelf()
                    .doOnSubscribe { disposable: Disposable? ->
                        if (disposable != null) {
                            compositeDisposable.add(disposable)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : io.reactivex.Observer<Optional<UserDTO>> {
                        // Any GraphQL error clears local storage and shows the failure toast.
                        override fun onError(e: Throwable) {
                            handleProcedureError(e)
                        }

                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        // An empty Optional calls handleProcedureError(null), which shows the
                        // generic credentials message.
                        override fun onNext(optional: Optional<UserDTO>) {
                            // If we have a valid user returned, let's continue the procedure
                            // of getting the AWSUserInfo for found dalvetro.
                            if (optional.isPresent) {
                                mUserDto = optional.get()
                                Timber.e(
                                    "Non wifire dalvetro: %s",
                                    if (mUserDto?.nonConnectedDalvetro != null) mUserDto?.nonConnectedDalvetro.toString() else "NULL"
                                )
                                Timber.e("UserDTO not null, %s", mUserDto.toString())

                                // Register the user's Urban Airship id as the named user
                                val urbanAirshipId = mUserDto?.urbanAirshipId
                                // An empty or null Urban Airship id leaves the named user
                                // untouched.
                                if (!TextUtils.isEmpty(urbanAirshipId)) {
                                    UAirship.shared {
                                        it.namedUser.forceUpdate()
                                        it.namedUser.id = urbanAirshipId
                                        it.namedUser.forceUpdate()
                                    }
                                }

                                //If a recipe was queued to be saved before logging in, save it now,
                                //then continue with the OST user info.
                                val saveRecipeAfterLoginEvent =
                                    EventBus.getDefault().getStickyEvent(
                                        SaveRecipeAfterLoginEvent::class.java
                                    )
                                // A sticky SaveRecipeAfterLoginEvent that holds a non-empty
                                // content id is saved first. Both branches end up in
                                // getOSTUserInfo, because savePendingRecipe calls it on success
                                // and on failure.
                                if (saveRecipeAfterLoginEvent != null && !TextUtils.isEmpty(
                                        saveRecipeAfterLoginEvent.get()
                                    )
                                ) {
                                    //Pull the contentId from the bus, then post a null into the bus to remove it.
                                    val contentId = saveRecipeAfterLoginEvent.get()
                                    savePendingRecipe(contentId)
                                } else {
                                    getOSTUserInfo()
                                }
                            } else {
                                handleProcedureError(null)
                            }
                        }
                    })
            }))
    }

    /**
     * Requests OST user info with the Cognito id token, which is null if no session was stored.
     * Success goes to successfulUserInfoFetchFromOST, and failure goes to failed(), which still
     * finishes the sign-in.
     */
    fun getOSTUserInfo() {
        val token: String? = mCognitoSession?.getIdToken()

        val ostServiceClient = OSTServiceClient.getInstance()
        val ostObservable = ostServiceClient.restClient.getUserInfo(token)
        compositeDisposable.add(
            ostObservable.subscribe(
                { awsUserInfo: AWSUserInfo ->
                    successfulUserInfoFetchFromOST(
                        awsUserInfo
                    )
                },
                { throwable: Throwable -> failed(throwable) })
        )
    }

    /**
     * Can be called more than once: after the handler is set to null, later calls do nothing.
     */
    fun dismissLoadingDialog() {
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler?.dismiss()
        }
        mLoadingDialogHandler = null
    }

    /**
     * Plain sign-in with the email lowercased in Locale.ENGLISH. Any failure goes straight to
     * handleProcedureError without a retry.
     */
    private fun cognitoSignIn() {
        LegacyPrefs.getInstance().clearSigninStats()

        val emailFromInput: String = requireView().findViewById<AppTextInputEditText>(
            R.id.input_email
        ).text.toString().lowercase(Locale.ENGLISH)

        val passwordFromInput: String = requireView().findViewById<AppTextInputEditText>(
            R.id.input_password
        ).text.toString()


        compositeDisposable.add(AWSCognito.signIn(
            requireContext(),
            emailFromInput,
            passwordFromInput
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { cognitoSession: AWSCognitoSession? ->
                    mCognitoSession = cognitoSession
                    getRelatedCognitoGraphQLUser()
                },
                    Consumer { t: Throwable? ->
                    handleProcedureError(
                        t
                    )
                }
            ))
    }

    /**
     * Identical to cognitoSignIn except for the error handler, which may start retryCognitoSignIn
     * with the email as typed.
     */
    private fun cognitoSignInEmailWithCapitals() {
        LegacyPrefs.getInstance().clearSigninStats()

        val emailFromInput: String = requireView().findViewById<AppTextInputEditText>(
            R.id.input_email
        ).text.toString().lowercase(Locale.ENGLISH)

        val passwordFromInput: String = requireView().findViewById<AppTextInputEditText>(
            R.id.input_password
        ).text.toString()

        compositeDisposable.add(AWSCognito.signIn(
            requireContext(),
            emailFromInput,
            passwordFromInput
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { cognitoSession: AWSCognitoSession? ->
                    mCognitoSession = cognitoSession
                    getRelatedCognitoGraphQLUser()
                },
                Consumer { t: Throwable? ->
                    handleProcedureErrorForEmailWithCapitals(
                        t
                    )
                }
            ))
    }

    /**
     * Clears AWSStore and UserStore at the same time, each on its own new thread. Errors are only
     * logged, and because the subscription is not added to compositeDisposable, disposing the
     * fragment's work does not cancel the clears.
     */
    private fun cleanLocalStorage() {
        Single.merge(
            Store.getInstance(requireContext(), AWSStore::class.java).clear()
                .subscribeOn(Schedulers.newThread()),
            Store.getInstance(
                requireContext(),
                UserStore::class.java
            ).clear()
                .subscribeOn(Schedulers.newThread())
        )
            .doOnError { throwable: Throwable? -> Timber.e(throwable) }
            .subscribe()
    }

    /**
     * First posts a sticky event with null. EventBus keeps one sticky event per type, so this
     * replaces the queued recipe and the save is not repeated on a later sign-in. The save result
     * is ignored, and both outcomes continue with getOSTUserInfo.
     */
    fun savePendingRecipe(contentId: String) {
        EventBus.getDefault().postSticky(SaveRecipeAfterLoginEvent(null))
        val userRepository: UserRepository = GraphQlRepository.create(
            requireContext(),
            UserRepository::class.java,
            true
        )
        compositeDisposable.add(
            userRepository.saveContent(contentId, "Recipe").subscribe(
                Consumer { saveRecipeResult: Boolean ->
                    getOSTUserInfo()
                },
                { throwable ->
                    Timber.e(throwable)
                    getOSTUserInfo()
                })
        )
    }

    /**
     * Stores the OST user info with its things filtered. If any grills are left, it waits for MQTT
     * before storing the info and loading grills; otherwise it stores the info and loads grills
     * right away.
     */
    private fun successfulUserInfoFetchFromOST(awsUserInfo: AWSUserInfo?) {
        Timber.e("Received: %s", awsUserInfo.toString())
        mAWSUserInfo = awsUserInfo
        if (mAWSUserInfo != null) {
            //Filter the things down to dalvetro
            mAWSUserInfo!!.awsThings =
                BaseGrillRelatedActivity.filteredDalvetro(
                    mAWSUserInfo!!.awsThings ?: emptyList<AWSThing>()
                )

            Timber.e("Refined self: %s", mAWSUserInfo.toString())
            //If the user has dalvetro, subscribe to their topics once MQTT is connected, then store the
            //user info and load the GraphQL dalvetro. Otherwise store the user info and load them right away.
            if (mAWSUserInfo!!.awsThings != null && !mAWSUserInfo!!.awsThings.isEmpty()) {

                Timber.e("User has dalvetro")

                //We have a list of thingNames, now we want to foundation topic and MASSIVELY subscribe
                val topics =
                    arrayOfNulls<String>(if (mAWSUserInfo!!.awsThings != null) mAWSUserInfo!!.awsThings
                        .size else 0)
                var x = 0
                val xS =
                    if (mAWSUserInfo!!.awsThings != null) mAWSUserInfo!!.awsThings.size else 0
                while (x < xS) {
                    topics[x] = TopicFactory.getFoundationTopic(mAWSUserInfo!!.awsThings[x]?.thingName)
                    x++
                }

                //First, lets ensure the dalvetro are in the cache
                GrillCache.getInstance().setDalvetro(mAWSUserInfo!!.awsThings)

                //Now, we create a sticky event with the last grill we selected.
                EventBus.getDefault().postSticky(
                    GrillSelectedEvent(
                        com.landevo.app.legacy.LegacyPrefs.getInstance().lastSelectedGrillUUID,
                        com.landevo.app.legacy.LegacyPrefs.getInstance().isLastSelectedGrillWifire,
                        com.landevo.app.legacy.LegacyPrefs.getInstance().isLastSelectedGrillWifire
                    )
                )

                //We gracefully subscribe on a background thread, then observe on the main thread.
                //Here we listen to when the connection is established then subscribe to the topics
                MqttConnection.getInstance()
                    .connectionStatus
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : io.reactivex.Observer<MqttConnectionStatus> {
                        private var statusDisposable: Disposable? = null

                        // Keeps the disposable so onNext can stop listening after the first
                        // CONNECTED or ERROR status.
                        override fun onSubscribe(d: Disposable) {
                            statusDisposable = d
                            compositeDisposable.add(d)
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }

                        override fun onNext(mqttConnectionStatus: MqttConnectionStatus) {
                            Timber.e("Received connection status %s", mqttConnectionStatus.name)
                            // An MQTT error is not fatal. Topic subscription is skipped, but the
                            // user info is still stored and the flow continues to
                            // loadGraphQLDalvetro(). Only the first CONNECTED or ERROR status is
                            // handled; the subscription is then disposed.
                            if (mqttConnectionStatus == MqttConnectionStatus.CONNECTED || mqttConnectionStatus == MqttConnectionStatus.ERROR) {
                                statusDisposable?.dispose()

                                //First, check to see if we connected
                                if (mqttConnectionStatus == MqttConnectionStatus.CONNECTED) {
                                    MqttConnection.getInstance()
                                        .gracefulMassiveSubscription(topics)
                                }

                                // requireContext throws once the fragment is detached, so the
                                // store write is skipped in that case and the chain ends here.
                                if (isAdded) {
                                    //Now let's put the AWSUserInfo into the AWSStore, then load the GraphQL dalvetro
                                    compositeDisposable.add(
                                        Store.getInstance(
                                            requireContext(),
                                            AWSStore::class.java
                                        )
                                            .putUserInfo(mAWSUserInfo)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                Action { loadGraphQLDalvetro() },
                                                Consumer { t: Throwable -> Timber.e(t) })
                                    )
                                }
                            }
                        }
                    })
                Timber.e("Starting connection")
                // Starts the MQTT connection whose status the observer above is waiting for.
                MqttConnection.getInstance().startConnection(false)
            } else {
                // With no dalvetro there is nothing to subscribe to, so the user info is stored and
                // dalvetro load straight away.
                compositeDisposable.add(
                    Store.getInstance(
                        requireContext(),
                        AWSStore::class.java
                    )
                        .putUserInfo(mAWSUserInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Action { loadGraphQLDalvetro() },
                            Consumer { t: Throwable -> Timber.e(t) })
                )
            }
        }
    }

    /**
     * An OST failure still lets the user in: the GraphQL user is persisted without grill info, and
     * no dalvetro are loaded.
     */
    private fun failed(t: Throwable) {
        // mUserDto was set before getOSTUserInfo could run, so the null check in
        // persistUserAndProceed passes on this path.
        Timber.e(t)
        mLoadingDialogHandler?.dismiss()

        // Persist the UserDto we have and continue
        persistUserAndProceed()
    }

    fun loadGraphQLDalvetro() {
        // Counted before the non-connected dalvetro are added. For example, 0 MQTT dalvetro plus 2
        // non-connected dalvetro gives counts 0 then 2, so the selection event is posted below. With
        // 3 MQTT dalvetro the event was already posted in successfulUserInfoFetchFromOST() and is
        // not repeated.
        val mqttConnectedGrillCount = GrillCache.getInstance().dalvetro.size

        // Each non-null entry becomes a Grill marked as not wifire and not garrerix, with status
        // NON_WIFIRE, type name "other", and its friendlyName or a fallback name. Null entries are
        // skipped.
        val nonConnectedDalvetro = mUserDto?.nonConnectedDalvetro
        if (nonConnectedDalvetro != null && !nonConnectedDalvetro.isEmpty()) {
            for (grillDto in nonConnectedDalvetro) {
                if (grillDto != null) {
                    val nonGarrerixGrill = Grill()
                    nonGarrerixGrill.setWifire(false)
                    nonGarrerixGrill.setGarrerix(false)
                    nonGarrerixGrill.setGrillTypeName(getString(R.string.other))
                    nonGarrerixGrill.setGrillStatus(GrillStatus.NON_WIFIRE)
                    nonGarrerixGrill.setName(
                        if (grillDto.friendlyName == null) getString(
                            R.string.non_wifire_grill
                        ) else grillDto.friendlyName
                    )
                    nonGarrerixGrill.setGrillDTO(grillDto)
                    // Each addition raises the cache size that is read again just below.
                    GrillCache.getInstance().addNonGarrerixOrNonWifireGrill(nonGarrerixGrill)
                }
            }
        }
        val nonWifiReGrillCount = GrillCache.getInstance().dalvetro.size

        // If the MQTT grill count was previously zero and we now have Non-Wifire dalvetro added in,
        // let's push the EventBus with the last selected grill so it can be shown.
        if (mqttConnectedGrillCount == 0 && nonWifiReGrillCount > 0) {
            EventBus.getDefault().postSticky(
                GrillSelectedEvent(
                    com.landevo.app.legacy.LegacyPrefs.getInstance().lastSelectedGrillUUID,
                    com.landevo.app.legacy.LegacyPrefs.getInstance().isLastSelectedGrillWifire,
                    com.landevo.app.legacy.LegacyPrefs.getInstance().isLastSelectedGrillWifire
                )
            )
        }

        // Now persist the User and proceed with the onBoarding flow if appropriate.
        persistUserAndProceed()
    }

    /**
     * Requires both the session and the user, and throws IllegalStateException otherwise; the
     * throw happens inside the caller's subscriber callback. It saves the user to UserStore on a
     * new thread and chooses the next screen on the main thread.
     */
    private fun persistUserAndProceed() {
        if (null == mCognitoSession) {
            throw IllegalStateException("Called persistUserAndProceed without a valid AWS Cognito Session.")
        }

        val userDto: UserDTO? = mUserDto
        //Once we get the AWSUserInfo or fail on the connection, we can persist our userDto in the
        //local cache and proceed to the on-boarding flow
        if (userDto == null) {
            throw IllegalStateException("Called persistUserAndProceed with a null userDTO object.")
        }

        compositeDisposable.add(
            Store.getInstance(
                requireContext(),
                UserStore::class.java
            )
                .putUser(userDto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Begin the onBoarding flow or proceed right to MainActivity
                        if (isAdded &&
                            !requireActivity().isFinishing
                        ) {
                            // Routing only happens when the fragment is still attached and the
                            // activity is not finishing; otherwise the saved user is left without
                            // navigation.
                            dismissLoadingDialog()
                            // If onboarding is complete and the fragment was opened for direct
                            // sign-in, it goes back to the caller. If onboarding is complete
                            // otherwise, it opens MainActivity. If onboarding is not complete, it
                            // opens the onboarding questionnaire.
                            if (userDto.isOnBoardingComplete) {
                                if (arguments?.getBoolean(
                                        EXTRA_DIRECT_SIGN_IN,
                                        false
                                    ) == true
                                ) {
                                    requireActivity().onBackPressed()
                                } else {
                                    startActivity(MainActivity::class.java)
                                }
                            } else {
                                startActivity(
                                    OnBoardingActivity.createIntentForQuestionnaire(
                                        requireContext(),
                                        false
                                    )
                                )
                            }

                            // Conclude our process by firing off an event notifying some may carry
                            // out their side effect(s) using the new UserDto
                            EventBus.getDefault()
                                .post(UserSynchronizationEvent(mUserDto))
                            // The host activity is finished on every successful route, after the
                            // non-sticky UserSynchronizationEvent reaches the subscribers
                            // registered at that moment.
                            requireActivity().finish()
                        }
                    },
                    { t: Throwable -> Timber.e(t) }
                )
        )
    }

    /**
     * Each factory sets only one of the two flags. A fragment built with the plain constructor
     * gets only top padding and routes a completed user to MainActivity.
     */
    companion object {
        const val EXTRA_FIT_CONTENT_BOUNDS: String = "EXTRA_FIT_CONTENT_BOUNDS"

        @JvmStatic
        fun newInstanceRespectingTransparency(): SignInFragment {
            return SignInFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_FIT_CONTENT_BOUNDS, true)
                }
            }
        }

        const val EXTRA_DIRECT_SIGN_IN: String = "EXTRA_DIRECT_SIGN_IN"

        @JvmStatic
        fun newInstanceDirectSignIn(): SignInFragment {
            return SignInFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_DIRECT_SIGN_IN, true)
                }
            }
        }

        @JvmField
        val TAG: String = SignInFragment::class.java.name
    }
}
