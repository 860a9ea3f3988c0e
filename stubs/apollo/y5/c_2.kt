// Stand-in for Apollo Kotlin's JsonNumber under its shrunk name: a number kept as its JSON text.
package y5

class c_2(val value: String)
