// Stand-in for Apollo Kotlin's possibleTypes(...).evaluate(...) under graphql.expression's names: whether a fragment
// on the given schema types applies to an object of the given __typename.
package graphql.expression

object FragmentTypes {
  fun schemaType(vararg typenames: String): PossibleTypes = PossibleTypes(U7.a_2.F(*typenames))
}

class PossibleTypes(val typenames: Set<String>) {
  fun matches(falseVariables: Set<String>, typename: String?, deferredFragmentIdentifiers: Set<Any?>?): Boolean =
      U7.a_2.k(typenames, falseVariables, typename, deferredFragmentIdentifiers)
}
