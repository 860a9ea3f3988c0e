package callbacks

/**
 * Empty callbacks R8 merged into one class, picked by kind (21 is the labelled text field's
 * default IME and focus-lost action). Every kind does nothing.
 */
class NoOpAction(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Unit
}
