// Stand-in for Material's ShapeAppearanceModel under the made-up name app.ui.fab.FabBackgroundHelper uses;
// only the type is used.
package app.shared;

public class ShapeAppearanceModel {
}
