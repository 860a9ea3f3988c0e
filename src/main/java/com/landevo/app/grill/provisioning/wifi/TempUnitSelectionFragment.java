/*
 * Lets the user pick a temperature unit after naming the grill, then leaves the pairing flow for
 * the main screen. The radio group keeps isFahrenheit in step with the checked button. Pressing
 * Continue disables the button and fades in a progress bar. After 3000 ms on the main looper, the
 * bar fades out, MainActivity starts and the hosting activity finishes. Back returns to the grill
 * nickname screen.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.burger.startup.MainActivity;

import timber.log.Timber;

public class TempUnitSelectionFragment extends ProvisioningFragment {
    Button mContinue;
    ProgressBar mProgressBar;
    RadioGroup mTempUnitsRadioGroup;
    /**
     * False until the Fahrenheit button is checked. Any other checked id sets it back to false.
     */
    boolean isFahrenheit = false;
    AlphaAnimation inAnimation, outAnimation;

    public TempUnitSelectionFragment() {
        super(R.layout.fragment_temp_unit_selection);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        navigationController = Navigation.findNavController(view);

        mContinue = view.findViewById(R.id.continue_after_temp_unit);
        mProgressBar = view.findViewById(R.id.temp_unit_process_progressbar);
        mTempUnitsRadioGroup = view.findViewById(R.id.temp_units_radio_group);

        // fade in fade out animation
        inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(200);
        outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setDuration(200);

        mContinue.setOnClickListener(view1 -> {
            // Disabling the button before the delayed transition stops repeated taps from queuing
            // several MainActivity launches during the 3 second wait.
            mContinue.setEnabled(false);
            continueToNextScreen();
        });

        mTempUnitsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> isFahrenheit = (checkedId == R.id.fahrenheit_button));

        // The progress bar starts hidden and only appears once Continue is pressed.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void handleBackPressed() {
        // navigate back to grill nick name screen
        if (navigationController != null) {
            navigationController.navigate(R.id.action_tempUnitSelectionFragment_to_grillNickNameFragment);
        }
    }

    private void continueToNextScreen(){

        mProgressBar.setAnimation(inAnimation);
        mProgressBar.setVisibility(View.VISIBLE);

        // show the progress for 3 seconds, then move to the main screen
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Timber.e("Transition to next screen");
            mProgressBar.setAnimation(outAnimation);
            mProgressBar.setVisibility(View.GONE);
            moveToMain();
        }, 3000);
    }

    private void moveToMain(){
        startActivity(MainActivity.class);
        // Finishing the host activity right after starting MainActivity removes the provisioning
        // screens from the task, so back cannot return to them.
        requireActivity().finish();
    }
}
