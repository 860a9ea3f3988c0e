/*
 * Checks a set of form fields and, after each change, reports whether every field passes.
 * addFilter stores a Filter for each field, keyed by the field and its TextInputLayout when there
 * is one, and attaches a listener to the field. A text change sets or clears that field's error,
 * clears the errors of any fields that are now valid, and then passes allValid to the
 * OnValidatingListener. Filters return true for invalid input; checkboxes are checked with the
 * text "true" or "false". Changes made before a listener is set are not reported to it.
 */
package com.landevo.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

public final class InputValidator {
    // region Constants

    public static final Filter EMPTY_INPUT_VALIDATOR = input -> input == null || input.toString().trim().isEmpty();

    public static final Filter INVALID_EMAIL_VALIDATOR =
            input -> !Patterns.EMAIL_ADDRESS.matcher(input.toString().trim()).matches();

    // endregion

    // region Variables

    private final Map<Pair<View, View>, Filter> mFilterMap = new HashMap<>();

    /**
     * Optional; each call site checks it for null, and it receives the result of allValid after
     * every watched change.
     */
    private OnValidatingListener mOnValidatingListener;

    // endregion

    // region Private Constructors

    private InputValidator() { }

    public static InputValidator create() {
        return new InputValidator();
    }

    // endregion

    // region Getters / Setters

    public void setOnValidatingListener(OnValidatingListener onValidatingListener) {
        // Replaces any earlier listener; passing null stops the reports.
        mOnValidatingListener = onValidatingListener;
    }

    // endregion

    // region Public Methods

    public InputValidator addFilter(CheckBox checkBox) {
        // A checkbox change sets no error message and only reports overall validity.
        checkBox.setOnCheckedChangeListener((v, c) -> {
            if (mOnValidatingListener != null) {
                mOnValidatingListener.onValidation(allValid());
            }
        });

        // The checkbox state reaches the filter as "true" or "false", so the field is invalid
        // while it is unchecked. The key's second member is null because a checkbox has no layout.
        mFilterMap.put(Pair.create(checkBox, null), source ->
                !Boolean.parseBoolean(source.toString()));

        return this;
    }

    /**
     * Resolves the string resource with the field's context and then registers the filter in the
     * same way as the CharSequence variant.
     */
    public InputValidator addFilter(TextInputEditText editText, TextInputLayout inputLayout,
                                    Filter filter, @StringRes int errMsg) {

        return addFilter(editText, inputLayout, filter, editText.getContext().getString(errMsg));
    }

    public InputValidator addFilter(TextInputEditText editText, TextInputLayout inputLayout,
                                    Filter filter, CharSequence errMsg) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Ignored */ }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { /* Ignored */ }

            @Override
            public void afterTextChanged(Editable s) {
                // An error already shown is left in place, so the first message stays until the
                // field becomes valid.
                if (filter.isInvalid(s)) {
                    if (inputLayout.getError() == null) {
                        inputLayout.setError(errMsg);
                    } // else, leave the error in the TextInputLayout
                } else {
                    // Clearing the text and disabling error display together collapse the layout's
                    // error area.
                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);
                }
                // Every field is rechecked, so a field that became valid some other way has its
                // error cleared; invalid fields keep their messages, and no new ones are added
                // here.
                invalidateErrorFields();
                if (mOnValidatingListener != null) {
                    mOnValidatingListener.onValidation(allValid());
                }
            }
        });

        // The map key is the (field, layout) pair, so registering the same pair twice keeps only
        // the later filter, while both text watchers stay attached.
        mFilterMap.put(Pair.create(editText, inputLayout), filter);
        return this;
    }

    public boolean allValid() {
        // Returns false if any filter rejects its field's current value; with no filters
        // registered it returns true. Views that are neither EditText nor CheckBox hand null to
        // their filter.
        return !mFilterMap.entrySet().stream().anyMatch(entrySet -> {
            View field = entrySet.getKey().first;
            CharSequence fieldSequence = field instanceof EditText ?
                    ((EditText) field).getText() :
                    field instanceof CheckBox ? String.valueOf(((CheckBox) field).isChecked()) :
                            null;
            return entrySet.getValue().isInvalid(fieldSequence);
        });
    }

    // endregion

    // region Private Methods

    private void invalidateErrorFields() {
        // Reads each field's current value in the same way as allValid, but only acts on fields
        // that pass.
        mFilterMap.entrySet().forEach(pairFilterEntry -> {
            Pair<View, View> pair = pairFilterEntry.getKey();
            CharSequence fieldSequence = pair.first instanceof EditText ?
                    ((EditText) pair.first).getText() :
                    pair.first instanceof CheckBox ?
                            String.valueOf(((CheckBox) pair.first).isChecked()) :
                            null;
            if (!pairFilterEntry.getValue().isInvalid(fieldSequence)) {
                clearFieldError(pair);
            }
        });
    }

    /**
     * The null guard covers a missing key; for a checkbox entry neither branch matches, so nothing
     * changes.
     */
    private void clearFieldError(Pair<View, View> viewPair) {
        if (viewPair == null) {
            return;
        }

        // TextInputEditText is tested before its EditText superclass, so its error is cleared on
        // the layout, while a plain EditText clears its own error.
        if (viewPair.first instanceof TextInputEditText) {
            if (viewPair.second instanceof TextInputLayout) {
                TextInputLayout inputLayout = (TextInputLayout) viewPair.second;
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
            }
        } else if (viewPair.first instanceof EditText) {
            ((EditText)viewPair.first).setError(null);
        }
    }

    // endregion

    // region Subclasses

    public interface Filter {
        /**
         * Returns true when the input should be rejected; the input is null for views that are
         * neither EditText nor CheckBox.
         */
        boolean isInvalid(CharSequence input);
    }

    /**
     * Called with true only when every registered filter accepts its field.
     */
    public interface OnValidatingListener {
        void onValidation(boolean isValid);
    }

    // endregion
}
