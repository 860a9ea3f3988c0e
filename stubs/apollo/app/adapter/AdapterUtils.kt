// Stand-in for a shrunk Kotlin collections helper under app.adapter's name: list builders the schema classes use.
package app.adapter

object AdapterUtils {
  @JvmStatic
  fun <T> listOf(vararg items: T): List<T> = items.toList()

  @JvmStatic
  fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

  /** Material's MotionUtils.resolveThemeDuration (R8 merged it here): Material 1.4.0 has no motion theme attributes, so the fallback. */
  @JvmStatic
  fun resolveDuration(context: android.content.Context, attr: Int, defaultDuration: Int): Int = defaultDuration

  /** Material's MotionUtils.resolveThemeInterpolator (R8 merged it here): the fallback, as resolveDuration. */
  @JvmStatic
  fun resolveInterpolator(context: android.content.Context, attr: Int, defaultInterpolator: android.animation.TimeInterpolator): android.animation.TimeInterpolator = defaultInterpolator
}
