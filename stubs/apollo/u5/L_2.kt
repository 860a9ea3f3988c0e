// Stand-in for Apollo Kotlin's Optional under its shrunk name (L_2), with Absent (J_2) and Present (K_2).
package u5

sealed class L_2<out V>

object J_2 : L_2<Nothing>() {
  val a: J_2 get() = this
}

open class K_2<V>(val a: V) : L_2<V>() {
  val value: V get() = a

  override fun equals(other: Any?): Boolean = other is K_2<*> && other.a == a

  override fun hashCode(): Int = a.hashCode()
}
