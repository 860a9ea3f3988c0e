// Stand-in for Material's Shapeable (a drawable whose shape can be set) under the made-up name
// app.ui.fab.FabBackgroundHelper uses.
package app.shared;

public interface RippleShapeDrawable {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
