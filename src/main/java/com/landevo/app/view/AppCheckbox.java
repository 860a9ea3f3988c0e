/*
 * Builds a compound control that lays out a fixed-size checkbox followed by a text label in one
 * horizontal row, with the label text taken from XML attributes at construction. Callers then read
 * the checked state, attach a change listener and replace the label through the public methods,
 * which forward to the two child views created in init.
 */
package com.landevo.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.landevo.app.R;

public class AppCheckbox extends LinearLayout {

    private AppCompatCheckBox mCheckBox;
    private TextView mTextView;

    public AppCheckbox(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AppCheckbox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public AppCheckbox(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet, defStyle);
    }

    /**
     * Truncates rather than rounds: at density 2.625, 24 dp gives 63 px and 16 dp gives 42 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Every constructor ends here; with null attrs, as from the one-argument constructor, the
     * label text read below is null, so the label starts empty.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(LinearLayout.HORIZONTAL);

        mCheckBox = new AppCompatCheckBox(context);
        mCheckBox.setButtonDrawable(R.drawable.bg_checkbox_rect_selector);
        int checkboxSize = dpToPx(24);
        // The checkbox is added first so it sits left of the label, at a square 24 dp size.
        addView(mCheckBox, checkboxSize, checkboxSize);

        mTextView = new TextView(context, null, -1, R.style.Text16RobotoRegular);
        LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        paramsLabel.leftMargin = dpToPx(16);
        addView(mTextView, paramsLabel);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppCheckbox, defStyle, 0);
        try {
            mTextView.setText(a.getString(0));
        } finally {
            a.recycle();
        }
    }

    public void setText(CharSequence text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    public boolean isChecked() {
        // Reports unchecked when no checkbox exists.
        return mCheckBox != null && mCheckBox.isChecked();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        if (mCheckBox != null) {
            mCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    public TextView getTextView() {
        return mTextView;
    }
}
