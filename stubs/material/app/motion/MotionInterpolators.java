// Stand-in for Material's AnimationUtils interpolators under the made-up name app.ui.fab.FabBackgroundHelper uses:
// the default show/hide curve and the elevation curve of FloatingActionButtonImpl.
package app.motion;

import android.animation.TimeInterpolator;
import app.easing.Easing;
import com.google.android.material.animation.AnimationUtils;

public final class MotionInterpolators {
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
    public static final Easing ELEVATION_INTERPOLATOR = new Easing(AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);

    private MotionInterpolators() {
    }
}
