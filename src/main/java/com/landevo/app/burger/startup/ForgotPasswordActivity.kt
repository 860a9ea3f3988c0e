/*
 * Lets the user request a password reset by email. The submit button sends the lowercased email
 * text to AWSCognito.sendPasswordResetRequest on an IO thread and keeps a progress dialog up until
 * the request ends. It then either reveals the confirmation layout or shows the error in a toast.
 * The subscription is held in the inherited compositeDisposable, which BaseActivity clears in
 * onDestroy. An InputValidator sets the submit button's enabled state from the email check.
 */
package com.landevo.app.burger.startup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.landevo.app.R
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.Dialogs
import com.landevo.app.util.InputValidator
import com.landevo.app.view.AppTextInputEditText
import com.landevo.app.view.AppTextInputLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class ForgotPasswordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        findViewById<Button>(R.id.input_submit)?.setOnClickListener {
            val progressDialog = Dialogs.getProgressDialog(this)
            progressDialog.show()
            // Lowercasing with a fixed English locale keeps the result independent of the device
            // locale, whose case rules can differ.
            compositeDisposable.add(AWSCognito.sendPasswordResetRequest(this@ForgotPasswordActivity, findViewById<AppTextInputEditText>(R.id.input_email)?.text.toString().lowercase(Locale.ENGLISH))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate { progressDialog.dismiss() }
                    .subscribe({
                        // doAfterTerminate dismisses the progress dialog after either this handler
                        // or the error handler has run.
                        findViewById<LinearLayout>(R.id.password_reset_sent_layout)?.visibility = View.VISIBLE
                    }, { error ->
                        Toast.makeText(this@ForgotPasswordActivity, error.localizedMessage, Toast.LENGTH_LONG).show()
                    }))
        }
        // The toolbar arrow and the confirmation's back link both go through onBackPressed, so
        // BaseActivity ignores them while a loading modal is shown.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.password_reset_sent_back)?.setOnClickListener { onBackPressed() }

        InputValidator.create()
                .addFilter(
                        findViewById(R.id.input_email),
                        findViewById<AppTextInputLayout>(R.id.input_email_layout),
                        InputValidator.INVALID_EMAIL_VALIDATOR,
                        R.string.input_validation_illegal_email
                )
                .setOnValidatingListener { isValid -> findViewById<Button>(R.id.input_submit).isEnabled = isValid }
    }
}
