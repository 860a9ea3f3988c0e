package app.rendaren;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity;

import tasks.IndexedRunnable;

public final class InstructionScrollListener implements View.OnScrollChangeListener {
    public final DigitalGuideInstructionNineBySixteenActivity activity;

    public InstructionScrollListener(DigitalGuideInstructionNineBySixteenActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Acts only when the content is scrolled back to the top. It sets isPlaying, which stops
        // DragResizeTouchListener from handing touches back to the scroll view, and stretches the
        // scroll container to MATCH_PARENT.
        if (scrollY == 0) {
            DigitalGuideInstructionNineBySixteenActivity activity = this.activity;
            activity.isPlaying = true;
            View containerRobot = activity.scrollContainer;
            if (containerRobot != null) {
                ViewGroup.LayoutParams params = containerRobot.getLayoutParams();
                if (params != null) {
                    params.height = -1;
                }
            }

            ScrollView scrollView = activity.scrollView;
            if (scrollView != null) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }

            // The IndexedRunnable runs on the main thread 250 ms after the top is reached.
            new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(16, activity), 250L);
        }
    }
}
