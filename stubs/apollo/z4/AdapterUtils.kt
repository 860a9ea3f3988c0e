// Stand-in for Apollo Kotlin's generated-code helpers under this package's full name: name lists and the missing-field error.
package z4

import y5.e_2

object AdapterUtils {
  fun fieldNames(vararg names: String): List<String> = names.toList()

  fun missingField(reader: e_2, name: String): Nothing = u_2.W(reader, name)

  /** Compose stringResource(id) */
  @JvmStatic
  fun stringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)

  @JvmStatic
  fun getString(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)
}

fun missingField(reader: e_2, name: String): Nothing = u_2.W(reader, name)
