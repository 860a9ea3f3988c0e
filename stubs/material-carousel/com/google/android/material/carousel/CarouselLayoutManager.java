// Stand-in for Material's CarouselLayoutManager (Material 1.9; the served Material 1.4.0 has no carousel),
// only the members the app calls, under their made-up names: o and n the height and width, q the
// orientation helper, J/K/L/M the bottom/left/right/top padding, V0 whether it is horizontal, W0 whether
// the layout runs right to left.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public int o;
    public int n;
    public Bc.l q;
    public int orientation;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int J() {
        return getPaddingBottom();
    }

    public int K() {
        return getPaddingLeft();
    }

    public int L() {
        return getPaddingRight();
    }

    public int M() {
        return getPaddingTop();
    }

    public boolean V0() {
        return orientation == 0;
    }

    public boolean W0() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
