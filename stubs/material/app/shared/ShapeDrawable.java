// Stand-in for Material's MaterialShapeDrawable under the made-up name app.ui.fab.FabBackgroundHelper uses: keeps
// the shape it is given.
package app.shared;

public class ShapeDrawable {
    public ShapeAppearanceModel shapeAppearanceModel;

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
    }
}
