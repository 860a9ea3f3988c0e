// Stand-in for the MatrixEvaluator of Material's FloatingActionButtonImpl under the made-up name
// app.ui.fab.FabBackgroundHelper uses: it records the animated fraction as the helper's icon scale.
package app.ui.fab;

import android.graphics.Matrix;

public class MatrixEvaluator extends com.google.android.material.animation.MatrixEvaluator {
    private final FabBackgroundHelper helper;

    public MatrixEvaluator(FabBackgroundHelper helper) {
        this.helper = helper;
    }

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        helper.iconScale = fraction;
        return super.evaluate(fraction, startValue, endValue);
    }
}
