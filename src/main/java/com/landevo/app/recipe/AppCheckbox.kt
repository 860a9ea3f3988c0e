/*
 * Builds a horizontal row from a checkbox and a label, both created in code. Its checked state,
 * text and change listener all forward to those two views. The initial label text is read from XML
 * through the AppCheckbox styleable.
 */
package com.landevo.app.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.landevo.app.R
import com.landevo.app.util.dpToPx

class AppCheckbox(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var mCheckBox: AppCompatCheckBox? = null
    private var textView: TextView? = null

    var isChecked: Boolean
        get() = mCheckBox?.isChecked ?: false
        set(value) {
            // Setting does nothing without the checkbox, and the getter then reports false.
            mCheckBox ?: return
            mCheckBox?.isChecked = value
        }

    init {
        orientation = HORIZONTAL

        mCheckBox = AppCompatCheckBox(context)
        mCheckBox?.setButtonDrawable(R.drawable.bg_checkbox_rect_selector)
        // The checkbox is a fixed 24dp square, whatever the drawable's own size.
        val checkBoxSize = 24.dpToPx
        addView(mCheckBox, checkBoxSize, checkBoxSize)

        // The style resource is passed as defStyleRes, so the label's text appearance comes from
        // Text16RobotoRegular.
        textView = TextView(context,null,-1, R.style.Text16RobotoRegular)
        val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = 16.dpToPx
        addView(textView, layoutParams)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppCheckbox)
        try {
            // Reads index 0, the first attribute of the styleable; if it is unset, the label gets
            // null text. The finally block recycles the TypedArray even when setText throws.
            setText(ta.getString(0))
        } finally {
            ta.recycle()
        }
    }

    fun setText(c: CharSequence?) {
        textView ?: return
        textView?.text = c
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        mCheckBox?.setOnCheckedChangeListener(listener)
    }
}
