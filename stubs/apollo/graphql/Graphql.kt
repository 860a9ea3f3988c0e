// Stand-in for Apollo Kotlin's compiled selections under graphql's names: a Field names its type schemaType and
// its conditions directives; the rest are the same classes as u5's.
package graphql

open class Field(
  name: String,
  schemaType: Any?,
  alias: String? = null,
  directives: List<Any?> = emptyList<Any>(),
  arguments: List<Any?> = emptyList<Any>(),
  selections: List<Any?> = emptyList<Any>()
) : u5.k(name, schemaType, alias, directives, arguments, selections)

typealias Present<V> = com.apollographql.apollo.api.Optional.Present<V>

typealias VariableNode = u5.r_2

typealias ArgumentNode = u5.j_2

typealias FragmentData = u5.B_2

object HashUtils {
  @JvmStatic
  fun buildFragment(parentSelections: List<Any?>, key: String, typeCondition: String, possibleTypes: List<Any?>, selections: List<Any?>): u5.l =
      u5.l(typeCondition, possibleTypes, selections)
}
