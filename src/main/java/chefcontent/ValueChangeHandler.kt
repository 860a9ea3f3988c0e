package chefcontent

/**
 * Hands a value on to a field's change callback (kind 1: the value an autofill service fills in).
 */
class ValueChangeHandler(@JvmField val kind: Int, @JvmField val onValueChange: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        onValueChange.invoke(value)
        return Unit
    }
}
