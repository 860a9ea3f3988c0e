// Stand-in for Apollo Kotlin's CustomScalarAdapters under its shrunk name: the variables that are false and the deferred fragments in force.
package u5

class s_2(
  val a: Set<String> = emptySet(),
  val b: Set<Any?>? = null
) {
  val falseVariables: Set<String> get() = a
  val deferredFragmentIdentifiers: Set<Any?>? get() = b

  companion object {
    val Empty = s_2()
  }
}
