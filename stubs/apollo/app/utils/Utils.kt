// Stand-in for Apollo Kotlin's selection helpers under app.utils' names: a fragment nested in a selection, an
// argument list of one argument, and the non-null and list type wrappers (W7.e_2's).
package app.utils

object HashUtils {
    @JvmStatic
    fun nestedField(parentSelections: List<Any?>, key: String, typeCondition: String, possibleTypes: List<Any?>,
                    selections: List<Any?>): u5.l = u5.l(typeCondition, possibleTypes, selections)

    @JvmStatic
    fun singleArgumentList(definition: Any?, value: Any?): List<u5.j_2> = listOf(u5.j_2(definition, value))
}

object ResultKt {
    @JvmStatic
    fun nonNull(type: Any?): W7.e_2.NotNull = W7.e_2.b(type)

    @JvmStatic
    fun list(type: Any?): W7.e_2.ListOf = W7.e_2.a(type)
}
