// Stand-in for Jetpack Compose material3 internals under the made-up names material.MaterialComponents (a layout that
// shows its content), MaterialState (its state) and InputState (a text field's decoration state); a plain renderer.
package material

open class MaterialState

open class InputState

object MaterialComponents {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Layout(state: MaterialState?, modifier: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
