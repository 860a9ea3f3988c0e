// Stand-in for Jetpack Compose runtime's key(...) { } host under the made-up name holders.KeyedHolder (a plain
// renderer): render(keys, content) shows the content.
package holders

open class KeyedHolder {
    @Suppress("UNCHECKED_CAST")
    fun render(keys: Array<Any?>, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
