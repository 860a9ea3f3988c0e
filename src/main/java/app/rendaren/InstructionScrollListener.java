/*
 * Reacts when the instruction scroll view reaches its top by letting the panel drag take over. It
 * sets the activity's dragging flag, stretches the scroll view to MATCH_PARENT and blocks parent
 * interception, then clears the flag 250 ms later. DragResizeTouchListener reads that flag before
 * handing touches back to the scroll view.
 */
package app.rendaren;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity;

public final class InstructionScrollListener implements View.OnScrollChangeListener {
    public final DigitalGuideInstructionNineBySixteenActivity activity;

    public InstructionScrollListener(DigitalGuideInstructionNineBySixteenActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Only an exact 0 acts and every other offset is ignored. Each arrival at 0 posts its own
        // delayed reset.
        if (scrollY == 0) {
            DigitalGuideInstructionNineBySixteenActivity activity = this.activity;
            activity.dragging = true;
            View containerRobot = activity.scrollView;
            if (containerRobot != null) {
                ViewGroup.LayoutParams params = containerRobot.getLayoutParams();
                if (params != null) {
                    // -1 is MATCH_PARENT, and setLayoutParams applies it.
                    params.height = -1;
                    containerRobot.setLayoutParams(params);
                }
            }

            ScrollView scrollView = activity.scrollView;
            if (scrollView != null) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }

            // 250 ms after the top is reached, on the main thread, the flag is cleared again, so a
            // drag at full height can hand touches back to the scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(() -> activity.dragging = false, 250L);
        }
    }
}
