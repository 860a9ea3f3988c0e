/*
 * Runs an email-and-password sign-in screen. onViewCreated binds the views, attaches
 * InputValidator so the submit area is enabled only while both fields pass their checks, and
 * restores remembered credentials. Submitting checks reachability, locks the form behind a
 * progress bar and calls signIn, which saves the remember-me choice, calls AuthApi.signIn and then
 * loads the user with User().getSelf. Success ends in persistUserAndProceed, which acts only when
 * Preferences.user has a non-empty id. Failures go to handleProcedureError, which shows a dialog
 * and unlocks the form. The arguments set by the companion factories decide where back and
 * completion lead.
 */
package com.landevo.app.auth

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.auth.model.RememberMe
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.auth.util.InputValidator
import com.landevo.app.network.graphql.utils.User
import com.landevo.app.segment.SignedIn
import com.landevo.app.segment.GarrerixSegment
import com.landevo.app.segment.signedIn
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.welnevia.AccountCreateDigitalAssemblyFragment
import com.landevo.app.welcome.WelcomeFragment
import com.landevo.app.util.Dialogs
import com.landevo.app.util.KeyboardUtils
import com.landevo.app.util.Preferences
import com.landevo.app.util.Reachability
import com.landevo.app.util.ScrollUtils
import com.landevo.app.util.GarrerixApplicationNavigationUtil
import com.landevo.app.view.CustomEditText
import com.landevo.app.view.new_dialog.GarrerixDialog

import java.util.Locale

import timber.log.Timber

class SignInFragment : BaseFragment(R.layout.fragment_on_boarding_sign_in) {

    /**
     * View references are nullable because they are bound in onViewCreated, and every use goes
     * through a safe call, so a call made before binding does nothing.
     */
    private var inputEmail: CustomEditText? = null
    private var inputEmailLayout: TextInputLayout? = null
    private var inputPassword: CustomEditText? = null
    private var inputPasswordLayout: TextInputLayout? = null
    private var inputSubmit: ConstraintLayout? = null
    private var signInForgotPassword: Button? = null
    private var btnSignInProgressBar: ProgressBar? = null
    private var tvButtonSignIn: TextView? = null
    private var checkboxRememberMe: CheckBox? = null
    /**
     * dismissLoadingDialog dismisses this handle and then resets it to null, so a second dismissal
     * is a no-op.
     */
    private var mLoadingDialogHandler: Dialogs.Handler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_on_boarding_sign_in, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments or the key are missing, this defaults to false and a back press leads
        // to WelcomeFragment.
        val fromDigitalAssembly = arguments?.getBoolean(EXTRA_CAME_FROM_WELNEVIA) ?: false

        //handle back press
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback turns itself off before navigating, so a later back press falls
                // through to the next handler instead of starting another fragment.
                if (isEnabled) {
                    //disable our custom callback
                    isEnabled = false
                    if (fromDigitalAssembly) {
                        (requireContext() as BaseActivity).startFragment(AccountCreateDigitalAssemblyFragment())
                    } else {
                        (requireContext() as BaseActivity).startFragment(WelcomeFragment())
                    }
                }
            }
        }
        // Passing the fragment as lifecycle owner ties the callback to the fragment's lifecycle,
        // so the dispatcher drops it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.inputSubmit = view.findViewById(R.id.input_submit)
        this.inputPassword = view.findViewById(R.id.input_password)
        this.inputEmail = view.findViewById(R.id.input_email)
        this.inputEmailLayout = view.findViewById(R.id.input_email_layout)
        this.signInForgotPassword = view.findViewById(R.id.sign_in_forgot_password)
        this.btnSignInProgressBar = view.findViewById(R.id.btn_sign_in_progressBar)
        this.tvButtonSignIn = view.findViewById(R.id.tv_button_sign_in)
        this.checkboxRememberMe = view.findViewById(R.id.checkbox_remember_me)
        // The submit area stays disabled until the validator reports a valid state.
        inputSubmit?.isEnabled = false

        view.findViewById<Toolbar>(R.id.sign_in_toolbar).setNavigationOnClickListener {
            KeyboardUtils.goBackAndHideKeyboard(this@SignInFragment)
        }

        InputValidator.create()
            .addFilter(inputEmail, inputEmailLayout, InputValidator.INVALID_EMAIL_VALIDATOR, R.string.input_validation_illegal_email)
            .addFilter(inputPassword, inputPasswordLayout, InputValidator.EMPTY_INPUT_VALIDATOR, R.string.input_validation_enter_password)
            .setOnValidatingListener(object : InputValidator.OnValidatingListener {
                // The text colour and the enabled flags of both the submit area and its label
                // follow one validity result; the click handler reads the label's flag.
                override fun onValidation(isValid: Boolean) {
                    if (isValid) {
                        tvButtonSignIn?.setTextColor(resources.getColorStateList(R.color.garrerix_white, null))
                    } else {
                        tvButtonSignIn?.setTextColor(resources.getColorStateList(R.color.garrerix_white60, null))
                    }
                    inputSubmit?.isEnabled = isValid
                    tvButtonSignIn?.isEnabled = isValid
                }
            })

        inputSubmit?.setOnClickListener {
            if (Reachability.checkReachability(childFragmentManager)) {
                // View.callOnClick from the password Enter key runs this listener even when the
                // view is disabled, so the label's enabled flag is checked here as well.
                if (tvButtonSignIn?.isEnabled == false) return@setOnClickListener
                if (requireActivity().currentFocus != null) {
                    activity?.let { activity -> KeyboardUtils.hideKeyboardAndClearFocus(activity) }
                }
                // The form is locked while the request is pending so that a second submission
                // cannot start; handleProcedureError restores these states.
                tvButtonSignIn?.visibility = View.GONE
                btnSignInProgressBar?.visibility = View.VISIBLE
                inputEmailLayout?.isEnabled = false
                signInForgotPassword?.isEnabled = false

                inputPasswordLayout?.isEnabled = false
                inputSubmit?.isEnabled = false
                signInForgotPassword?.isEnabled = false
                signIn()
            }
        }

        signInForgotPassword?.setOnClickListener {
            if (Reachability.checkReachability(childFragmentManager)) {
                (requireContext() as BaseActivity).startFragment(ForgotPasswordFragment())
            }
        }

        // Runs after the validator is attached, so remembered credentials are set into fields that
        // already have their filters.
        handleRememberMe()

        setListenerToHandleScrollView()

        // The result of this check is ignored here.
        Reachability.checkReachability(childFragmentManager)
    }

    private fun setListenerToHandleScrollView() {
        // If the scroll view is not found, no focus or key listeners are installed, so Enter
        // neither moves focus nor submits.
        val scrollView: ScrollView? = view?.findViewById(R.id.scroll_view_sign_in)
        if (scrollView != null) {
            inputEmail?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) ScrollUtils.scrollDownOnOpenKeyboard(scrollView, inputSubmit) }
            inputEmail?.setOnClickListener { ScrollUtils.scrollDownOnOpenKeyboard(scrollView, inputSubmit) }
            // Enter in the email field moves focus to the password field, and returning true
            // consumes the key event.
            inputEmail?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputPassword?.requestFocus()
                    return@setOnKeyListener true
                }
                false
            }
            inputPassword?.apply {
                onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) ScrollUtils.scrollDownOnOpenKeyboard(scrollView, inputSubmit) }
                setOnClickListener { ScrollUtils.scrollDownOnOpenKeyboard(scrollView, inputSubmit) }
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter in the password field goes through the same click handler,
                        // including its reachability and enabled checks.
                        inputSubmit?.callOnClick()
                        return@setOnKeyListener true
                    }
                    false
                }
            }
        }

    }

    private fun handleRememberMe() {
        // Stored credentials are restored only when the saved remember-me flag is set, and the
        // checkbox is tinted orange to match.
        if (Preferences.rememberMe.checked) {
            inputEmail?.setText(Preferences.rememberMe.userEmail)
            inputPassword?.setText(Preferences.rememberMe.userPassword)
            checkboxRememberMe?.isChecked = true
            checkboxRememberMe?.buttonTintList = ContextCompat.getColorStateList(GarrerixApplication.instance, R.color.fire_orange)
        }

        // Each tint change is posted 250 ms later. For example, checking and then unchecking
        // within 250 ms posts two runnables; the later one runs last and leaves the black60 tint.
        checkboxRememberMe?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Handler(Looper.getMainLooper()).postDelayed({
                    checkboxRememberMe?.buttonTintList = ContextCompat.getColorStateList(GarrerixApplication.instance, R.color.fire_orange)
                },
                    250L)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ checkboxRememberMe?.buttonTintList = ContextCompat.getColorStateList(GarrerixApplication.instance, R.color.garrerix_black60) },
                    250L)
            }
        }
    }

    /**
     * Logs the error, clears the stored sign-in state, shows an error dialog with a close button
     * and re-enables the form. getString and parentFragmentManager throw IllegalStateException
     * when the fragment is no longer attached, and the catch block only logs that case.
     */
    private fun handleProcedureError(t: Throwable) {
        try {
            Timber.e(t)
            Preferences.clearPreferencesForLogOut()
            val errorTitle = getString(R.string.error)
            val message = getString(R.string.invalid_email_or_password)
            val button1Title = getString(R.string.close)
            val dialog = GarrerixDialog(icon = null, title = errorTitle, message = message, bullets = null, rightButtonText = button1Title, rightButtonClick = { it.dismiss() })
            dialog.show(parentFragmentManager, null)

            //Sign in button
            tvButtonSignIn?.visibility = View.VISIBLE
            btnSignInProgressBar?.visibility = View.GONE
            inputEmailLayout?.isEnabled = true
            inputPasswordLayout?.isEnabled = true
            inputSubmit?.isEnabled = true
            signInForgotPassword?.isEnabled = true
            dismissLoadingDialog()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    private fun dismissLoadingDialog() {
        mLoadingDialogHandler?.dismiss()
        mLoadingDialogHandler = null
    }

    private fun signIn() {
        Preferences.clearSigninStats()
        val email = inputEmail?.text.toString().lowercase(Locale.ENGLISH)
        val password = inputPassword?.text.toString()
        checkboxRememberMe?.let {
            Preferences.rememberMe = RememberMe(it.isChecked, inputEmail?.text.toString(), if (it.isChecked) inputPassword?.text.toString() else "")
        }

        // After a successful AuthApi sign-in, the user profile is fetched. Success continues to
        // persistUserAndProceed and failure goes to failed, while an AuthApi error goes directly
        // to handleProcedureError.
        AuthApi.signIn(email, password, {
            User().getSelf({ persistUserAndProceed() }, { t -> failed(t) })
        },
            { error -> this@SignInFragment.handleProcedureError(error) })
    }

    /**
     * When getSelf fails but Preferences.user already holds a non-empty id, sign-in still
     * continues with that stored user; only an empty id is treated as an error.
     */
    private fun failed(t: Throwable) {
        Timber.e(t)
        mLoadingDialogHandler?.dismiss()
        if (Preferences.user.id == "") {
            handleProcedureError(t)
        } else {
            persistUserAndProceed()
        }
    }

    /**
     * Continues only when the stored user has a non-empty id and the fragment is still attached to
     * an activity that is not finishing. In every path that continues, analytics are sent and the
     * hosting activity is finished.
     */
    private fun persistUserAndProceed() {
        val user = Preferences.user
        if (user.id != "") {
            if (isAdded && !isDetached && !requireActivity().isFinishing) {
                GarrerixSegment.analytics.signedIn(SignedIn(user.email))
                GarrerixSegment.identifyUser(user)
                dismissLoadingDialog()
                if (arguments?.getBoolean(EXTRA_DIRECT_SIGN_IN, false) == true) {
                    // A direct sign-in returns to the previous screen through a back press instead
                    // of opening MainActivity.
                    requireActivity().onBackPressed()
                } else {
                    val activity: Activity = requireActivity()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    val navData = GarrerixApplicationNavigationUtil.loggedOutNavIntent
                    if (navData != null) {
                        intent.putExtras(navData)
                        // The saved navigation extras are cleared after being copied, so they are
                        // forwarded to MainActivity only once.
                        GarrerixApplicationNavigationUtil.loggedOutNavIntent = null
                    }
                    activity.startActivity(intent)
                }
                requireActivity().finish()
            }
        }
    }

    companion object {
        val TAG: String = SignInFragment::class.java.name
        /**
         * This key is private, so only newInstanceRespectingTransparencyFromDigitalAssembly sets
         * it.
         */
        private const val EXTRA_CAME_FROM_WELNEVIA = "EXTRA_CAME_FROM_WELNEVIA"

        @JvmField
        val EXTRA_DIRECT_SIGN_IN = "EXTRA_DIRECT_SIGN_IN"

        //Use this method to go back to the previous screen after signing in instead of opening the main screen
        fun newInstanceDirectSignIn(): SignInFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_DIRECT_SIGN_IN, true)
            val fragment = SignInFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The arguments are empty, so both flags read false: back press goes to WelcomeFragment
         * and success starts MainActivity.
         */
        fun newInstanceRespectingTransparency(): SignInFragment {
            val args = Bundle()
            val fragment = SignInFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets the flag that makes a back press open AccountCreateDigitalAssemblyFragment instead
         * of WelcomeFragment.
         */
        fun newInstanceRespectingTransparencyFromDigitalAssembly(): SignInFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_CAME_FROM_WELNEVIA, true)
            val fragment = SignInFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
