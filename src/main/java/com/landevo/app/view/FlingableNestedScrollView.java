package com.landevo.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The details page's scroll view. A fling that a nested child list could not use goes on as a
 * fling of the page itself.
 */
public class FlingableNestedScrollView extends NestedScrollView {

    public FlingableNestedScrollView(Context context) {
        super(context);
    }

    public FlingableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onNestedFling(android.view.View target, float velocityX, float velocityY, boolean consumed) {
        if (!consumed) {
            fling((int) velocityY);
            return true;
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }
}
