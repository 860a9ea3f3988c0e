/*
 * Builds a centred vertical column with 20 dp padding holding one text label whose text and colour
 * come from XML attributes.
 */
package com.landevo.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landevo.app.R;

public class EmptyStateLayout extends LinearLayout {
    public EmptyStateLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Rounds to the nearest pixel using system display metrics: at density 3, 20 dp gives 60 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void init(Context context, AttributeSet attrs) {
        int padding = dpToPx(20);

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(padding, padding, padding, padding);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateLayout);
        String stateText = typedArray.getString(0);
        // The colour defaults to white when unset; setTextColor below overrides any colour from
        // the label's style.
        int textColor = typedArray.getColor(1, Color.WHITE);
        TextView textView = new TextView(context, null, -1, R.style.Text16RobotoRegularAlpha);
        textView.setText(stateText);
        textView.setTextColor(textColor);
        // The label wraps its content, so the layout's centre gravity places it in the middle of
        // the padded area.
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        typedArray.recycle();
    }
}
