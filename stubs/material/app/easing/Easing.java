// Stand-in for the interpolator type of Material's FloatingActionButtonImpl (an AndroidX path interpolator) under
// the made-up name app.ui.fab.FabBackgroundHelper uses: a TimeInterpolator that passes through to another.
package app.easing;

import android.animation.TimeInterpolator;

public class Easing implements TimeInterpolator {
    private final TimeInterpolator interpolator;

    public Easing(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
