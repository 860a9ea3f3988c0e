/*
 * Lets the user type a new probe name and hands it back to the calling screen as an activity
 * result. The toolbar's save item trims the input and rejects an empty value with a toast.
 * Otherwise it puts the name in the result Intent with RESULT_OK, hides the keyboard and finishes.
 * Back reports RESULT_CANCELED instead. The keyboard is raised as soon as the screen opens.
 */
package com.landevo.app.grill.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.landevo.app.R;
import com.landevo.app.grill.supers.BaseGrillNavigationActivity;

public class GrillSetProbeNameActivity extends BaseGrillNavigationActivity {

    public static final int REQUEST_CODE = 1133;
    /**
     * Key for the trimmed name in the result Intent; callers read the name back with this
     * constant.
     */
    public static final String EXTRA_PROBE_MODIFIED_NAME = "EXTRA_GRILL_MODIFIED_NAME";
    EditText mNameInput;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_grill_set_probe_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNameInput = findViewById(R.id.grill_probe_input);

        mAppToolbar.inflateMenu(R.menu.fragment_settings_modify_menu);
        mAppToolbar.setMenuItemClickListener(item -> {
            // Returning true marks the save click as handled even when the empty-name toast is
            // shown, so the screen stays open; any other item returns false.
            if (item.getItemId() == R.id.menu_save) {
                String inputName = mNameInput.getText().toString().trim();
                if (inputName.isEmpty()) {
                    Toast.makeText(GrillSetProbeNameActivity.this, getString(R.string.empty_name_field_warning), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_PROBE_MODIFIED_NAME, inputName);
                    setResult(RESULT_OK, intent);
                    // Hides the keyboard before finishing so it does not stay up over the caller;
                    // this is skipped when no view holds focus, since there is then no window
                    // token to pass.
                    if (getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    finish();
                }
                return true;
            }
            return false;
        });

        mAppToolbar.getTitle().setText(R.string.grill_probe_name);
        mAppToolbar.getHandle().setImageResource(R.drawable.ic_close);

        if (mNameInput != null) {
            mNameInput.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(mNameInput, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set before the default back handling so the caller can tell a
        // dismissal apart from a saved name.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
