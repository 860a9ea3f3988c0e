// Stand-in for Apollo Kotlin's generated-code helpers under a shrunk name: name lists and the missing-field error.
package z4

import y5.e_2

object u_2 {
  @JvmStatic
  fun <T> U(vararg items: T): List<T> = items.toList()

  @JvmStatic
  fun <T> V(vararg items: T): List<T> = items.toList()

  /** listOf(array): the decompiled callers pass the elements as one array. */
  @JvmName("VArray")
  fun <T> V(items: Array<out T>): List<T> = items.toList()

  @JvmStatic
  fun W(reader: e_2, name: String): Nothing =
      throw IllegalStateException("Field '$name' is missing or null at path ${reader.path()}")

  /** Kotlin's throwIndexOverflow: an index passed Int.MAX_VALUE. */
  @JvmStatic
  fun k0(): Nothing = throw ArithmeticException("Index overflow has happened.")

  /** Compose stringResource(id) */
  @JvmStatic
  fun i0(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)

  /** Compose stringResource(id, formatArgs) */
  @JvmStatic
  fun j0(id: Int, formatArgs: Array<Any?>, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, formatArgs, composer)

  /** Compose viewModel(modelClass, owner, key, factory, extras) */
  @JvmStatic
  fun m0(modelClass: kotlin.reflect.KClass<*>, owner: Any?, key: String?, factory: Any?, extras: Any?, composer: Any?): androidx.lifecycle.ViewModel =
    androidx.compose.ui.res.StringRes.viewModel(modelClass.java as Class<androidx.lifecycle.ViewModel>, owner, key, factory, composer)

  /**
   * Compose foundation's LazyGrid(modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscroll,
   * verticalArrangement, horizontalArrangement, content) in compiled form: the items the content adds, composed in order.
   */
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun e(
      modifier: Any?, state: Any?, slots: Any?, contentPadding: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
      verticalArrangement: Any?, horizontalArrangement: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
  ) {
      val grid: @androidx.compose.runtime.Composable () -> Unit = {
          androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
              androidx.compose.foundation.lazy.grid.GridCells.Fixed(1), modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier,
              content = content as androidx.compose.foundation.lazy.grid.LazyGridScope.() -> Unit,
          )
      }
      (grid as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
  }
}
