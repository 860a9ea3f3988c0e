/*
 * Lets layoutChild position the child, then stores the view's top and left in a p_2 made on first
 * layout and offsets the view by its distance from them. k always returns true.
 */
package ui.behavior;

import E7.p_2;

import W1.W;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class OffsetBehavior extends I1.b_2 {

    public p_2 offsetHelper;

    // Lays out the child, records its layout position and re-applies the offsets.
    @Override
    public boolean k(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // Made once; later layouts reuse it and read the view stored in c, not the child argument.
        if (offsetHelper == null) {
            p_2 h = new p_2();
            h.c = child;
            offsetHelper = h;
        }
        p_2 helper = offsetHelper;
        View view = (View) helper.c;
        helper.a = view.getTop();
        helper.b = view.getLeft();
        // The field a was just set to the current top, so this is 0, and so is the left shift
        // below.
        int topOffset = 0 - (view.getTop() - helper.a);
        // Static read kept for its class initialisation
        WeakHashMap viewMap = W.a;
        view.offsetTopAndBottom(topOffset);
        view.offsetLeftAndRight(0 - (view.getLeft() - helper.b));
        return true;
    }

    public void layoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

}
