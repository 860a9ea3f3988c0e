/*
 * Shows four single-character fields and builds the grill's network name from them. Focus moves
 * forward when a field gets a character and back when Delete is pressed on an empty field, and
 * Enter on the last field submits. On submit, all four trimmed entries must be non-empty. The
 * name, the separate characters and a hasQRCode of false then go into the
 * ProvisioningDataCollector singleton before the password screen opens. On a later visit the
 * stored characters fill the fields again.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.content.Context;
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

/**
 * Collects four single-character entries that form the grill's Wi-Fi SSID. For example, "A", "B",
 * "1", "2" gives "Garrerix-AB12".
 */
public class EnterGrillNameFragment extends ProvisioningFragment {

    /**
     * Uses the fully qualified class name as the tag for each FirebaseLogger entry from this
     * screen.
     */
    private static final String TAG = EnterGrillNameFragment.class.getName();

    /**
     * The fields run in order; each holds one character, and together they give the order of the
     * name's suffix.
     */
    EditText mDigitOne, mDigitTwo, mDigitThree, mDigitFour;
    Button mContinue;

    public EnterGrillNameFragment() {
        super(R.layout.fragment_enter_grill_name);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, including when the user comes back to this screen.
        PairingAnalytics.trackGrillName();

        navigationController = Navigation.findNavController(view);

        mContinue = view.findViewById(R.id.continue_after_enter_grill_name);

        mDigitOne = view.findViewById(R.id.grill_ssid_digit_one);
        mDigitTwo = view.findViewById(R.id.grill_ssid_digit_two);
        mDigitThree = view.findViewById(R.id.grill_ssid_digit_three);
        mDigitFour = view.findViewById(R.id.grill_ssid_digit_four);
        mContinue.setOnClickListener(view1 -> {
            continueToTheNextScreen();
        });

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        // Puts focus on the first field and opens the keyboard, so the user can type at once.
        mDigitOne.requestFocus();
        showSoftKeyboard(mDigitOne);

        mDigitOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks the field's whole length, not the size of the change. Typing "A" gives 1
                // and moves focus on, while a later second character gives 2 and focus stays.
                int textlength1 = mDigitOne.getText().length();
                if (textlength1 == 1) {
                    mDigitTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        mDigitTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int textlength2 = mDigitTwo.getText().length();
                if (textlength2 == 1) {
                    mDigitThree.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        // Delete on an empty field moves focus back, and Enter or the D-pad centre key moves it
        // forward. Returning false lets the field still handle the key itself. The first field has
        // no key listener, so it has neither behaviour.
        mDigitTwo.setOnKeyListener((view1, i, keyEvent) -> {
            if(keyEvent.getAction()==KeyEvent.ACTION_DOWN && mDigitTwo.getText().length()==0
                    && (i == KeyEvent.KEYCODE_DEL || i == KeyEvent.KEYCODE_FORWARD_DEL)) {
                mDigitOne.requestFocus();
            } else if(keyEvent.getAction()==KeyEvent.ACTION_DOWN && (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_CENTER)) {
                mDigitThree.requestFocus();
            }
            return false;
        });

        mDigitThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int textlength3= mDigitThree.getText().length();
                if (textlength3 == 1) {
                    mDigitFour.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        mDigitThree.setOnKeyListener((view12, i, keyEvent) -> {
            if(keyEvent.getAction()==KeyEvent.ACTION_DOWN && mDigitThree.getText().length()==0
                    && (i == KeyEvent.KEYCODE_DEL || i == KeyEvent.KEYCODE_FORWARD_DEL)) {
                mDigitTwo.requestFocus();
            } else if(keyEvent.getAction()==KeyEvent.ACTION_DOWN && (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_CENTER)) {
                mDigitFour.requestFocus();
            }
            return false;
        });

        mDigitFour.setOnKeyListener((view13, i, keyEvent) -> {
            if(keyEvent.getAction()==KeyEvent.ACTION_DOWN && mDigitFour.getText().length() == 0
                    && (i == KeyEvent.KEYCODE_DEL || i == KeyEvent.KEYCODE_FORWARD_DEL)) {
                mDigitThree.requestFocus();
            } else if(keyEvent.getAction()==KeyEvent.ACTION_DOWN && (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_CENTER)) {
                // Enter on the last field submits, just like the Continue button.
                continueToTheNextScreen();
            }
            return false;
        });

        // The stored array comes from continueToTheNextScreen, which always stores four entries,
        // so indexes 0 to 3 match the four fields. Each setText fires that field's TextWatcher, so
        // with one-character entries focus moves along and stops on the fourth field.
        if(ProvisioningDataCollector.getInstance().getGrillSSIDDigits() != null
                && ProvisioningDataCollector.getInstance().getGrillSSIDDigits().length > 0) {
            String[] grillSSIDDigits = ProvisioningDataCollector.getInstance().getGrillSSIDDigits();

            mDigitOne.setText(grillSSIDDigits[0]);
            mDigitTwo.setText(grillSSIDDigits[1]);
            mDigitThree.setText(grillSSIDDigits[2]);
            mDigitFour.setText(grillSSIDDigits[3]);
        }
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");
        // Hides the keyboard through the focused view's window token before leaving. The focus
        // check is needed because the token can only come from a focused view.
        if(requireActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        }
        if(navigationController != null) {
            navigationController.navigate(R.id.action_enterGrillNameFragment_to_locateQRCodeFragment);
        }
    }

    /**
     * If any field is empty after trimming, this only hides the keyboard: nothing is stored, no
     * navigation happens, and no message is shown.
     */
    private void continueToTheNextScreen() {
        // Hide the soft keyboard
        if(requireActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        }

        String digitOne = mDigitOne.getText().toString().trim();
        String digitTwo = mDigitTwo.getText().toString().trim();
        String digitThree = mDigitThree.getText().toString().trim();
        String digitFour = mDigitFour.getText().toString().trim();

        if(!TextUtils.isEmpty(digitOne) && !TextUtils.isEmpty(digitTwo) &&
                !TextUtils.isEmpty(digitThree) && !TextUtils.isEmpty(digitFour)) {
            // With entries "A", "B", "1" and "2", the suffix becomes "AB12" after the fixed
            // prefix.
            String grillSSID = "Garrerix-" + digitOne + digitTwo + digitThree + digitFour;
            Timber.d("Grill SSID: %s", grillSSID);
            FirebaseLogger.getInstance().addLog(TAG, "User entered grill SSID: " + grillSSID);

            // The characters are stored separately from the joined name so that onViewCreated can
            // refill each field.
            String[] grillSSIDDigits = {digitOne, digitTwo, digitThree, digitFour};
            ProvisioningDataCollector.getInstance().setGrillSSIDDigits(grillSSIDDigits);
            ProvisioningDataCollector.getInstance().setGrillWifiSSID(grillSSID);
            // Records that this name was typed in by hand rather than read from a QR code.
            ProvisioningDataCollector.getInstance().setHasQRCode(false);
            ProvisioningDataCollector.getInstance().print();
            if(navigationController != null) {
                navigationController.navigate(R.id.action_enterGrillNameFragment_to_enterGrillPasswordFragment);
            }
        }
    }

    /**
     * SHOW_FORCED asks the InputMethodManager to open the keyboard even though no touch on the
     * field started the focus.
     */
    private void showSoftKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
