// Stand-in for Apollo Kotlin's generated-code helpers under app.graphql.util's name.
package app.graphql.util

import y5.e_2

object AdapterUtils {
  fun responseNames(vararg names: String): List<String> = names.toList()

  fun missingField(reader: e_2, name: String): Nothing = z4.u_2.W(reader, name)
}
