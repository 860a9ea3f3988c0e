// Stand-in for Apollo Kotlin's boolean-expression helpers under a shrunk name: possible types and whether a fragment applies;
// also Kotlin's ListBuilder.build (f), which R8 merged into the same short class.
package U7

object a_2 {
  fun F(vararg typenames: String): Set<String> = typenames.toSet()

  fun k(possibleTypes: Set<String>, falseVariables: Set<String>, typename: String?, deferredFragmentIdentifiers: Set<Any?>?): Boolean =
      typename == null || possibleTypes.isEmpty() || typename in possibleTypes

  /** Kotlin's ListBuilder.build under this short name: the filled builder as a read-only list. */
  fun f(builder: MutableList<*>): List<*> = builder
}
