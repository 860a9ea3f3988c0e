// Stand-in for Material 3 (a plain renderer): a surface holding state, in compiled form; it shows its content.
package material

class SurfaceState

object MaterialComposables {
    @JvmStatic fun stateContainer(state: SurfaceState, modifier: Any?, content: (Any?, Any?) -> Any?, composer: Any?, changed: Int) {
        content(composer, 0)
    }
}
