package com.landevo.app.burger.startup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.landevo.app.R
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.MarkdownActivity
import com.landevo.app.burger.analytics.ProfileAnalytics
import com.landevo.app.burger.onboarding.OnBoardingActivity
import com.landevo.app.burger.pandora.Constants
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.model.device.aws.AWSUserInfo
import com.landevo.app.model.dto.AdministrativeContentDTO
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.event.SaveRecipeAfterLoginEvent
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs
import com.landevo.app.util.FirebaseLogger
import com.landevo.app.util.InputValidator
import com.landevo.app.view.AppTextInputEditText

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.Optional

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * A fragment that takes a user data in order to create an account for them.
 * <p />
 * Note: SignUp will also create a GraphQL user.
 *
 */
class SignUpFragment : BaseFragment(R.layout.fragment_on_boarding_sign_up) {

    /* Determines whether the questionnaire may be aborted */
    private var mAbortQuestionnaire: Boolean = false
    /**
     * Holds the loading modal from dispatchSubmission() so the success and failure paths can
     * dismiss it; it is null when no modal is showing.
     */
    private var mDialogHandler: Dialogs.Handler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply bounds to the root view
        val args = arguments
        // With no arguments at all, no padding is added, not even for the status bar; with
        // arguments but the flag false, only the top is offset.
        args?.run {
            offsetContainerViewForTransparency(view, getBoolean(EXTRA_FIT_CONTENT_BOUNDS, false))
        }

        // Populate with the local values
        mAbortQuestionnaire = arguments != null && arguments!!.getBoolean(
            EXTRA_ABORT_QUESTIONNAIRE,
            false
        )

        // Handle events
        requireView().findViewById<Toolbar>(R.id.sign_up_toolbar)
            .setNavigationOnClickListener { activity?.onBackPressed() }
        // The validator's listener enables this button only while every filter passes and the
        // terms box is checked.
        requireView().findViewById<Button>(R.id.input_submit)
            .setOnClickListener { dispatchSubmission() }

        val openOnBoarding = requireView().findViewById<Button>(R.id.open_onboarding_flow)
        openOnBoarding.visibility = View.GONE
        requireView().findViewById<Button>(R.id.open_onboarding_flow)
            .setOnClickListener {
                // The questionnaire is started before finishing this activity, so the new screen
                // is launched while this one is still alive.
                startActivity(
                    OnBoardingActivity.createIntentForQuestionnaire(
                        requireContext(),
                        mAbortQuestionnaire
                    )
                )

                // Close the current onBoarding Activity
                requireActivity().finish()
            }

        // Setup the form input validation
        requireView().findViewById<TextView>(R.id.input_terms_text)
            .movementMethod = LinkMovementMethod.getInstance()

        // Read once here, then updated each time the password regex filter runs, so the confirm
        // filter compares against the password text it last saw rather than this first value.
        var password = ""
        if (requireView().findViewById<AppTextInputEditText>(R.id.input_password).text != null)
            password =
                requireView().findViewById<AppTextInputEditText>(R.id.input_password).text.toString()

        // Create an InputValidator with filters
        InputValidator.create()
            .addFilter(
                requireView().findViewById(R.id.input_email),
                requireView().findViewById(R.id.input_email_layout),
                InputValidator.INVALID_EMAIL_VALIDATOR, R.string.input_validation_illegal_email
            )
            .addFilter(
                requireView().findViewById(R.id.input_password),
                requireView().findViewById(R.id.input_password_layout),
                InputValidator.EMPTY_INPUT_VALIDATOR, R.string.input_validation_empty
            )
            .addFilter(
                requireView().findViewById(R.id.input_first_name),
                requireView().findViewById(R.id.input_first_name_layout),
                InputValidator.EMPTY_INPUT_VALIDATOR, R.string.input_validation_empty
            )
            .addFilter(
                requireView().findViewById(R.id.input_last_name),
                requireView().findViewById(R.id.input_last_name_layout),
                InputValidator.EMPTY_INPUT_VALIDATOR, R.string.input_validation_empty
            )
            .addFilter(
                requireView().findViewById(R.id.input_password),
                requireView().findViewById(R.id.input_password_layout),
                { s: CharSequence ->
                    password = s.toString()
                    // Both custom filters return true for bad input, here a password that does not
                    // match the regex, in the same way the mismatch check returns true when the
                    // two fields differ.
                    !s.toString().matches(Constants.USER_ACCOUNT_PASSWORD_REGEX.toRegex())
                },
                R.string.input_validation_illegal_password
            )
            .addFilter(
                requireView().findViewById(R.id.input_password_confirm),
                requireView().findViewById(R.id.input_password_confirm_layout),
                { s: CharSequence ->
                    s.toString() != password
                },
                R.string.input_validation_password_mismatch
            )
            .addFilter(requireView().findViewById<AppCompatCheckBox>(R.id.input_terms_checkbox))
            .setOnValidatingListener { valid: Boolean ->
                requireView().findViewById<Button>(R.id.input_submit).isEnabled = valid
            }
        // Installs the clickable terms text in the same view the movement method was set on above.
        linkifyTerms()
    }

    override fun onDestroyView() {
        // Ends the sign-up log session with the view; moveOver() and reportError() also destroy
        // it, so destroy can run more than once per sign-up.
        FirebaseLogger.getInstance().destroy()
        super.onDestroyView()
    }

    /**
     * Method that allows to pull out information related to the Terms and conditions.
     */
    fun openTermsAndConditions() {

        // Present a small modal
        val handler = Handler(Looper.getMainLooper())
        // The dialog is shown and dismissed through a main-looper handler, so it is touched on the
        // UI thread whatever thread the subscription callbacks run on.
        val progressDialog = Dialogs.getProgressDialog(requireContext())

        // Access the repository
        val userRepository = GraphQlRepository.create(UserRepository::class.java)
        userRepository.getTermsAndConditions(ImageSizePreset.MEDIUM)
            .doOnSubscribe { handler.post { progressDialog.show() } }
            .doFinally { handler.post { progressDialog.dismiss() } }
            .subscribe(object : Observer<Optional<AdministrativeContentDTO>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                override fun onNext(optionalContent: Optional<AdministrativeContentDTO>) {
                    // An empty result falls back to a toast and the terms page in the browser.
                    if (optionalContent.isPresent) {
                        val content = optionalContent.get()
                        val modules = content.articleModules
                        val intent = MarkdownActivity.createIntent(context, null, modules)
                        requireContext().startActivity(intent)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.opening_terms_in_web_warning_message),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://www.vendor.example/terms-and-conditions")
                        }
                        requireContext().startActivity(intent)
                    }
                }

                override fun onError(t: Throwable) {
                    onNext(Optional.empty())
                }
                override fun onComplete() {}
            })
    }

    /**
     * Method to offset a container view that covers the entire screen especially when the view it is
     * transparent.
     *
     * @param offsetView        The view that needs to have its dimensions offset.
     * @param includeBottomBars The calling view controller needs to fit content above the bottom navigation bars.
     */
    fun offsetContainerViewForTransparency(
        offsetView: View,
        includeBottomBars: Boolean
    ) {
        // Find out how high we are from the bottom
        val diffId = requireContext().resources.getIdentifier(
            "navigation_bar_height", "dimen",
            "android"
        )

        // getIdentifier returns 0 when the resource is missing, which leaves a 0 px inset rather
        // than throwing.
        val diffBottom = if (diffId > 0) requireContext().resources.getDimensionPixelSize(diffId) else 0

        // Find out how high is the top status bar
        val statusId = requireContext().resources.getIdentifier(
            "status_bar_height", "dimen",
            "android"
        )

        // At density 3.0 a 24dp status bar gives 72 px, which is added on top of the view's
        // existing top padding.
        val statusTop =
            if (statusId > 0) requireContext().resources.getDimensionPixelSize(statusId) else 0

        // Adjust if necessary
        offsetView.setPaddingRelative(
            offsetView.paddingStart, offsetView.paddingTop + statusTop,
            offsetView.paddingEnd,
            if (includeBottomBars) offsetView.paddingBottom + diffBottom else offsetView.paddingBottom
        )
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////
    //
    // SIGN UP PROCESSING
    //
    // /////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Method that will cause the dispatch of a user's account credentials to the AWS cognito service.
     */
    private fun dispatchSubmission() {
        // Notify that a user want to register to our service
        FirebaseLogger.getInstance().addLog(TAG, "User clicked the submit button")

        // Hide the keyboard in case
        val view = requireActivity().currentFocus

        // currentFocus is null when nothing has focus, and there is no window token to hide the
        // keyboard from.
        if (view != null) {
            val inputMethodManager = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Stored before the request starts so a failure arriving at any later step can still
        // dismiss it.
        mDialogHandler = Dialogs.showDefaultLoadingModal(requireContext(), R.string.sign_up_loading)
        mDialogHandler?.show()

        // Access the related user registration var's
        val userNames = requireView().findViewById<AppTextInputEditText>(R.id.input_first_name).text.toString()
            .trim { it <= ' ' }
        // trim { it <= ' ' } strips spaces and ASCII control characters from both ends, the same
        // set as Java's String.trim().
        val userSurname = requireView().findViewById<AppTextInputEditText>(R.id.input_last_name).text.toString()
            .trim { it <= ' ' }
        // Lowercasing with Locale.ENGLISH keeps the address the same on every device, since locale
        // rules such as Turkish dotted and dotless i would otherwise change letters.
        val userEmail = requireView().findViewById<AppTextInputEditText>(R.id.input_email).text.toString()
            .lowercase(Locale.ENGLISH).trim { it <= ' ' }
        // The submitted password is the trimmed text, while the regex and confirm filters were run
        // on the raw field text.
        val userPassword = requireView().findViewById<AppTextInputEditText>(R.id.input_password).text.toString()
            .trim { it <= ' ' }

        // Tracked in compositeDisposable together with the later steps, so each step of the
        // sign-up chain is held in the same container.
        compositeDisposable.add(
            AWSCognito
                .signUp(
                    requireContext(),
                    userEmail,
                    userNames,
                    userSurname,
                    userPassword
                )
                .subscribe(
                    this::processGraphQLUserRegistration,
                    { error: Throwable ->
                        // The cognito user failed from being created, notify our error service of what happened.
                        FirebaseLogger.getInstance()
                            .addLog(TAG, "Failed to get a cognito session from the SDK")
                        // handleUserCreationFailed turns UsernameExistsException into the
                        // email-in-use message; every other error gets the generic one.
                        handleUserCreationFailed(error)
                    }
                )
        )
    }

    /**
     * Will have to proceed at creating the user in our database.
     *
     * @param session The cognito session instance.
     */
    private fun processGraphQLUserRegistration(session: AWSCognitoSession) {
        // Notify that a cognito Session object was indeed correctly provisioned
        FirebaseLogger.getInstance()
            .addLog(TAG, "The cognito SDK has returned successfully a cognito session")

        // Give the session object to the AWSCognito Store so that it can populate its cache
        Store.getInstance(requireContext(), AWSStore::class.java)
            .putSession(session)
            .doOnSubscribe { disposable: Disposable? ->
                if (disposable != null) {
                    // Each nested subscription is added here because it runs inside a callback and
                    // is not otherwise held by the outer chain.
                    compositeDisposable.add(disposable)
                }
            }
            .subscribeOn(Schedulers.io())
            .doOnError { throwable: Throwable? ->
                // Notify that the session could not be stored
                FirebaseLogger.getInstance()
                    .addLog(TAG, "Failed to store the cognito session")

                // Log the stack trace
                FirebaseLogger.getInstance().addLog(
                    TAG, Log.getStackTraceString(
                        throwable
                    )
                )

                // Indicate that there was an error
                reportError()

                // Log the error
                Timber.e(throwable, "Failed to store the cognito session")
            }
            .subscribe(CallbackCompletableObserver(Consumer { error: Throwable ->
                Handler(Looper.getMainLooper()).post { handleUserCreationFailed(error) }
            }, Action {
                // The session was correctly stored in cache handed to the store
                // We can instantiate the user repository and start the user registration
                val userRepository =
                    GraphQlRepository.create(
                        requireContext(),
                        UserRepository::class.java,
                        true
                    )
                // The self query only starts after putSession completes, so the repository is
                // built after the new session has been handed to the store.
                userRepository.self
                    .doOnSubscribe { disposable: Disposable? ->
                        if (disposable != null) {
                            compositeDisposable.add(disposable)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Optional<UserDTO>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(optionalUser: Optional<UserDTO>) {
                            // An empty Optional counts as a failed registration and reaches
                            // handleUserCreationFailed with a null error, which shows the generic
                            // message.
                            if (optionalUser.isPresent) {
                                // The user was properly registered on GraphQl
                                // Now we need to proceed at holding onto the cognito AccessToken that belongs to us.
                                val restClient = OSTServiceClient.getInstance()
                                    .restClient
                                // The user info fetched with this access token is stored before
                                // handleUserCreated runs, so it is cached before the terms are
                                // accepted and the user DTO is stored.
                                compositeDisposable.add(
                                    restClient
                                        .getUserInfo(session.accessToken)
                                        .subscribe(
                                            { awsUser: AWSUserInfo ->
                                                compositeDisposable.add(
                                                    Store.getInstance(
                                                        requireContext(),
                                                        AWSStore::class.java
                                                    )
                                                        .putUserInfo(awsUser)
                                                        .subscribe(
                                                            {
                                                                // get() is only reached inside the isPresent branch,
                                                                // so the Optional always holds a value here.
                                                                handleUserCreated(
                                                                    optionalUser.get()
                                                                )
                                                            },
                                                            { error: Throwable ->
                                                                handleUserCreationFailed(
                                                                    error
                                                                )
                                                            }
                                                        )
                                                )
                                            }, { error: Throwable ->
                                                handleUserCreationFailed(
                                                    error
                                                )
                                            }
                                        )
                                )
                            } else {
                                //
                                // The user creation failed, throw an error
                                //

                                // Notify our error service of what happened.
                                FirebaseLogger
                                    .getInstance()
                                    .addLog(TAG, "Failed to get the user from the graphQL")

                                // Finalize the error
                                handleUserCreationFailed(null)
                            }
                        }

                        // An error from the self query takes the same failure path as an empty
                        // result, but with the error passed along for logging.
                        override fun onError(error: Throwable) {
                            // Notify our error service of what happened.
                            FirebaseLogger.getInstance()
                                .addLog(TAG, "Failed to synchronize the user in local storage")
                            handleUserCreationFailed(error)
                        }

                        override fun onComplete() {
                            // NoOps
                        }
                    })
            }))
    }

    /**
     * At this point the user creation has finished.
     * It may have failed, to know whether or not it did we can check the `userDTO` variable.
     *
     * @param userDTO The user data transfer object (DTO) to know whether or not the user was created internally.
     */
    fun handleUserCreated(userDTO: UserDTO?) {
        if (userDTO != null) {
            // Track the sign up with the user email
            val email = userDTO.email
            // The sign-up is tracked by the email from the server's DTO, not the text typed into
            // the form.
            ProfileAnalytics.trackSignUp(email)

            // Send a request to accept the terms and conditions
            val userRepository = GraphQlRepository.create(
                requireContext(),
                UserRepository::class.java,
                true
            )
            // The Boolean from acceptTermsAndConditions is only logged; the user is cached whether
            // it is true or false.
            compositeDisposable.add(
                userRepository
                    .acceptTermsAndConditions()
                    .flatMapCompletable { success: Boolean ->
                        // Log the terms and conditions result
                        Timber.e("Accepted terms and conditions: %s", success)

                        // Will have to proceed with caching the user data in order to have it available for upcoming services
                        Store.getInstance(requireContext(), UserStore::class.java)
                            .putUser(userDTO)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val event =
                            EventBus.getDefault().getStickyEvent(
                                SaveRecipeAfterLoginEvent::class.java
                            )
                        // A missing sticky event or an empty content id means there is no recipe
                        // to save, so the flow goes straight to the questionnaire.
                        if (event == null || TextUtils.isEmpty(event.get())) {
                            // There is no pending recipe to save after login
                            // User account successfully created !!
                            moveOver()
                        } else {
                            // A user may want to save an existing recipe right after the sign up process
                            val contentId = event.get()
                            // The content id comes from the sticky event that was posted before
                            // sign-up began.
                            savePendingRecipe(contentId)
                        }
                    }, { error: Throwable ->
                        handleUserCreationFailed(error)
                    })
            )
        } else {
            // The user was not properly registered
            handleUserCreationFailed(null)
        }
    }

    /**
     * The user could not be properly created on the server.
     * Simply stop the spinner and present an error message.
     */
    fun handleUserCreationFailed(error: Throwable?) {
        if (error != null) {
            FirebaseLogger
                .getInstance()
                .addLog(TAG, Log.getStackTraceString(error))
        }

        // Send the error log and remove the logger
        reportError()

        // Remove the progress dialog
        mDialogHandler?.dismiss()
        // Cleared after dismissing so that a later moveOver() does not dismiss the same modal
        // again.
        mDialogHandler = null

        // Log the error
        Timber.e(error)
        // A null error, as passed for an empty GraphQL user, also falls into the generic message.
        if (error is UsernameExistsException) Toast.makeText(
            requireContext(),
            getString(R.string.this_email_is_already_in_user),
            Toast.LENGTH_SHORT
        ).show() else Toast.makeText(
            requireContext(),
            getString(R.string.user_signup_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * If there was a recipe that needs to be saved to the users list it can be forced at this point.
     *
     * @param contentId The content id for the recipe to store.
     */
    private fun savePendingRecipe(contentId: String) {
        // Reset the sticky event
        EventBus.getDefault().postSticky(SaveRecipeAfterLoginEvent(null))

        // Access the user repository
        val userRepository: UserRepository =
            GraphQlRepository.create(
                requireContext(),
                UserRepository::class.java,
                true
            )
        // The sticky event is cleared above, before this request starts, so the same recipe is not
        // saved again on a later sign-in.
        compositeDisposable.add(
            userRepository
                .saveContent(contentId, "Recipe")
                .subscribe(
                    { aBoolean: Boolean? ->
                        moveOver()
                    },
                    { throwable: Throwable ->
                        Timber.e(throwable)
                        // A failed save is only logged; sign-up still continues to the
                        // questionnaire.
                        moveOver()
                    }
                )
        )
    }

    /**
     * Method that completes the sign up and pushes the user on the onBoarding questionnaire.
     */
    private fun moveOver() {
        // Hide the progress dialog
        if (mDialogHandler != null) mDialogHandler!!.dismiss()
        // These callbacks can arrive after the fragment is detached, where requireContext() and
        // requireActivity() would throw.
        if (isAdded) {
            // The sign up process is fully terminated
            // We can destroy the logger
            FirebaseLogger.getInstance().destroy()

            // Start the onBoarding process
            startActivity(
                OnBoardingActivity.createIntentForQuestionnaire(
                    requireContext(),
                    mAbortQuestionnaire
                )
            )
            // Remove the previous views
            requireActivity().finish()
        }
    }

    /**
     * An error occurred during the registration; sends the collected log for us to debug it
     * and destroys the logger.
     */
    private fun reportError() {
        // The log is sent before destroy() so that the entries collected during this sign-up are
        // included.
        FirebaseLogger.getInstance().sendLog(null, false)
        FirebaseLogger.getInstance().destroy()
    }

    /**
     * Make the text section in the account creation to be linkified with the Terms and conditions.
     * Uses a Spannable string builder to format the text.
     */
    private fun linkifyTerms() {
        // Get the local terms and conditions text to be presented on the UI
        val preText = getString(R.string.sign_up_terms_prefix)
        // The space keeps the prefix and the link text apart. For example, a 10-character prefix
        // plus the space gives 11 characters; with a 5-character link the span covers [11, 16).
        val sb = SpannableStringBuilder(preText).append(' ')
        val clickableText = getString(R.string.sign_up_terms)
        sb.append(clickableText)
        // Only the appended link text is clickable; the prefix and the space stay plain.
        sb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openTermsAndConditions()
            }
        }, sb.length - clickableText.length, sb.length, 0)

        // Set the properties and movement method
        requireView().findViewById<TextView>(R.id.input_terms_text).movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the ClickableSpan, and LinkMovementMethod is what sends taps
        // on it to onClick.
        requireView().findViewById<TextView>(R.id.input_terms_text).setText(sb, TextView.BufferType.SPANNABLE)
    }

    companion object {

        // TAG Name
        @JvmField
        val TAG: String = SignUpFragment::class.java.name

        /**
         * Extra keys
         */
        const val EXTRA_FIT_CONTENT_BOUNDS = "EXTRA_FIT_CONTENT_BOUNDS"
        /**
         * When true, the questionnaire that moveOver() and the onboarding button open is created
         * with the abort option.
         */
        const val EXTRA_ABORT_QUESTIONNAIRE = "EXTRA_ABORT_QUESTIONNAIRE"

        /**
         * Generate a sign up fragment instance.
         *
         * @param fitContentBounds   `true` to also offset the bottom by the height of the navigation bar,
         * `false` otherwise; the top is always offset by the height of the status bar.
         * @param abortQuestionnaire A boolean that will indicate whether to close the onBoarding questionnaire
         * if the user alt tabs.
         * @return The reference to the fragment instance.
         */
        @JvmStatic
        fun newInstance(
            fitContentBounds: Boolean,
            abortQuestionnaire: Boolean
        ): SignUpFragment {
            // Apply the argument bundle
            val bundle = Bundle()
            // Values are passed through the arguments bundle, which the framework restores when it
            // recreates the fragment; onViewCreated reads them with a false default.
            bundle.putBoolean(
                EXTRA_FIT_CONTENT_BOUNDS,
                fitContentBounds
            )
            bundle.putBoolean(EXTRA_ABORT_QUESTIONNAIRE, abortQuestionnaire)
            val fragment = SignUpFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
