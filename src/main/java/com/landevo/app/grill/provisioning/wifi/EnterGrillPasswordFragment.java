/*
 * Collects a four-digit grill Wi-Fi password through four single-character fields and hands it to
 * the provisioning flow. onViewCreated wires the fields so that typing a character moves focus
 * forward and deleting in an empty field moves focus back, then refills any digits saved earlier
 * in the ProvisioningDataCollector singleton. continueToTheNextScreen reads all four fields and
 * only when none is blank stores both the digits and the prefixed password in that singleton, then
 * navigates to the UUID screen. Back navigation goes to the name screen instead, and both paths
 * hide the soft keyboard first.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.util.FirebaseLogger;

import timber.log.Timber;

public class EnterGrillPasswordFragment extends ProvisioningFragment {

    /**
     * Tag attached to every FirebaseLogger entry written by this screen.
     */
    private final static String TAG = EnterGrillPasswordFragment.class.getName();

    Button mContinue;

    EditText mDigitOne;

    EditText mDigitTwo;

    EditText mDigitThree;

    EditText mDigitFour;

    public EnterGrillPasswordFragment() {
        super(R.layout.fragment_enter_grill_password);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PairingAnalytics.trackGrillPassword();

        // navigationController is inherited, and both navigation paths below null-check it before
        // use.
        navigationController = Navigation.findNavController(view);
        mContinue = view.findViewById(R.id.continue_after_enter_grill_password);
        mDigitOne = view.findViewById(R.id.grill_pass_digit_one);
        mDigitTwo = view.findViewById(R.id.grill_pass_digit_two);
        mDigitThree = view.findViewById(R.id.grill_pass_digit_three);
        mDigitFour = view.findViewById(R.id.grill_pass_digit_four);

        mContinue.setOnClickListener(v -> continueToTheNextScreen());
        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        // Focus the first field and raise the keyboard so entry starts at digit one.
        mDigitOne.requestFocus();
        showSoftKeyboard(mDigitOne);

        mDigitOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's own length rather than s, and advances only at exactly one
                // character, so a field holding two characters keeps focus.
                if (mDigitOne.getText().length() == 1)
                {
                    mDigitTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        mDigitTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mDigitTwo.getText().length() == 1) {
                    mDigitThree.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        // Delete on an empty field steps back one field, and Enter or D-pad centre steps forward;
        // returning false lets the EditText still handle the key normally.
        mDigitTwo.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                && mDigitTwo.getText().length() == 0
                && (keyCode == KeyEvent.KEYCODE_DEL
                    || keyCode == KeyEvent.KEYCODE_FORWARD_DEL)) {
                mDigitOne.requestFocus();
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                       && (keyCode == KeyEvent.KEYCODE_ENTER
                           || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                mDigitThree.requestFocus();
            }

            return false;
        });

        mDigitThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mDigitThree.getText().length() == 1) {
                    mDigitFour.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        mDigitThree.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                && mDigitThree.getText().length() == 0
                && (keyCode == KeyEvent.KEYCODE_DEL
                    || keyCode == KeyEvent.KEYCODE_FORWARD_DEL)) {
                mDigitTwo.requestFocus();
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                       && (keyCode == KeyEvent.KEYCODE_ENTER
                           || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                mDigitFour.requestFocus();
            }

            return false;
        });

        // The fourth field has no TextWatcher, so focus stays here after typing, and Enter submits
        // the whole password instead of moving on.
        mDigitFour.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                && mDigitFour.getText().length() == 0
                && (keyCode == KeyEvent.KEYCODE_DEL
                    || keyCode == KeyEvent.KEYCODE_FORWARD_DEL)) {
                mDigitThree.requestFocus();
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                       && (keyCode == KeyEvent.KEYCODE_ENTER
                           || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                continueToTheNextScreen();
            }

            return false;
        });

        // Check for any previously set digits
        if (ProvisioningDataCollector.getInstance().getGrillPasswordDigits() != null
            && ProvisioningDataCollector.getInstance().getGrillPasswordDigits().length > 0) {
            // setText fires the watchers attached above, so each refilled digit passes focus
            // onward and a full restore leaves focus on the fourth field; indexes 0 to 3 match the
            // four-element array saved in continueToTheNextScreen.
            String[] digits = ProvisioningDataCollector.getInstance().getGrillPasswordDigits();
            mDigitOne.setText(digits[0]);
            mDigitTwo.setText(digits[1]);
            mDigitThree.setText(digits[2]);
            mDigitFour.setText(digits[3]);
        }
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        // Hide the Soft keyboard
        if (requireActivity().getCurrentFocus() != null) {
            // The window token comes from the focused view, which is why the hide runs only when
            // something has focus.
            InputMethodManager imm = (InputMethodManager) requireActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                requireActivity().getCurrentFocus().getWindowToken(),
                0
            );
        }

        if (navigationController != null) {
            // Navigates to the name screen through its action id rather than popping the back
            // stack.
            navigationController.navigate(R.id.action_enterGrillPasswordFragment_to_enterGrillNameFragment);
        }
    }

    private void continueToTheNextScreen() {
        // Hide the Soft keyboard
        if (requireActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                requireActivity().getCurrentFocus().getWindowToken(),
                0
            );
        }

        // Trimming makes a whitespace-only field count as empty in the check below.
        String digitOne = mDigitOne.getText().toString().trim();
        String digitTwo = mDigitTwo.getText().toString().trim();
        String digitThree = mDigitThree.getText().toString().trim();
        String digitFour = mDigitFour.getText().toString().trim();

        // If any field is blank, nothing is saved and no navigation happens; only the keyboard has
        // been hidden.
        if (!TextUtils.isEmpty(digitOne)
            && !TextUtils.isEmpty(digitTwo)
            && !TextUtils.isEmpty(digitThree)
            && !TextUtils.isEmpty(digitFour)) {
            // The fixed prefix is followed by the digits in field order, e.g. 1, 2, 3, 4 gives
            // "wifire1234".
            String grillPassword = "wifire" + digitOne + digitTwo + digitThree + digitFour;
            Timber.d("Grill wifi password entered");
            FirebaseLogger.getInstance().addLog(TAG, "User entered grill password");

            // Save for later use
            String[] digits = {digitOne, digitTwo, digitThree, digitFour};
            // Kept separately from the joined password so that returning to this screen can refill
            // each field.
            ProvisioningDataCollector.getInstance().setGrillPasswordDigits(digits);

            ProvisioningDataCollector.getInstance().setGrillWifiPassword(grillPassword);

            // Clears the QR-code flag because this password came from manual entry.
            ProvisioningDataCollector.getInstance().setHasQRCode(false);

            ProvisioningDataCollector.getInstance().print();

            if (navigationController != null) {
                navigationController.navigate(R.id.action_enterGrillPasswordFragment_to_enterGrillUUIDFragment);
            }
        }
    }

    private void showSoftKeyboard(View view) {
        view.requestFocus();
        final InputMethodManager inputMethodManager =
            (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED requests the keyboard even though the focus change was made in code, not by
        // a tap.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
