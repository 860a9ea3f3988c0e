// Stand-in for the update listener of Material's FloatingActionButtonImpl.createDefaultAnimator under the made-up
// name app.ui.fab.FabBackgroundHelper uses: alpha, scale and icon scale move from their start to their target values.
package app.ui.fab;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import com.google.android.material.animation.AnimationUtils;

public class TransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final FabBackgroundHelper helper;
    private final float startAlpha;
    private final float targetAlpha;
    private final float startScaleX;
    private final float targetScale;
    private final float startScaleY;
    private final float startIconScale;
    private final float targetIconScale;
    private final Matrix startMatrix;

    public TransformUpdateListener(FabBackgroundHelper helper, float startAlpha, float targetAlpha, float startScaleX,
            float targetScale, float startScaleY, float startIconScale, float targetIconScale, Matrix startMatrix) {
        this.helper = helper;
        this.startAlpha = startAlpha;
        this.targetAlpha = targetAlpha;
        this.startScaleX = startScaleX;
        this.targetScale = targetScale;
        this.startScaleY = startScaleY;
        this.startIconScale = startIconScale;
        this.targetIconScale = targetIconScale;
        this.startMatrix = startMatrix;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        helper.fab.setAlpha(AnimationUtils.lerp(startAlpha, targetAlpha, 0.0F, 0.2F, progress));
        helper.fab.setScaleX(AnimationUtils.lerp(startScaleX, targetScale, progress));
        helper.fab.setScaleY(AnimationUtils.lerp(startScaleY, targetScale, progress));
        helper.iconScale = AnimationUtils.lerp(startIconScale, targetIconScale, progress);
        helper.setIconMatrix(helper.iconScale, startMatrix);
        helper.fab.setImageMatrix(startMatrix);
    }
}
