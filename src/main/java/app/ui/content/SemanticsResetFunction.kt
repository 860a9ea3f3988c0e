package app.ui.content

/**
 * IconMessage's icon semantics block (one shared instance): it sets nothing more, as the icon's content
 * description already labels it.
 */
class SemanticsResetFunction : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit

    companion object {
        @JvmField val instance = SemanticsResetFunction()
    }
}
