/*
 * Collects a grill serial number from the customer and submits it, along with a challenge session
 * ID, to FoundationApi to get a pairing token. newInstance stores the session ID and two callbacks
 * on the instance. The Enter button reads the text field, switches the screen to its loading state
 * through updateUiForState, and sends each of the three API outcomes to a callback, a retry dialog
 * or the finishing of the host activity. The help button and the incorrect-serial dialog both open
 * WhereIsMySerialNumberBottomSheet. The scan button swaps in a barcode fragment and asks for
 * camera permission, and onRequestPermissionsResult handles a denial.
 */
package com.landevo.app.grill.pairing.serial_number

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import com.landevo.app.R
import com.landevo.app.grill.pairing.camera.CameraPermissionsDeclined
import app.network.foundation.FoundationApi
import com.landevo.app.segment.GrillPairSegment
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.view.new_dialog.GarrerixDialog

/**
 * A full-screen fragment responsible for allowing the customer to enter their grill's unique serial number.
 *
 * _Initial_ usage: display this fragment as a subview in any screen you want (so long as the customer wants to go through the pairing flow).
 */
class NewPairingEnterSerialNumberFragment : BaseFragment(R.layout.activity_enter_grill_serial) {
    companion object {
        /**
         * Assigns the session ID and both callbacks directly onto the new instance's fields. If
         * the session ID is left empty, a later Enter click takes the blank-serial toast branch
         * instead of calling the API.
         */
        fun newInstance(challengeSessionId: String, onReceivePairingToken: (String) -> Unit, onTooManyAttempts: () -> Unit): NewPairingEnterSerialNumberFragment {
            val fragment =  NewPairingEnterSerialNumberFragment()
            fragment.challengeSessionId = challengeSessionId
            fragment.onReceivePairingToken = onReceivePairingToken
            fragment.onTooManyAttempts = onTooManyAttempts
            return fragment
        }
    }

    /**
     * The challenge session ID used to respond to the serial number challenge. _Must_ be set.
     */
    private var challengeSessionId: String = ""

    /**
     * The callback to execute once the request is successful. _Must_ be set.
     */
    private var onReceivePairingToken: ((String) -> Unit) = {}

    /**
     * The callback to execute after the user fails the challenge too many times. _Must_ be set.
     */
    private var onTooManyAttempts: (() -> Unit) = {}

    // region Enumerations
    enum class UiState {
        /**
         * Selects which of the two display setups updateUiForState applies: LOADING while a
         * challenge response is pending, NOT_LOADING otherwise.
         */
        LOADING, NOT_LOADING
    }
    // endregion Enumerations

    // region IBOutlets
    private var serialNumberEditText: EditText? = null
    private var enterButton: Button? = null
    private var scanButton: Button? = null
    private var loadingProgressBar: ProgressBar? = null
    // endregion IBOutlets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both events are sent every time the view is created, so a recreated view logs them
        // again.
        GrillPairSegment.screenEnterSerialNumber()
        GrillPairSegment.trackEnterSerialNumberViewed()

        // Back closes the screen through removeThisFragment, which removes this fragment with a
        // plain remove transaction rather than by popping a back stack.
        view.findViewById<ImageButton?>(R.id.back_button)?.apply {
            setOnClickListener {
                removeThisFragment()
            }
        }

        view.findViewById<ImageButton?>(R.id.help_button)?.apply {
            setOnClickListener {
                GrillPairSegment.trackQuestionMarkSelected()
                getHelp()
            }
        }

        // Initialize UI elements
        serialNumberEditText = view.findViewById(R.id.serial_edit_text)
        enterButton = view.findViewById(R.id.enter_button)
        scanButton = view.findViewById(R.id.scan_button)
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar)

        // Keeps the Enter button enabled only while the field holds at least one character,
        // tinting it garrerix_black when enabled and garrerix_black50 when empty. For example,
        // typing "A" enables the button and deleting it disables the button again.
        serialNumberEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0 and takes the disabled branch.
                val textLength = s?.length ?: 0
                if (textLength > 0) {
                    enterButton?.isEnabled = true
                    enterButton?.background?.setColorFilter(PorterDuffColorFilter(requireContext().getColor(R.color.garrerix_black), PorterDuff.Mode.MULTIPLY))
                } else {
                    enterButton?.isEnabled = false
                    enterButton?.background?.setColorFilter(PorterDuffColorFilter(requireContext().getColor(R.color.garrerix_black50), PorterDuff.Mode.MULTIPLY))
                }
            }

            // Left empty because only the final text matters, and afterTextChanged handles that.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        })

        enterButton?.apply {
            setOnClickListener {
                GrillPairSegment.trackEnterSerialNumberEnterSelected()
                // Switches to LOADING before the request so the field cannot be edited while a
                // response is pending. onFailure switches back to NOT_LOADING after showing the
                // dialog.
                updateUiForState(UiState.LOADING)
                val serialNumber = serialNumberEditText?.text?.toString()

                // Both the session ID from newInstance and the entered text must be non-empty.
                // Text made only of spaces still passes this check.
                if (challengeSessionId.isNotEmpty() && !serialNumber.isNullOrEmpty()) {
                    // Success hands the token to onReceivePairingToken and removes this fragment.
                    // Failure shows the incorrect-serial dialog and re-enables input. Too many
                    // attempts runs onTooManyAttempts and then finishes the whole host activity.
                    FoundationApi.respondToSerialNumberChallenge(
                        challengeSessionId = challengeSessionId,
                        serialNumber = serialNumber,
                        onSuccess = {
                            onReceivePairingToken(it)
                            removeThisFragment()
                        },
                        onFailure = {
                            onIncorrectSerialNumber()
                            updateUiForState(UiState.NOT_LOADING)
                        },
                        onTooManyAttempts = {
                            onTooManyAttempts()
                            requireActivity().finish()
                        }
                    )
                } else {
                    Toast.makeText(requireContext(), "Serial Number cannot be blank.", Toast.LENGTH_SHORT).show()
                }
            }
        }

        scanButton?.apply {
            setOnClickListener {
                // Show the ScanSerialBarCodeFragment in the serial code container.
                parentFragmentManager
                    .beginTransaction()
                    .replace(R.id.serial_code_container, ScanSerialBarCodeFragment())
                    .addToBackStack(null)
                    .commit()

                // Request code 1001 must match the check in onRequestPermissionsResult. The
                // scanner fragment is committed before the permission result arrives.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1001)
            }
        }
    }

    /**
     * Remove _this_ fragment from the stack.
     */
    fun removeThisFragment() {
        // Uses the activity's supportFragmentManager, and the removal is not added to any back
        // stack.
        this.requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Update the UI for the given [state].
     */
    fun updateUiForState(state: UiState) {
        // LOADING blanks the button label, shows the spinner and makes the field uneditable and
        // unfocusable. NOT_LOADING restores the enter string, hides the spinner with GONE (so it
        // takes no space) and re-enables the field.
        when (state) {
            UiState.LOADING -> {
                enterButton?.text = ""
                loadingProgressBar?.visibility = View.VISIBLE
                serialNumberEditText?.apply {
                    isEnabled = false
                    isFocusable = false
                    isCursorVisible = false
                }
            }
            UiState.NOT_LOADING -> {
                enterButton?.text = getString(R.string.enter)
                loadingProgressBar?.visibility = View.GONE
                serialNumberEditText?.apply {
                    isEnabled = true
                    // Setting focusable-in-touch-mode to true also makes the view focusable again,
                    // which undoes the isFocusable = false set in LOADING.
                    isFocusableInTouchMode = true
                    isCursorVisible = true
                }
            }
        }
    }

    /**
     * Open the incorrect serial number dialog.
     */
    fun onIncorrectSerialNumber() {
        // Logs the screen, then shows a dialog. Retry only dismisses it, leaving the typed serial
        // in place for another try. Help logs the press, opens the help sheet and then dismisses.
        GrillPairSegment.screenIncorrectSerialNumber()

        GarrerixDialog(
            title = getString(R.string.incorrect_serial_number),
            body = getString(R.string.incorrect_serial_number_body),
            buttonTitle = getString(R.string.dialog_retry),
            buttonCallback = {
                GrillPairSegment.trackIncorrectSerialButtonPress(GrillPairSegment.IncorrectSerialButton.RETRY)
                it.dismiss()
            },
            secondaryButtonTitle = getString(R.string.help),
            secondaryButtonCallback = {
                GrillPairSegment.trackIncorrectSerialButtonPress(GrillPairSegment.IncorrectSerialButton.HELP)
                getHelp()
                it.dismiss()
            }
        ).show(parentFragmentManager, null)
    }

    /**
     * Open the help dialog.
     */
    private fun getHelp() {
        // Display the bottom sheet dialog
        WhereIsMySerialNumberBottomSheet(requireActivity()).apply {
            // Set custom height
            findViewById<View>(R.id.design_bottom_sheet)?.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // show() runs the dialog's onCreate, which sets the sheet's layout and builds its
            // pages.
            show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on a denial of the first requested permission under code 1001. An empty
        // grantResults array or a grant leads to no action here.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            startActivity(Intent(activity, CameraPermissionsDeclined::class.java))
        }
    }
}
