// Stand-in for a shrunk helper class: here, Apollo Kotlin's type wrappers for compiled selections (b not-null, a list).
package W7

object e_2 {
  class NotNull(val ofType: Any?)

  class ListOf(val ofType: Any?)

  @JvmStatic
  fun b(type: Any?): NotNull = NotNull(type)

  @JvmStatic
  fun a(type: Any?): ListOf = ListOf(type)
}
