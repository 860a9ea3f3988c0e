/*
 * Resizes the instruction panel as the finger drags vertically, and decides whether the inner
 * scroll view or this drag owns the gesture. A down event records the start Y in the activity.
 * Each move turns the Y change into a new panel height and then resets the start Y, so deltas are
 * incremental. It shares touchStartY, dragging, instructionContainer and scrollView with the
 * activity, and InstructionScrollListener sets dragging.
 */
package app.rendaren;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity;

public final class DragResizeTouchListener implements View.OnTouchListener {
    public final DigitalGuideInstructionNineBySixteenActivity activity;
    /**
     * Upper bound passed to z1_2.t alongside a lower bound of 300. The panel's current height is
     * compared with this value cast to int.
     */
    public final float maxHeight;

    public DragResizeTouchListener(DigitalGuideInstructionNineBySixteenActivity activity, float maxHeight) {
        this.activity = activity;
        this.maxHeight = maxHeight;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        DigitalGuideInstructionNineBySixteenActivity activity = this.activity;

        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Returning true on down keeps later moves
        // coming to this listener, while any other action returns false.
        if (action == 0) {
            activity.touchStartY = event.getRawY();
            return true;
        } else if (action != 2) {
            return false;
        } else {
            float rawY = event.getRawY();
            float lastTouchY = activity.touchStartY;
            // Moving up gives a negative delta that grows the panel. With height 800, start 1000
            // and raw Y 960, the input to z1_2.t is 800 - (-40) = 840.
            float currentY = rawY - lastTouchY;

            View currentItemView = activity.instructionContainer;
            ViewGroup.LayoutParams layoutParams = currentItemView != null ? currentItemView.getLayoutParams() : null;

            View view3 = activity.instructionContainer;
            Integer clampedHeight = view3 != null ? Integer.valueOf((int) z1_2.t(((float) view3.getHeight()) - currentY, 300.0f, this.maxHeight)) : null;
            if (clampedHeight != null) {
                int height = clampedHeight.intValue();
                // At full height and not at the top, hand scrolling back to the inner scroll view.
                if (layoutParams != null && layoutParams.height == (int) this.maxHeight && !activity.dragging
                        && (activity.scrollView == null || activity.scrollView.canScrollVertically(1) || activity.scrollView.canScrollVertically(-1))) {

                    View scrollContainer = activity.scrollView;
                    if (scrollContainer != null) {
                        ViewGroup.LayoutParams scrollLayoutParams = scrollContainer.getLayoutParams();
                        if (scrollLayoutParams != null) {
                            // The scroll view gets a fixed 185-pixel height and allows
                            // interception again, so its parents can take the gesture.
                            scrollLayoutParams.height = 185;
                        }
                    }
                    View scrollContainer2 = activity.scrollView;
                    if (scrollContainer2 != null) {
                        scrollContainer2.requestLayout();
                    }
                    ScrollView scrollView = activity.scrollView;
                    if (scrollView != null) {
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    View scrollContainer3 = activity.scrollView;
                    if (scrollContainer3 != null) {
                        ViewGroup.LayoutParams scrollLayoutParams2 = scrollContainer3.getLayoutParams();
                        if (scrollLayoutParams2 != null) {
                            // -1 is MATCH_PARENT. Disallowing interception keeps the scroll view's
                            // parents from taking the touch while the panel resizes.
                            scrollLayoutParams2.height = -1;
                        }
                    }
                    View scrollContainer4 = activity.scrollView;
                    if (scrollContainer4 != null) {
                        scrollContainer4.requestLayout();
                    }
                    ScrollView scrollView2 = activity.scrollView;
                    if (scrollView2 != null) {
                        scrollView2.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height = height;
                }
            }
            View view5 = activity.instructionContainer;
            if (view5 != null) {
                // Re-applies the params so the new panel height takes effect in the next layout.
                view5.setLayoutParams(layoutParams);
            }
            // Resetting the reference makes the next move measure from here rather than from the
            // down point.
            activity.touchStartY = event.getRawY();
            return true;
        }
    }
}
