package com.landevo.app.auth.util

import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.landevo.app.util.constant.RegexKeys

import java.util.HashMap

/**
 * Perform input validation in realtime
 * and update input text field error view
 * based on given filter
 */
class InputValidator private constructor() {

    /**
     * Keyed by the (field, container) pair. Adding a filter for the same pair again replaces the
     * stored filter, but the earlier text watcher stays attached.
     */
    private val mFilterMap = HashMap<Pair<View?, View?>, Filter>()
    private var mOnValidatingListener: OnValidatingListener? = null

    /**
     * @return `true` if all value pair valid after
     * applying given filter else `false`
     */
    fun allValid(): Boolean {
        // A CheckBox is tested as "true" or "false", and any other or null field is tested as "".
        // With no filters added this returns true.
        return mFilterMap.entries.stream().noneMatch {(key, value) ->
            value.isInvalid(when(key.first) {
                is EditText -> (key.first as EditText).text
                is CheckBox -> (key.first as CheckBox).isChecked.toString()
                else -> ""
            })
        }
    }

    /**
     * Set [OnValidatingListener] instance to notify
     * when the input validation is performing
     *
     * @param listener An [OnValidatingListener] instance
     */
    fun setOnValidatingListener(listener: OnValidatingListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        mOnValidatingListener = listener
    }

    /**
     * Add [Filter] to the field to perform input validation by
     * applying filter function to the current filed value
     * in real time to ensure user have entered the valid inputs
     *
     * @param editText A [TextInputEditText] instance
     * @param container A [TextInputLayout] instance
     * @param filter A [Filter] instance
     * @param errorMsgRes An error message resource id to show on invalid filed value
     * @return A instance of [InputValidator] after new rule added to its container
     */
    fun addFilter(editText: TextInputEditText?,
                  container: TextInputLayout?,
                  filter: Filter,
                  errorMsgRes: Int): InputValidator = addFilter(
        editText, container, filter, editText?.context?.getString(errorMsgRes)
    )

    /**
     * Perform input validation according to given [Filter]
     * on text field and set error out on given [TextInputLayout]
     *
     * @param editText A [TextInputEditText] instance
     * @param container A [TextInputLayout] instance
     * @param filter A [Filter] instance
     * @param errorMsg A message to set for error from
     * @return An instance of [InputValidator] after new rule added
     * to its container
     */
    private fun addFilter(editText: TextInputEditText?,
                          container: TextInputLayout?,
                          filter: Filter,
                          errorMsg: CharSequence?): InputValidator {
        // A null editText attaches no watcher, but its filter still joins the map and is checked
        // against "".
        editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty
            }

            override fun afterTextChanged(s: Editable) {
                if (filter.isInvalid(s)) {
                    // The error is set only when none is shown, so an existing message is not
                    // replaced.
                    if (container?.error == null) {
                        container?.error = errorMsg
                    }
                } else {
                    container?.error = null
                    // Disabling error mode also removes the space reserved for the message.
                    container?.isErrorEnabled = false
                }
                // Re-checks every field, not just this one, so fields that became valid elsewhere
                // lose stale errors.
                invalidateErrorFields()
                // Reports validity of all registered fields, not only the one that changed.
                mOnValidatingListener?.onValidation(allValid())
            }
        })
        mFilterMap[Pair.create(editText, container)] = filter
        return this
    }

    /**
     * Loop through each pair container and clear the error
     * of every field that has a valid value
     */
    internal fun invalidateErrorFields() {
        mFilterMap.forEach { (key, value) ->
            if (!value.isInvalid(when(key.first) {
                    is EditText -> (key.first as EditText).text
                    is CheckBox -> (key.first as CheckBox).isChecked.toString()
                    else -> ""
                })) {
                clearFieldError(key)
            }
        }
    }

    /**
     * Clear field error
     *
     * @param field A [Pair] of input field and its container
     */
    private fun clearFieldError(field: Pair<View?, View?>) {
        // TextInputEditText is checked first because it is also an EditText. Its error lives on
        // the layout, not the field.
        if (field.first is TextInputEditText) {
            if (field.second is TextInputLayout) {
                (field.second as TextInputLayout).error = null
                (field.second as TextInputLayout).isErrorEnabled = false
            }
        } else if (field.first is EditText) {
            (field.first as EditText).error = null
        }
    }

    /**
     * Filter interface to generate rule
     */
    fun interface Filter {
        /**
         * @param value An input filed value
         * @return `true` if given value become not
         * valid after applying the rule
         */
        fun isInvalid(value: CharSequence): Boolean
    }

    /**
     * Interface definition for a callback
     * to be invoked when the input validation is performing.
     */
    interface OnValidatingListener {
        /**
         * Validating
         *
         * @param isValid whether input is valid filed or not
         */
        fun onValidation(isValid: Boolean)
    }

    /**
     * Both filters trim characters up to ' ' (space and control characters), so whitespace-only
     * input counts as empty, and emails are matched without surrounding blanks.
     */
    companion object {

        /**
         * Create a instance of [InputValidator] class
         *
         * @return A [InputValidator] instance
         */
        fun create(): InputValidator = InputValidator()

        /**
         * A filter to check input value is empty.
         * Returns `true` if value is empty else `false`
         */
        val EMPTY_INPUT_VALIDATOR: Filter = Filter { value ->
            value.toString().trim { it <= ' ' }.isEmpty()
        }

        /**
         * A filter to check email address validity
         * Returns `true` if email address is invalid else `false`
         */
        val INVALID_EMAIL_VALIDATOR: Filter = Filter { value ->
            val isInValid = !RegexKeys.USER_ACCOUNT_EMAIL_ADDRESS.matcher(
                value.toString().trim { it <= ' ' }
            ).matches()
            isInValid
        }
    }
}
