// Stand-in for Apollo Kotlin's compiled selections under app.graphql.model's names: a Field, an InlineFragment,
// an ArgumentNode (its definition named static, its value dynamic); the same kinds as u5's.
package app.graphql.model

open class Field(
  name: String,
  type: Any?,
  alias: String? = null,
  arguments: List<Any?> = emptyList(),
  selections: List<Any?> = emptyList()
) : u5.k(name, type, alias, emptyList(), arguments, selections)

open class InlineFragment(
  typeCondition: String,
  possibleTypes: List<Any?>,
  selections: List<Any?> = emptyList()
) : u5.l(typeCondition, possibleTypes, selections)

open class ArgumentNode(static: Any?, dynamic: Any?) : u5.j_2(static, dynamic)

typealias VariableNode = u5.r_2

typealias Present<V> = com.apollographql.apollo.api.Optional.Present<V>

typealias Selection = u5.q_2
