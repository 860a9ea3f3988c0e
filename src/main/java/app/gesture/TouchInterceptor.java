package app.gesture;

import android.view.MotionEvent;

/** Decides how a touch event is intercepted. */
public interface TouchInterceptor {

    /**
     * Receives dispatch together with the event and returns the InterceptResult to apply.
     */
    InterceptResult intercept(MotionEvent event, wd.c_2 dispatch);
}
