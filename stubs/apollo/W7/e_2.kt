// Stand-in for a shrunk helper class: here, Apollo Kotlin's type wrappers for compiled selections (b not-null, a list),
// and Kotlin's Result.throwOnFailure (P) for a resumed coroutine's result.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W7

object e_2 {
  class NotNull(val ofType: Any?)

  class ListOf(val ofType: Any?)

  @JvmStatic
  fun b(type: Any?): NotNull = NotNull(type)

  @JvmStatic
  fun a(type: Any?): ListOf = ListOf(type)

  /** A failed result is rethrown; from Kotlin it comes boxed in Result, from Java as the raw value. */
  @JvmStatic
  fun P(result: Any?) {
    val failure = if (result is Result<*>) result.exceptionOrNull() else (result as? Result.Failure)?.exception
    if (failure != null) throw failure
  }
}
