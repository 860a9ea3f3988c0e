// Stand-in for Material's BorderDrawable (the button's border and shadow ring) under the made-up name
// app.ui.fab.FabBackgroundHelper uses: only its shape field and invalidateSelf are used.
package app.ui.fab;

import android.graphics.drawable.Drawable;
import app.shared.ShapeAppearanceModel;

public abstract class ShadowDrawable extends Drawable {
    public ShapeAppearanceModel shapeAppearanceModel;
}
