// Stand-in for Apollo Kotlin's generated-code helpers under a shrunk name: name lists and the missing-field error.
package z4

import y5.e_2

object u_2 {
  @JvmStatic
  fun <T> U(vararg items: T): List<T> = items.toList()

  @JvmStatic
  fun <T> V(vararg items: T): List<T> = items.toList()

  @JvmStatic
  fun W(reader: e_2, name: String): Nothing =
      throw IllegalStateException("Field '$name' is missing or null at path ${reader.path()}")
}
