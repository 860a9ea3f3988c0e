// Stand-in for Apollo Kotlin's CompiledField under its shrunk name: a field of the compiled selection tree.
package u5

class k(
  val name: String,
  val type: Any?,
  val alias: String? = null,
  val condition: List<Any?> = emptyList(),
  val arguments: List<Any?> = emptyList(),
  val selections: List<Any?> = emptyList()
)
