// Stand-in for Apollo Kotlin's CompiledArgumentDefinition under its shrunk name: the name of a field argument.
package I3

open class F_2(val name: String)
