// Stand-in for Apollo Kotlin's compiled selections under their shrunk names: q_2 a selection, k a field
// (CompiledField), l an inline fragment (CompiledFragment), j_2 an argument, r_2 a variable.
package u5

abstract class q_2

open class k(
  val name: String,
  val type: Any?,
  val alias: String? = null,
  val condition: List<*> = emptyList<Any>(),
  val arguments: List<*> = emptyList<Any>(),
  val selections: List<*> = emptyList<Any>()
) : q_2() {
  val responseName: String get() = alias ?: name
}

open class l(
  val typeCondition: String,
  val possibleTypes: List<*>,
  val selections: List<*> = emptyList<Any>()
) : q_2()

class j_2(val definition: Any?, val value: Any?)

class r_2(val name: String)

typealias CompiledField = k

typealias CompiledSelection = q_2

typealias CompiledFragment = l

typealias ArgumentNode = j_2
