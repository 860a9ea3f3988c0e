// Stand-in for FlexboxLayout (Google flexbox): the RecyclerView layout manager; items are laid out in
// one line (rows are not wrapped), which is enough as nothing is drawn.
package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FlexboxLayoutManager extends LinearLayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int justifyContent = JustifyContent.FLEX_START;
    private int flexWrap = FlexWrap.WRAP;

    public FlexboxLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this(context);
        setFlexDirection(flexDirection);
    }

    public int getFlexDirection() { return flexDirection; }

    public void setFlexDirection(int direction) {
        flexDirection = direction;
        setOrientation(direction == FlexDirection.ROW || direction == FlexDirection.ROW_REVERSE ? HORIZONTAL : VERTICAL);
        setReverseLayout(direction == FlexDirection.ROW_REVERSE || direction == FlexDirection.COLUMN_REVERSE);
    }

    public int getJustifyContent() { return justifyContent; }

    public void setJustifyContent(int justifyContent) { this.justifyContent = justifyContent; }

    public int getFlexWrap() { return flexWrap; }

    public void setFlexWrap(int flexWrap) { this.flexWrap = flexWrap; }
}
