// Stand-in for AndroidX RecyclerView's ItemDecoration under its made-up name Z: onDrawOver with the
// state under its made-up name q0_2.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class Z extends RecyclerView.ItemDecoration {
    public void onDrawOver(Canvas c, RecyclerView parent, q0_2 state) {
    }
}
