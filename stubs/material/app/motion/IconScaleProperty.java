// Stand-in for Material's ImageMatrixProperty (an ImageView's image matrix as an animatable property) under the
// made-up name app.ui.fab.FabBackgroundHelper uses.
package app.motion;

import com.google.android.material.animation.ImageMatrixProperty;

public class IconScaleProperty extends ImageMatrixProperty {
}
