/*
 * Final step of a sign-up flow: it collects a password and acceptance of the terms, then creates
 * the account and moves on. Typing runs validateBodyInput, and its result together with the
 * checkbox decides whether the create button is enabled. A button tap, or Enter in the field,
 * switches submitMode to SUBMITTING, locks the form and calls dispatchSubmission. That chains
 * sign-up, sign-in, a fetch of the current user and terms acceptance, then stores the user, sends
 * analytics and opens AccountCreatedFragment. Each failure callback in that chain goes through
 * handleUserCreationFailed, which returns the form to IDLE and shows a toast.
 */
package com.landevo.app.auth.sign_up

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.google.android.material.textfield.TextInputLayout
import com.landevo.app.R
import com.landevo.app.auth.AccountCreatedFragment
import com.landevo.app.auth.model.AuthSession
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.welnevia.DigitalAssemblyActivity
import com.landevo.app.learn.details.LearnDetailsFragment
import com.landevo.app.network.graphql.model.ContentIDs
import com.landevo.app.network.graphql.model.User
import com.landevo.app.network.graphql.repository.UserRepository
import com.landevo.app.segment.GarrerixSegment
import com.landevo.app.segment.enums.SignUpType
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.Dialogs
import com.landevo.app.util.KeyboardUtils
import com.landevo.app.util.Preferences
import com.landevo.app.util.ScrollUtils
import com.landevo.app.util.constant.RegexKeys
import com.landevo.app.view.AppToolbar
import com.landevo.app.view.CustomEditText

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

import java.util.Locale

/**
 * Uses the password layout. The names and email come from the shared view model rather than from
 * this screen's views.
 */
class SignUpFragment : BaseFragment(R.layout.fragment_sign_up_password) {

    private var scrollView: ScrollView? = null
    private var toolbar: AppToolbar? = null
    private var createAccountButton: View? = null
    private var nextButton: View? = null
    private var progressBar: ProgressBar? = null
    private var checkBoxText: TextView? = null
    private var checkBox: CheckBox? = null
    private var passwordEditText: CustomEditText? = null
    private var passwordTextInputLayout: TextInputLayout? = null

    /**
     * Set only by validateBodyInput. Together with the checkbox state, it drives every enable
     * decision for the submit controls.
     */
    private var isPasswordInputValid: Boolean = false
    /**
     * Scoped to the activity, so other fragments of the same activity see this same instance. Only
     * its firstName, lastName and email values are read here.
     */
    private val viewModelSignUp: SignUpFlowViewModel by activityViewModels()

    private var mDialogHandler: Dialogs.Handler? = null
    /**
     * Guards against double submission. The click handler starts work only from IDLE, and
     * setSubmissionMode switches the locked and unlocked UI states.
     */
    private var submitMode = SubmitMode.IDLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkBox = view.findViewById(R.id.checkbox_terms)

        // Submission needs the checkbox to be ticked. While a request is in flight (SUBMITTING),
        // further taps return early, so one tap starts at most one sign-up chain.
        createAccountButton = view.findViewById<View?>(R.id.btn_create_account)?.also {
            it.setOnClickListener {
                if (checkBox?.isChecked == true) {
                    when (submitMode) {
                        SubmitMode.IDLE -> {
                            // The mode is switched before dispatchSubmission runs, so a second tap
                            // arriving meanwhile already sees SUBMITTING.
                            setSubmissionMode(SubmitMode.SUBMITTING)
                            dispatchSubmission()
                        }
                        else -> return@setOnClickListener
                    }
                } else {
                    // An unticked box gives only this toast, and the mode stays IDLE.
                    Toast.makeText(requireContext(), getString(R.string.terms_n_conditions_message), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Starts disabled. It is enabled only once the password passes validation and the box
            // is ticked.
            it.isEnabled = false
        }


        toolbar = view.findViewById(R.id.create_password_toolbar)
        // Gives the back handle a spoken label for accessibility services.
        toolbar?.handle?.contentDescription = resources.getString(R.string.go_back)
        toolbar?.setGoBackWithDismissKeyboard(context = requireContext())

        scrollView = view.findViewById(R.id.sign_up_password_scroll_view)
        nextButton = view.findViewById(R.id.tv_button_next)
        progressBar = view.findViewById(R.id.next_progressBar)
        checkBoxText = view.findViewById(R.id.checkbox_text)
        passwordTextInputLayout = view.findViewById(R.id.edit_password_wrapper)
        passwordEditText = view.findViewById<CustomEditText?>(R.id.edit_password)?.apply {
            requestFocus()
        }

        // Scrolls the form up when the field gains focus, so the field is not hidden behind the
        // soft keyboard.
        passwordEditText?.setOnFocusChangeListener { v, hasFocus ->
            scrollView?.apply {
                if (hasFocus) {
                    ScrollUtils.scrollDownOnOpenKeyboard(scrollView = this)
                }
            }
        }

        passwordEditText?.setOnClickListener {
            scrollView?.apply {
                ScrollUtils.scrollDownOnOpenKeyboard(scrollView = this)
            }
        }

        // Enter ends editing and fires the same click path as the button. The listener sees both
        // the key-down and key-up events for Enter. After the first one has started a submission,
        // the mode guard makes the second return early. Returning true consumes the key.
        passwordEditText?.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                v.clearFocus()
                passwordEditText?.apply {
                    KeyboardUtils.showSoftKeyboard(this)
                }
                createAccountButton?.callOnClick()
                true
            } else {
                false
            }
        }

        toolbar?.setHandleOnClickListener {
            KeyboardUtils.goBackAndHideKeyboard(fragment = this)
        }

        checkBox?.setOnCheckedChangeListener { _, _ ->
            handleButtonState()
        }

        linkifyTerms()
        configurePasswordInputListener()
        configureCheckbox()
    }

    /**
     * Reads the inputs, then runs sign-up. Only when sign-up succeeds does it sign in with the
     * same credentials. After a successful sign-in it passes the session stored in Preferences on
     * to processGraphQLUserRegistration.
     */
    private fun dispatchSubmission() {
        // Hides the keyboard and clears focus only when some view currently holds focus.
        requireActivity().currentFocus?.apply {
            activity?.apply {
                KeyboardUtils.hideKeyboardAndClearFocus(activity = this)
            }
            passwordEditText?.clearFocus()
            clearFocus()
        }

        // A missing name becomes an empty string rather than null. Surrounding spaces are trimmed.
        val firstName = viewModelSignUp.firstName?.trim() ?: ""

        val lastName = viewModelSignUp.lastName?.trim() ?: ""

        // Lowercased with English rules, so the device locale cannot change how letters are cased.
        // For example, a Turkish locale would otherwise turn "I" into a dotless i.
        val email = viewModelSignUp.email?.lowercase(Locale.ENGLISH)?.trim() ?: ""

        // Trimmed in the same way validateBodyInput trims, so the password that was checked is the
        // one sent.
        val password = passwordEditText?.text.toString().trim()

        val authApi =  AuthApi

        authApi.signUp(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password,
            onSuccess = {
                authApi.signIn(
                    email = email,
                    password = password,
                    onSuccess = {
                        processGraphQLUserRegistration(Preferences.session)
                    },
                    onFailure = {
                        handleUserCreationFailed(it)
                    }
                )
            },
            onFailure = {
                handleUserCreationFailed(it)
            }
        )
    }

    /**
     * Does nothing for a null session. Otherwise it stores the session, then fetches the current
     * user. The subscription is added to compositeDisposable so it is disposed together with the
     * fragment's other work.
     */
    private fun processGraphQLUserRegistration(session: AuthSession?) {
        session?.apply {
            Preferences.session = session
            UserRepository().getSelf()
                .doOnSubscribe {
                    disposable -> disposable?.let { compositeDisposable.add(disposable) }
                }
                .subscribe(object : Observer<User> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(newUser: User) {
                        // An empty id is treated as a failed registration, not as a created user.
                        if (newUser.id.isNotEmpty()) {
                            handleUserCreated(newUser)
                        } else {
                            handleUserCreationFailed(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // handleUserCreationFailed sets IDLE again. The second call changes
                        // nothing because setSubmissionMode ignores a mode it is already in.
                        setSubmissionMode(SubmitMode.IDLE)
                        handleUserCreationFailed(e)
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Accepts the terms first. Only after that succeeds does it save the user, send the tracking
     * and identify calls, unlock the form and navigate. A failure in acceptance leaves
     * Preferences.user unchanged.
     */
    private fun handleUserCreated(userDTO: User?) {
        if (userDTO != null) {
            compositeDisposable.add(
                UserRepository().acceptTermsAndConditions().subscribe({
                    Preferences.user = userDTO
                    trackAccountCreated(userDTO)
                    GarrerixSegment.identifyUser(user = userDTO)
                    setSubmissionMode(SubmitMode.IDLE)
                    moveOver()
                }, { e ->
                    handleUserCreationFailed(e)
                })
            )
        } else {
            handleUserCreationFailed(null)
            setSubmissionMode(SubmitMode.IDLE)
            moveOver()
        }
    }

    /**
     * Dismisses any open dialog, logs the error (which may be null) and unlocks the form. The
     * toast is shown only while a context is still attached, because these callbacks can arrive
     * after the fragment has left.
     */
    private fun handleUserCreationFailed(e: Throwable?) {
        mDialogHandler?.dismiss()
        mDialogHandler = null
        Timber.e(e)
        setSubmissionMode(SubmitMode.IDLE)
        context?.let {
            Toast.makeText(it, it.getString(R.string.user_signup_failed), Toast.LENGTH_SHORT).show()
        }
    }

    private fun moveOver() {
        mDialogHandler?.dismiss()
        // Asynchronous callbacks may land after the fragment is removed. Navigation runs only
        // while the fragment is still added and not detached.
        if (isAdded && !isDetached) {
            val fragment = AccountCreatedFragment()
            (requireActivity() as BaseActivity).startFragment(fragment)
        }
    }

    private fun trackAccountCreated(userDTO: User) {
        activity?.let {
            // The sign-up type depends only on the host activity: ASSEMBLY inside
            // DigitalAssemblyActivity, ORGANIC anywhere else. With no activity, nothing is
            // tracked.
            val signUpType = if (it is DigitalAssemblyActivity) {
                SignUpType.ASSEMBLY
            } else {
                SignUpType.ORGANIC
            }
            GarrerixSegment.trackAccountCreatedEvent(userDTO, signUpType)
        }
    }

    /**
     * Enables the create button only when no submission is running, the box is ticked and the
     * password is valid. With no button, it does nothing.
     */
    private fun shouldEnableSubmit() {
        createAccountButton?.let {
            it.isEnabled = (submitMode != SubmitMode.SUBMITTING) &&
                    (checkBox?.isChecked ?: false) && isPasswordInputValid
        } ?: return
    }

    /**
     * Changes the UI only on a real transition, so repeated calls with the same mode are no-ops.
     * SUBMITTING swaps the next label for the progress bar, then locks the back handle, terms
     * text, password field and button.
     */
    private fun setSubmissionMode(newSubmitMode: SubmitMode) {
        if (submitMode != newSubmitMode) {
            submitMode = newSubmitMode
            when (submitMode) {
                SubmitMode.IDLE -> {
                    nextButton?.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                    toolbar?.handle?.isClickable = true
                    checkBoxText?.isEnabled = true
                    checkBoxText?.isClickable = true
                    passwordEditText?.isEnabled = true
                    // The checkbox is re-enabled here, but SUBMITTING leaves it enabled.
                    // configureCheckbox instead blocks unticking while a request runs.
                    checkBox?.isEnabled = true


                    createAccountButton?.isEnabled = true
                }
                SubmitMode.SUBMITTING -> {
                    nextButton?.visibility = View.GONE
                    progressBar?.visibility = View.VISIBLE
                    toolbar?.handle?.isClickable = false
                    checkBoxText?.isEnabled = false
                    checkBoxText?.isClickable = false
                    passwordEditText?.isEnabled = false
                    createAccountButton?.isEnabled = false
                }
            }
        }
    }

    private fun configureCheckbox() {
        // Ticking always re-checks the submit state. Unticking during SUBMITTING is reverted at
        // once, so the box stays ticked until the request ends.
        checkBox?.setOnCheckedChangeListener { checkBox, isChecked ->
            if (isChecked) {
                shouldEnableSubmit()
            } else {
                // disallow user to uncheck the checkbox when the submission process begins
                if (submitMode == SubmitMode.SUBMITTING) {
                    checkBox.isChecked = true
                } else {
                    shouldEnableSubmit()
                }
            }
        }
    }

    /**
     * Rules are checked in order, and only the first failure's message is shown. For example,
     * "abc" fails the length rule. "abcdefgh1" passes length and digit, then fails the uppercase
     * rule. The regex matches must cover the whole string, hence the surrounding ".*" in the digit
     * and uppercase patterns. The special-character rule uses the pattern from RegexKeys.
     */
    private fun validateBodyInput(passwordInput: String) {
        when {
            passwordInput.length < 8 -> {
                passwordTextInputLayout?.error = resources.getString(R.string.validate_password_size)
                isPasswordInputValid = false
            }
            !passwordInput.matches(".*[0-9].*".toRegex()) -> {
                passwordTextInputLayout?.error = resources.getString(R.string.validate_password_number)
                isPasswordInputValid = false
            }
            !passwordInput.matches(".*[A-Z].*".toRegex()) -> {
                passwordTextInputLayout?.error = resources.getString(R.string.validate_password_uppercase)
                isPasswordInputValid = false
            }
            !passwordInput.matches(RegexKeys.USER_ACCOUNT_SPECIAL_CHARACTERS_REGEX.toRegex()) -> {
                passwordTextInputLayout?.error = resources.getString(R.string.validate_password_special_character)
                isPasswordInputValid = false
            }
            else -> {
                passwordTextInputLayout?.error = null
                isPasswordInputValid = true
                shouldEnableSubmit()
            }
        }

        // Runs for every outcome, so an input that becomes invalid disables both the button and
        // the next label again.
        handleButtonState()
    }


    private fun configurePasswordInputListener() {
        passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                var str: String = p0.toString()
                if (p0.toString() != str) {
                    passwordEditText?.setText(str)
                    passwordEditText?.setSelection(str.length)
                }
                // Whitespace at either end is ignored for validation, matching the trimmed
                // password sent at submission.
                str = p0.toString().trim()
                validateBodyInput(passwordInput = str)
            }
        })
    }

    /**
     * Builds the sentence prefix, terms, suffix, policy and a full stop, with a tappable span over
     * the terms text and another over the policy text. Each span covers from length minus the
     * appended text's length up to the current length. For example, with a 10-character prefix
     * plus a space (length 11) and a 5-character terms text, the span covers 11 to 16.
     */
    private fun linkifyTerms() {
        val ssb = SpannableStringBuilder(getString(R.string.sign_up_terms_prefix))
            .append(' ')

        val term = getString(R.string.sign_up_terms)
        ssb.append(term)
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.apply {
                    KeyboardUtils.hideKeyboardAndClearFocus(activity = this)
                }
                // This span sits over the terms text, so it opens the terms and conditions.
                openTermsAndConditions()
            }
        }
        ssb.setSpan(privacyClickableSpan, ssb.length - term.length, ssb.length, 0)

        ssb.append(' ')
            .append(getString(R.string.sign_up_terms_suffix))
            .append(' ')

        val policy = getString(R.string.privacy_policy)
        ssb.append(policy)

        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.apply {
                    KeyboardUtils.hideKeyboardAndClearFocus(activity = this)
                }
                // This span sits over the policy text, so it opens the privacy policy.
                openPrivacyPolicy()
            }
        }
        ssb.setSpan(termsClickableSpan, ssb.length - policy.length, ssb.length, 0)

        ssb.append(".")

        checkBoxText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.garrerix_black))
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        checkBoxText?.movementMethod = LinkMovementMethod.getInstance()
        checkBoxText?.setText(ssb, TextView.BufferType.SPANNABLE)
        // Lets accessibility services read the whole sentence.
        checkBoxText?.contentDescription = ssb.trim()
    }

    /**
     * Pushes the content screen onto the back stack, so back returns to this form with its state.
     */
    private fun openPrivacyPolicy() {
        (requireActivity() as BaseActivity).startFragment(
            LearnDetailsFragment.newInstance(
                ContentIDs.PRIVACY_POLICY.key,
                parentContainerId,
                false
            ), addToBackStack = true
        )
    }

    private fun openTermsAndConditions() {
        (requireActivity() as BaseActivity).startFragment(
            LearnDetailsFragment.newInstance(
                ContentIDs.TERMS_AND_CONDITIONS.key,
                parentContainerId,
                false
            ), addToBackStack = true
        )
    }

    /**
     * Applies the same validity and checkbox rule to both the create button and the next label. It
     * does not check submitMode.
     */
    private fun handleButtonState() {
        createAccountButton?.let { button ->
            button.isEnabled = isPasswordInputValid && checkBox != null && checkBox!!.isChecked
        }
        nextButton?.isEnabled = isPasswordInputValid && checkBox != null && checkBox!!.isChecked
    }

    /**
     * Only two states exist. A request is either running or not.
     */
    private enum class SubmitMode {
        IDLE,
        SUBMITTING
    }

    companion object {
        private const val EXTRA_FIT_CONTENT_BOUNDS = "EXTRA_FIT_CONTENT_BOUNDS"
        private const val EXTRA_ABORT_QUESTIONNAIRE = "EXTRA_ABORT_QUESTIONNAIRE"

        val TAG: String = SignUpFragment::class.java.name

        /**
         * Packs both flags into the fragment arguments so they survive the fragment being
         * recreated.
         */
        fun newInstance(
            fitContentBounds: Boolean,
            abortQuestionnaire: Boolean
        ): SignUpFragment {
            val extras = Bundle().apply {
                putBoolean(EXTRA_FIT_CONTENT_BOUNDS, fitContentBounds)
                putBoolean(EXTRA_ABORT_QUESTIONNAIRE, abortQuestionnaire)
            }
            return SignUpFragment().apply { arguments = extras }
        }
    }
}
