// Stand-in for Apollo Kotlin's selection builders under selection's name: argument lists and inline fragments.
package selection

object SelectionBuilders {
  fun argumentList(definition: Any?, value: Any?): List<u5.j_2> = listOf(u5.j_2(definition, value))

  fun fragment(parentSelections: List<Any?>, key: String, typeCondition: String, possibleTypes: List<Any?>, selections: List<Any?>): u5.l =
      u5.l(typeCondition, possibleTypes, selections)
}
