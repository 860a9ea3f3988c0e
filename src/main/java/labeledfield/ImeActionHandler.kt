package labeledfield

/**
 * The labelled text field's keyboard action handlers, picked by kind (3 done, 4 go, 5 next, 6
 * search, 7 send). Each runs the field's IME action callback; a null callback does nothing.
 */
class ImeActionHandler(@JvmField val kind: Int, @JvmField val action: Function0<*>?) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        action?.invoke()
        return Unit
    }
}
