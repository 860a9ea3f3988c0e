/*
 * Drives a change-password screen that has three password fields, a save button and a back
 * toolbar. Each field is checked on every edit against size, digit, uppercase and
 * special-character rules, and the save button is enabled only while all three pass. Tapping save
 * switches submitMode to SUBMITTING, which locks the inputs and shows a spinner. It then asks the
 * presenter to validate the trimmed values and, if that passes, to change the password. The
 * fragment is handed to the presenter as its contract view, and a submission error or a failed
 * validation returns the screen to IDLE.
 */
package com.landevo.app.profile.change_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout
import com.landevo.app.R
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.ScrollUtils
import com.landevo.app.util.constant.RegexKeys
import com.landevo.app.view.AppToolbar
import com.landevo.app.view.new_dialog.GarrerixDialog

class ChangePasswordFragment : BaseFragment(R.layout.fragment_change_password), ChangePasswordContract.View {

    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val TAG: String = ChangePasswordFragment::class.java.name

        /**
         * Attaches an empty arguments bundle; nothing in this class reads it.
         */
        fun newInstance() =
            ChangePasswordFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Created in onCreate, and every use goes through ?., so any call made before creation is
     * silently skipped.
     */
    private var presenter: ChangePasswordContract.Presenter? = null

    /**
     * The wrappers show hint and error text, while the EditTexts below hold the typed input.
     */
    private var changePasswordCurrentPasswordWrapper: TextInputLayout? = null
    private var changePasswordNewPasswordWrapper: TextInputLayout? = null
    private var changePasswordConfirmPasswordWrapper: TextInputLayout? = null

    private var changePasswordCurrentPassword: EditText? = null
    private var changePasswordNewPassword: EditText? = null
    private var changePasswordConfirmPassword: EditText? = null

    /**
     * The scroll container that is moved when a field gains focus or is tapped, so the field stays
     * visible above the keyboard.
     */
    private var changePasswordFragment: ScrollView? = null
    private var btnSave: ConstraintLayout? = null
    private var btnSaveTitle: TextView? = null

    private var changePasswordBackButton: AppToolbar? = null
    private var btnSaveProgressBar: ProgressBar? = null

    /**
     * Each flag is written only by its own field's text watcher, and all start false, so save
     * stays disabled until every field has been edited to a valid value.
     */
    private var isCurrentPasswordInputValid: Boolean = false
    private var isNewPasswordInputValid: Boolean = false
    private var isConfirmPasswordInputValid: Boolean = false

    /**
     * Gates save clicks: a click is acted on only in IDLE, which blocks a second submission while
     * one is in flight.
     */
    private var submitMode: SubmitMode = SubmitMode.IDLE

    /**
     * Hints are read from resources on each call, and the focus listeners show them upper-cased
     * while a field is focused.
     */
    private fun getCurrentPasswordString() : String = resources.getString(R.string.current_password)
    private fun getNewPasswordString() : String = resources.getString(R.string.new_password)
    private fun getConfirmNewPasswordString() : String = resources.getString(R.string.confirm_new_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is usable here because onCreate runs only after the fragment is attached.
        presenter = ChangePasswordPresenter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, since the fragment framework adds the
        // returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById gives null for an id missing from the layout, and every later use of these
        // fields is null-safe.
        this.changePasswordCurrentPasswordWrapper = view.findViewById(R.id.change_password_current_password_wrapper)
        this.changePasswordNewPasswordWrapper = view.findViewById(R.id.change_password_new_password_wrapper)
        this.changePasswordConfirmPasswordWrapper = view.findViewById(R.id.change_password_confirm_password_wrapper)

        this.changePasswordConfirmPassword = view.findViewById(R.id.change_password_confirm_password)
        this.changePasswordNewPassword = view.findViewById(R.id.change_password_new_password)
        this.changePasswordCurrentPassword = view.findViewById(R.id.change_password_current_password)

        this.changePasswordFragment = view.findViewById(R.id.change_password_fragment)
        this.btnSave = view.findViewById(R.id.btn_save)
        this.btnSaveTitle = view.findViewById(R.id.btn_save_title)
        this.changePasswordBackButton = view.findViewById(R.id.change_password_back_button)
        this.btnSaveProgressBar = view.findViewById(R.id.btn_save_progressBar)

        // The views must be bound before these run, and configureButtons disables save before any
        // watcher can enable it.
        this.configureHints()
        this.configureButtons()
        this.configurePasswordInputListener()
    }

    /**
     * Clears only the displayed errors; the validity flags and the button state are left as they
     * are.
     */
    override fun resetInputErrors() {
        this.changePasswordCurrentPasswordWrapper?.error = null
        this.changePasswordNewPasswordWrapper?.error = null
        this.changePasswordConfirmPasswordWrapper?.error = null
    }


    /**
     * Picks the subtitle from the flag: true shows the invalid-password text, and false shows the
     * generic request-error text.
     */
    override fun handleSubmissionError(invalidPasswordError: Boolean) {
        val errorTitle: String = resources.getString(R.string.submission_error_modal_title)
        val errorSubtitle: String = if(invalidPasswordError)
            resources.getString(R.string.submission_invalid_password_error_modal_subtitle)
         else
            resources.getString(R.string.submission_request_error_modal_subtitle)

        val gotIt: String = resources.getString(R.string.got_it)

        // Shown on the parent fragment manager with no tag, and the callback passed in dismisses
        // the dialog it receives.
        GarrerixDialog(
            null, errorTitle, errorSubtitle,
            null, gotIt,
            { garrerixDialog -> garrerixDialog.dismiss() }
        ).show(parentFragmentManager, null)

        // Returns to IDLE so the user can edit and retry, which re-enables the fields, the save
        // button and the back handle.
        this.setSubmissionMode(SubmitMode.IDLE)
    }

    /**
     * Leaves the screen the way the system back action would; submitMode stays SUBMITTING, so the
     * inputs remain locked until the screen goes away.
     */
    override fun handleSubmissionSuccess() {
        // Go Back
        requireActivity().onBackPressed()
    }


    /**
     * Each case sets an error and focuses one field. A mismatch marks both new and confirm, and a
     * same-password error marks both new and current, with focus going to the new-password field
     * in both. This method never changes submitMode.
     */
    override fun handleValidationError(error: PasswordValidationError) {
        val message: String = resources.getString(R.string.insert_password)
        when (error) {
            PasswordValidationError.CURRENT_PASSWORD_IS_EMPTY -> {

                this.changePasswordCurrentPasswordWrapper?.error = message
                this.changePasswordCurrentPassword?.requestFocus()
            }
            PasswordValidationError.CONFIRM_PASSWORD_IS_EMPTY -> {
                this.changePasswordConfirmPasswordWrapper?.error = message
                this.changePasswordConfirmPassword?.requestFocus()
            }
            PasswordValidationError.NEW_PASSWORD_IS_EMPTY -> {
                this.changePasswordNewPasswordWrapper?.error = message
                this.changePasswordNewPassword?.requestFocus()
            }
            PasswordValidationError.NEW_AND_CONFIRM_DONT_MATCH -> {
                // This local shadows the error parameter for the rest of the branch.
                val error: String = resources.getString(R.string.passwords_dont_match)
                this.changePasswordNewPasswordWrapper?.error = error
                this.changePasswordConfirmPasswordWrapper?.error = error
                this.changePasswordNewPassword?.requestFocus()
            }
            PasswordValidationError.CURRENT_AND_NEW_PASSWORD_IS_SAME -> {
                val error: String = resources.getString(R.string.same_passwords_message)
                this.changePasswordNewPasswordWrapper?.error = error
                this.changePasswordCurrentPasswordWrapper?.error = error
                this.changePasswordNewPassword?.requestFocus()
            }
            else -> { }
        }
    }


    /**
     * Sets the resting sentence-case hints; the focus listeners swap them for upper-case versions.
     */
    private fun configureHints() {
        this.changePasswordCurrentPasswordWrapper?.hint = this.getCurrentPasswordString()
        this.changePasswordNewPasswordWrapper?.hint = this.getNewPasswordString()
        this.changePasswordConfirmPasswordWrapper?.hint = this.getConfirmNewPasswordString()
    }

    /**
     * The same wiring is repeated for each field. The watcher updates only that field's flag and
     * then recomputes the button. Gaining focus scrolls and upper-cases the hint, and losing focus
     * restores the normal hint only when the field is empty. Clicks scroll too, which covers taps
     * on a field that is already focused.
     */
    private fun configurePasswordInputListener() {
        this.changePasswordCurrentPassword?.let { passwordField ->

            passwordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trimmed before checking, so surrounding spaces don't count, e.g. "
                    // Abc1234!" is checked as the 8-character "Abc1234!". dispatchSubmission trims
                    // in the same way.
                    val trimmedPassword: String = s.toString().trim()
                    // If the wrapper is null, the flag keeps its previous value.
                    changePasswordCurrentPasswordWrapper?.let{ wrapper ->
                        isCurrentPasswordInputValid = validateBodyInput(trimmedPassword, wrapper)
                    }
                    shouldEnableSubmit()
                }
            })
            passwordField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    this.changePasswordFragment?.let{ scroll ->
                        ScrollUtils.scrollDownOnOpenKeyboard(scroll, passwordField)
                    }
                    this.changePasswordCurrentPasswordWrapper?.let{ wrapper ->
                        wrapper.hint = getCurrentPasswordString().uppercase()
                    }

                } else if (passwordField.text.isEmpty()) {
                    this.changePasswordCurrentPasswordWrapper?.hint = getCurrentPasswordString()
                }
            }
            passwordField.setOnClickListener {
                this.changePasswordFragment?.let{ scroll ->
                    ScrollUtils.scrollDownOnOpenKeyboard(scroll, passwordField)
                }
            }
        }

        // Same wiring as the current-password field, but it updates isNewPasswordInputValid and
        // the new-password hint.
        this.changePasswordNewPassword?.let { passwordField ->

            passwordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    val trimmedPassword: String = s.toString().trim()
                    changePasswordNewPasswordWrapper?.let{ wrapper ->
                        isNewPasswordInputValid = validateBodyInput(trimmedPassword, wrapper)
                    }

                    shouldEnableSubmit()
                }
            })
            passwordField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    this.changePasswordFragment?.let{ scroll ->
                        ScrollUtils.scrollDownOnOpenKeyboard(scroll, passwordField)
                    }
                    this.changePasswordNewPasswordWrapper?.let { wrapper ->
                        wrapper.hint = getNewPasswordString().uppercase()
                    }

                } else if (passwordField.text.isEmpty()) {
                    this.changePasswordNewPasswordWrapper?.hint = getNewPasswordString()
                }
            }
            passwordField.setOnClickListener {
                this.changePasswordFragment?.let{ scroll ->
                    ScrollUtils.scrollDownOnOpenKeyboard(scroll, passwordField)
                }
            }
        }


        // Same wiring again, bound to the confirm field, its wrapper and
        // isConfirmPasswordInputValid.
        this.changePasswordConfirmPassword?.let { passwordField ->

            passwordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    val trimmedPassword: String = s.toString().trim()
                    changePasswordConfirmPasswordWrapper?.let{ wrapper ->
                        isConfirmPasswordInputValid = validateBodyInput(trimmedPassword, wrapper)
                    }

                    shouldEnableSubmit()
                }
            })
            passwordField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    this.changePasswordFragment?.let{ scroll ->
                        ScrollUtils.scrollDownOnOpenKeyboard(scroll, passwordField)
                    }
                    this.changePasswordConfirmPasswordWrapper?.let { wrapper ->
                        wrapper.hint = getConfirmNewPasswordString().uppercase()
                    }

                } else if (passwordField.text.isEmpty()) {
                    this.changePasswordConfirmPasswordWrapper?.hint = getConfirmNewPasswordString()
                }
            }
            passwordField.setOnClickListener {
                this.changePasswordFragment?.let{ scroll ->
                    ScrollUtils.scrollDownOnOpenKeyboard(scroll, passwordField)
                }
            }
        }
    }

    private fun configureButtons(){
        // Starts disabled, and only shouldEnableSubmit or a return to IDLE enables it.
        this.btnSave?.let{ btnSave ->
            btnSave.isEnabled = false
            btnSave.setOnClickListener {
                // The mode is set before dispatching so that the inputs lock at once and a
                // repeated tap is ignored.
                if(submitMode == SubmitMode.IDLE) {
                    setSubmissionMode(SubmitMode.SUBMITTING)
                    dispatchSubmission()
                }
            }
        }

        this.changePasswordBackButton?.let { toolbar ->
            toolbar.contentDescription = toolbar.resources.getString(R.string.go_back)
                toolbar.setGoBackWithDismissKeyboard(toolbar.context)
        }
    }

    /**
     * Does nothing if the mode is unchanged. SUBMITTING shows the spinner, hides the title, and
     * disables the three fields, the save button and the toolbar handle click; IDLE reverses all
     * of these. IDLE enables save outright, without consulting the validity flags.
     */
    private fun setSubmissionMode(newSubmitMode: SubmitMode) {
       if(submitMode != newSubmitMode) {
           submitMode = newSubmitMode
           when(submitMode){
               SubmitMode.IDLE -> {
                   this.btnSaveProgressBar?.visibility = View.GONE
                   this.btnSaveTitle?.visibility = View.VISIBLE
                   this.changePasswordBackButton?.handle?.isClickable = true
                   this.changePasswordCurrentPassword?.isEnabled = true
                   this.changePasswordConfirmPassword?.isEnabled = true
                   this.changePasswordNewPassword?.isEnabled = true
                   this.btnSave?.isEnabled = true
               } SubmitMode.SUBMITTING -> {
                   this.btnSaveProgressBar?.visibility = View.VISIBLE
                   this.btnSaveTitle?.visibility = View.GONE
                   this.changePasswordBackButton?.handle?.isClickable = false
                   this.changePasswordCurrentPassword?.isEnabled = false
                   this.changePasswordConfirmPassword?.isEnabled = false
                   this.changePasswordNewPassword?.isEnabled = false
                   this.btnSave?.isEnabled = false
               }
           }

       }
    }

    /**
     * Reads and trims all three fields as the watchers do. Note the argument order: validateInputs
     * takes new, current, confirm, while changePassword takes current, new.
     */
    private fun dispatchSubmission(){
        val newPassword = (this.changePasswordNewPassword?.text).toString().trim()
        val currentPassword = (this.changePasswordCurrentPassword?.text).toString().trim()
        val confirmPassword = (this.changePasswordConfirmPassword?.text).toString().trim()

        // A null presenter makes this comparison false, so the screen falls back to IDLE instead
        // of staying stuck in SUBMITTING.
        if((presenter?.validateInputs(newPassword, currentPassword, confirmPassword)) == true) {
            // Should dispatch submit
            presenter?.changePassword(currentPassword, newPassword)
        } else {
            // Set back to idle
            this.setSubmissionMode(SubmitMode.IDLE)
        }

    }

    /**
     * Enables save only when all three flags are true; the title is toggled along with the button
     * so its enabled styling matches.
     */
    private fun shouldEnableSubmit() {
        val isEnabled = this.isNewPasswordInputValid && this.isConfirmPasswordInputValid && this.isCurrentPasswordInputValid
        this.btnSave?.isEnabled = isEnabled
        this.btnSaveTitle?.isEnabled = isEnabled
    }

    /**
     * Checks the rules in order and reports only the first one that fails, writing its message
     * into the wrapper. For example, "abcdefg1" passes size and digit but fails uppercase, while
     * "Abcdefg1" goes on to the special-character pattern. Success clears the error and returns
     * true.
     */
    private  fun validateBodyInput( password : String, inputLayout: TextInputLayout ) : Boolean {

        if (password.length < 8) {
            inputLayout.error = resources.getString(R.string.validate_password_size)
            return false
        } else if (!password.matches(kotlin.text.Regex(".*[0-9].*"))) {
            inputLayout.error = resources.getString(R.string.validate_password_number)
            return false
        } else if (!password.matches(kotlin.text.Regex(".*[A-Z].*"))) {
            inputLayout.error = resources.getString(R.string.validate_password_uppercase)
            return false
        } else if (!password.matches(kotlin.text.Regex(RegexKeys.USER_ACCOUNT_SPECIAL_CHARACTERS_REGEX))) {
            inputLayout.error = resources.getString(R.string.validate_password_special_character)
            return false
        }

        inputLayout.error = null

        return true
    }

    /**
     * Two states only: IDLE accepts a save click, and SUBMITTING locks the form until a result
     * arrives.
     */
    enum class SubmitMode{
        IDLE, SUBMITTING
    }

}
