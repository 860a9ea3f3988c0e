// Stand-in for a shrunk Kotlin collections helper under app.adapter's name: list builders the schema classes use.
package app.adapter

object AdapterUtils {
  @JvmStatic
  fun <T> listOf(vararg items: T): List<T> = items.toList()

  @JvmStatic
  fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)
}
