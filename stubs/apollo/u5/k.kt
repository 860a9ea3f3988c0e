// Stand-in for Apollo Kotlin's compiled selections under their shrunk names: q_2 a selection, k a field
// (CompiledField), l an inline fragment (CompiledFragment), j_2 an argument, r_2 a variable.
package u5

abstract class q_2

open class k(
  val name: String,
  val type: Any?,
  val alias: String? = null,
  val condition: List<Any?> = emptyList<Any>(),
  val arguments: List<Any?> = emptyList<Any>(),
  val selections: List<Any?> = emptyList<Any>()
) : q_2() {
  val responseName: String get() = alias ?: name

  class Builder(private val name: String, private val type: Any?) {
    private var alias: String? = null
    private var condition: List<Any?> = emptyList<Any>()
    private var arguments: List<Any?> = emptyList<Any>()
    private var selections: List<Any?> = emptyList<Any>()

    fun alias(alias: String?) = apply { this.alias = alias }

    fun condition(condition: List<Any?>) = apply { this.condition = condition }

    fun arguments(arguments: List<Any?>) = apply { this.arguments = arguments }

    fun selections(selections: List<Any?>) = apply { this.selections = selections }

    fun build(): k = k(name, type, alias, condition, arguments, selections)
  }
}

/**
 * Unlike Apollo Kotlin's CompiledFragment, this stub keeps no condition list and its Builder has
 * no condition(), so a fragment's skip and include conditions are dropped.
 */
open class l(
  val typeCondition: String,
  val possibleTypes: List<Any?>,
  val selections: List<Any?> = emptyList<Any>()
) : q_2() {
  class Builder(private val typeCondition: String, private val possibleTypes: List<Any?>) {
    private var selections: List<Any?> = emptyList<Any>()

    fun selections(selections: List<Any?>) = apply { this.selections = selections }

    fun build(): l = l(typeCondition, possibleTypes, selections)
  }
}

open class j_2(val definition: Any?, val value: Any?)

open class r_2(val name: String)

typealias CompiledField = k

typealias CompiledSelection = q_2

typealias CompiledFragment = l

typealias ArgumentNode = j_2
