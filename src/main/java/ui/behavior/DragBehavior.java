package ui.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Tracks one active pointer's vertical position; touchSlop is loaded from ViewConfiguration only
 * while it is negative.
 */
public abstract class DragBehavior extends OffsetBehavior {

    public VelocityTracker velocityTracker;

    public int lastTouchY;

    public boolean dragging;

    public int touchSlop = -1;

    public int activePointerId;

    // Decides whether a vertical drag should take over the touch stream.
    @Override
    public final boolean j(
            @NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent event) {
        // A negative touchSlop means not yet loaded; once set, it is reused for later events.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // Only an ongoing drag is checked here, and only movement beyond touchSlop from lastTouchY
        // takes over. Example: slop 8 and last 100, so y 109 takes over and y 108 does not.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            final int activePointerId = this.activePointerId;
            // With no tracked pointer there is nothing to measure against.
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                return false;
            }

            final int pointerIndex = event.findPointerIndex(activePointerId);
            // The tracked pointer may be absent from this event.
            if (pointerIndex == -1) {
                return false;
            }

            final int y = (int) event.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                // Later moves are measured from the takeover point.
                lastTouchY = y;
                return true;
            }
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // A down on the child starts a drag from this pointer and position.
            dragging = parent.isPointInChildBounds(child, x, y);
            if (dragging) {
                lastTouchY = y;
                activePointerId = event.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
            }
        }

        // Record movement on to the VelocityTracker to calculate a fling vector.

        final VelocityTracker vt = velocityTracker;
        // Recording is skipped while no tracker is held, as after up or cancel recycles it.
        if (vt != null) {
            vt.addMovement(event);
        }

        return false;
    }

    // Handles a touch event for the child while it is being dragged.
    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    public final boolean u(@NonNull View child, @NonNull MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                {
                    final int activePointerIndex = event.findPointerIndex(activePointerId);
                    if (activePointerIndex == -1) {
                        return false;
                    }
                    final int y = (int) event.getY(activePointerIndex);
                    // The child follows the pointer by its vertical movement since the last event.
                    child.offsetTopAndBottom(y - lastTouchY);
                    lastTouchY = y;
                    break;
                }
            case MotionEvent.ACTION_POINTER_UP:
                {
                    // Tracking moves to whichever of the first two pointers did not lift. Adding
                    // 0.5f rounds y to the nearest pixel, so 40.6 becomes 41.
                    final int newIndex = event.getActionIndex() == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastTouchY = (int) (event.getY(newIndex) + 0.5f);
                    break;
                }
            case MotionEvent.ACTION_UP:
                {
                    final VelocityTracker vt = velocityTracker;
                    if (vt != null) {
                        vt.addMovement(event);
                        // With units of 1000, velocity is in pixels per second.
                        vt.computeCurrentVelocity(1000 /* units */);
                        vt.getYVelocity(activePointerId);
                        // No fling follows: the class holds no scroller, so the drag just ends below.
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // An up with no tracker also ends here. The tracker is recycled once and then
                // nulled, so it is never reused.
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }

        // Record movement on to the VelocityTracker to calculate a fling vector.

        final VelocityTracker vt = velocityTracker;
        if (vt != null) {
            vt.addMovement(event);
        }

        // After up or cancel this is false, which releases the touch stream.
        return dragging;
    }

}
