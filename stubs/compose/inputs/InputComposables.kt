// Stand-in for Jetpack Compose material3's text field decoration box under the made-up name inputs.InputComposables
// (a plain renderer): the decorated content is shown as it is.
package inputs

object InputComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Decorated(state: material.InputState?, value: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
