// Stand-in for AndroidX CoordinatorLayout's Behavior under the short name b_2 (I1), with its shrunk method
// names: k lays out the child (onLayoutChild), j intercepts a touch (onInterceptTouchEvent), u handles one
// (onTouchEvent). None is handled by default.
package I1;

import android.view.MotionEvent;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class b_2 {
    public boolean k(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean j(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean u(View child, MotionEvent event) {
        return false;
    }
}
