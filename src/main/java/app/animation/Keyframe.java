/*
 * Holds one animation segment: a start and end value, the frames they sit at, and up to three
 * interpolators. getStartProgress and getEndProgress turn frames into fractions using the
 * composition's l and m values and cache them in startProgress and endProgress. Float.MIN_VALUE in
 * those fields means "not yet computed". getEndProgress calls getStartProgress, so one call can
 * fill both caches. Without a composition, progress is fixed at 0 and 1 and nothing is cached.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.c_2;

public class Keyframe {
    public Float endFrame;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public final c_2 composition;
    public final Object startValue;
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;
    public float cachedStartValue = -3.9876458E6f;
    public float cachedEndValue = -3.9876458E6f;
    public int cachedStartValueInt = 784923401;
    public int cachedEndValueInt = 784923401;

    /**
     * Returns 1 when there is no composition. Otherwise it computes the value once: 1 when
     * endFrame is null, else the start progress plus (endFrame - startFrame) / (m - l). Later
     * changes to endFrame do not refresh the cached value.
     */
    public final float getEndProgress() {
        c_2 composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Example with l = 0, m = 100, startFrame 25 and endFrame 75: (75 - 25) / 100 +
                // 0.25 = 0.75. The division is done in double and then cast to float.
                this.endProgress = (float) (((double) (this.endFrame.floatValue() - this.startFrame) / (composition.m - composition.l)) + getStartProgress());
            }
        }
        return this.endProgress;
    }

    /**
     * Returns 0 when there is no composition. Otherwise it caches (startFrame - l) / (m - l) on
     * the first call; for example, startFrame 25 with l 0 and m 100 gives 0.25.
     */
    public final float getStartProgress() {
        c_2 composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            float compositionStart = composition.l;
            // If m equals l, the float division gives Infinity, or NaN when startFrame also equals
            // l, rather than throwing.
            this.startProgress = (this.startFrame - compositionStart) / (composition.m - compositionStart);
        }
        return this.startProgress;
    }

    /**
     * True only when all three interpolators are null, as in the last three constructors.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    public Keyframe(c_2 composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(c_2 composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves endFrame null, so with a composition getEndProgress yields 1 for this keyframe.
     */
    public Keyframe(c_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Uses one value for both ends and no composition, so progress is always 0 to 1 and isStatic()
     * is true. The frames are set to the float extremes.
     */
    public Keyframe(Object startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Builds a two-value keyframe with no composition or interpolators, so progress is always 0 to
     * 1 and isStatic() is true.
     */
    public Keyframe(m5.c_2 startValue, m5.c_2 endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
