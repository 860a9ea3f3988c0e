// Stand-in for Apollo Kotlin's CompiledArgumentDefinition under app.graphql.arguments' name: the same class as I3.F_2.
package app.graphql.arguments

typealias ArgumentName = I3.F_2
