// Stand-in for Jetpack Compose runtime-saveable's SaveableStateHolder under the made-up name saveable.StateHolder (a
// plain renderer): provide(key, content) shows the content; nothing is saved.
package saveable

open class StateHolder {
    @Suppress("UNCHECKED_CAST")
    fun provide(key: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
