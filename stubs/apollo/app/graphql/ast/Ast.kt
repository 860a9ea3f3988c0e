// Stand-in for Apollo Kotlin's compiled selections under app.graphql.ast's names (Java calls them, so they are
// classes): an inline fragment (CompiledFragment), an argument and a variable, the same classes as u5's.
package app.graphql.ast

open class InlineFragment(typeCondition: String, possibleTypes: List<Any?>, selections: List<Any?>) :
    u5.l(typeCondition, possibleTypes, selections)

open class ArgumentNode(definition: Any?, value: Any?) : u5.j_2(definition, value)

open class VariableNode(name: String) : u5.r_2(name)
