// Stand-in for Material's FloatingActionButtonImplLollipop.AlwaysStatefulMaterialShapeDrawable (the button's shape
// background) under the made-up name app.ui.fab.FabBackgroundHelper uses; only the type is used.
package app.ui.fab;

import app.shared.ShapeDrawable;

public class BackgroundShapeDrawable extends ShapeDrawable {
}
