/*
 * Shows a form that requests password reset instructions by email and sends the request through
 * AuthApi. onViewCreated looks up the views and sets the toolbar or header by mode. It then wires
 * the listeners: InputValidator enables submit only for a valid address, a click or Enter locks
 * the form and enqueues the request, and the callback either shows the sent panel or restores the
 * form. The isFromAuthError flag, set only by the fromAuthError factory, also decides where the
 * sent panel's back view leads.
 */
package com.landevo.app.auth

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.landevo.app.R
import com.landevo.app.auth.model.ForgotPasswordRequest
import com.landevo.app.auth.model.GenericResponse
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.auth.util.InputValidator
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.ScrollUtils
import com.landevo.app.view.CustomEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot_password) {

    /**
     * Read in onViewCreated and in the back handler, so it must be set before the view is created,
     * as fromAuthError does.
     */
    private var isFromAuthError = false
    var inputSubmit: View? = null
    var progressBar: View? = null
    var emailHeader: TextView? = null
    var inputEmail: CustomEditText? = null
    var inputEmailLayout: TextInputLayout? = null
    var toolbar: Toolbar? = null
    private var sendResetInstructions: View? = null
    var passwordSentLayout: LinearLayout? = null
    private var passwordResetSentBack: ConstraintLayout? = null
    var forgotPasswordHeader: TextView? = null
    private var scrollView: ScrollView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned here is the one onViewCreated receives and searches for its ids.
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup yields null if the id is absent, and every later use goes through ?. so a
        // missing view is skipped.
        inputSubmit = view.findViewById(R.id.input_submit)
        progressBar = view.findViewById(R.id.progress_bar)
        emailHeader = view.findViewById(R.id.email_header)
        inputEmail = view.findViewById(R.id.input_email)
        inputEmailLayout = view.findViewById(R.id.input_email_layout)
        toolbar = view.findViewById(R.id.forgot_password_toolbar)
        sendResetInstructions = view.findViewById(R.id.tv_button_send_reset_instructions)
        passwordSentLayout = view.findViewById(R.id.password_reset_sent_layout)
        passwordResetSentBack = view.findViewById(R.id.password_reset_sent_back)
        forgotPasswordHeader = view.findViewById(R.id.forgot_password_header)
        scrollView = view.findViewById(R.id.scroll_view)

        // In auth-error mode the toolbar is hidden and the header reads reset_password. Otherwise
        // the toolbar becomes the support action bar, with an empty title and a go_back
        // description for its home button.
        if (isFromAuthError) {
            toolbar?.visibility = View.GONE
            forgotPasswordHeader?.text = getString(R.string.reset_password)
        } else {
            (requireActivity() as? AppCompatActivity)?.apply {
                setSupportActionBar(toolbar)
                supportActionBar?.setHomeActionContentDescription(R.string.go_back)
                supportActionBar?.title = ""
            }
        }


        inputSubmit?.apply {
            // Submit stays disabled until the validator listener reports a valid address.
            isEnabled = false
            setOnClickListener {
                // Disabling submit, the input and the toolbar while the call is in flight keeps a
                // second tap from enqueuing another request.
                progressBar?.visibility = View.VISIBLE
                inputSubmit?.isEnabled = false
                inputEmailLayout?.isEnabled = false
                inputEmail?.isEnabled = false
                toolbar?.isEnabled = false
                toolbar?.isClickable = false
                sendResetInstructions?.visibility = View.GONE
                val api = AuthApi.client
                // Lower-case the address and strip all whitespace before sending
                val email =
                    inputEmail?.text.toString().lowercase(Locale.ROOT).replace("\\s".toRegex(), "")
                val forgotPasswordRequest = ForgotPasswordRequest(email)
                val call = api.forgotPassword(forgotPasswordRequest)
                // enqueue returns at once. On Android, Retrofit delivers these callbacks on the
                // main thread, so views are changed directly.
                call.enqueue(object : Callback<GenericResponse> {
                    override fun onResponse(
                        call: Call<GenericResponse>,
                        response: Response<GenericResponse>
                    ) {
                        // Only a response with a body swaps the form for the sent panel and hides
                        // the submit view; otherwise submit and its label return. Either way, the
                        // progress bar is hidden and the inputs re-enabled afterwards.
                        if (response.body() != null) {
                            // Retrofit gives a null body for non-2xx status codes, so a server
                            // error takes the else branch.
                            passwordSentLayout?.visibility = View.VISIBLE
                            inputEmailLayout?.visibility = View.GONE
                            emailHeader?.visibility = View.GONE
                            forgotPasswordHeader?.visibility = View.GONE
                            toolbar?.visibility = View.INVISIBLE
                            inputSubmit?.visibility = View.GONE
                        } else {
                            inputSubmit?.isEnabled = true
                            sendResetInstructions?.visibility = View.VISIBLE
                        }
                        inputEmailLayout?.isEnabled = true
                        toolbar?.isEnabled = true
                        toolbar?.isClickable = true
                        progressBar?.visibility = View.GONE
                        inputEmail?.isEnabled = true
                    }

                    // Runs on a network or conversion failure and restores the form exactly as the
                    // null-body branch does.
                    override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                        inputEmailLayout?.isEnabled = true
                        toolbar?.isEnabled = true
                        toolbar?.isClickable = true
                        progressBar?.visibility = View.GONE
                        inputSubmit?.isEnabled = true
                        sendResetInstructions?.visibility = View.VISIBLE
                        inputEmail?.isEnabled = true
                    }
                })
            }
        }
        // The validator is attached only when both views were found. Its listener turns submit and
        // the label on or off as the email changes.
        if (inputEmail != null && inputEmailLayout != null) InputValidator.create()
            .addFilter(
                inputEmail!!,
                inputEmailLayout!!,
                InputValidator.INVALID_EMAIL_VALIDATOR,
                R.string.input_validation_enter_valid_email
            )
            .setOnValidatingListener(object : InputValidator.OnValidatingListener {
                override fun onValidation(isValid: Boolean) {
                    inputSubmit?.isEnabled = isValid
                    sendResetInstructions?.isEnabled = isValid
                }
            })
        inputEmail?.apply {
            // Scrolling runs on gaining focus and on click, because a click on a field that
            // already has focus fires no focus change.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) scrollView?.let { ScrollUtils.scrollDownOnOpenKeyboard(it) }
            }
            setOnClickListener { scrollView?.let { ScrollUtils.scrollDownOnOpenKeyboard(it) } }
            // Matching only ACTION_DOWN keeps the key-up of the same press from submitting again.
            // Returning true consumes the key so the field does not handle it.
            setOnKeyListener { _, keyCode, event ->
                val isEnter = event.action == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                if (isEnter) {
                    inputSubmit?.callOnClick()
                    return@setOnKeyListener true
                }
                false
            }
        }
        passwordResetSentBack?.setOnClickListener {
            // In auth-error mode there may be no screen to pop back to, so SignInFragment is
            // started. Otherwise the back stack is popped.
            if (isFromAuthError) (requireActivity() as? BaseActivity)?.startFragment(
                SignInFragment(), 0, true
            ) else activity?.supportFragmentManager?.popBackStack()
        }

        toolbar?.setNavigationOnClickListener {
            // Only reachable outside auth-error mode, since that mode hides the toolbar.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    companion object {
        fun newInstance(): ForgotPasswordFragment = ForgotPasswordFragment()
        /**
         * Sets the flag on the new instance before it is attached, so onViewCreated sees it.
         */
        fun fromAuthError(): ForgotPasswordFragment = ForgotPasswordFragment().apply {
            isFromAuthError = true
        }
    }
}
