// Stand-in for FlexboxLayout (Google flexbox): the layout; children are laid out in one line (rows are not
// wrapped), which is enough as nothing is drawn.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * flexWrap and justifyContent are only stored. A reverse flexDirection sets the orientation
 * without reversing the children, unlike the library, which applies all three to layout.
 */
public class FlexboxLayout extends LinearLayout {
    public static final int SHOW_DIVIDER_NONE = 0;
    public static final int SHOW_DIVIDER_BEGINNING = 1;
    public static final int SHOW_DIVIDER_MIDDLE = 2;
    public static final int SHOW_DIVIDER_END = 4;

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.NOWRAP;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayout(Context context) { super(context); }

    public FlexboxLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getFlexDirection() { return flexDirection; }

    public void setFlexDirection(int direction) {
        flexDirection = direction;
        setOrientation(direction == FlexDirection.ROW || direction == FlexDirection.ROW_REVERSE ? HORIZONTAL : VERTICAL);
    }

    public int getFlexWrap() { return flexWrap; }

    public void setFlexWrap(int flexWrap) { this.flexWrap = flexWrap; }

    public int getJustifyContent() { return justifyContent; }

    public void setJustifyContent(int justifyContent) { this.justifyContent = justifyContent; }

    public int getShowDivider() { return getShowDividers(); }

    public void setShowDivider(int mode) { setShowDividers(mode); }
}
