// Stand-in for Apollo Kotlin's generated-code helpers under this package's full name: name lists and the missing-field error.
package z4

import y5.e_2

object AdapterUtils {
  fun fieldNames(vararg names: String): List<String> = names.toList()

  fun missingField(reader: e_2, name: String): Nothing = u_2.W(reader, name)
}

fun missingField(reader: e_2, name: String): Nothing = u_2.W(reader, name)
