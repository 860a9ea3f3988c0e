// Stand-in for Apollo Kotlin's CompiledArgumentDefinition under app.graphql.arguments' name (Java calls it): an I3.F_2.
package app.graphql.arguments

open class ArgumentName(name: String) : I3.F_2(name)
