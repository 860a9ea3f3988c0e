// Stand-in for Apollo Kotlin 4's Optional (Apollo 2 is the served package here): a value given (Present) or not (Absent).
package com.apollographql.apollo.api

abstract class Optional<out V> {
  open class Present<V>(val a: V) : Optional<V>() {
    val value: V get() = a

    override fun equals(other: Any?): Boolean = other is Present<*> && other.a == a

    override fun hashCode(): Int = a.hashCode()
  }

  object Absent : Optional<Nothing>() {
    val a: Absent get() = this
  }

  companion object {
    fun <V> presentIfNotNull(value: V?): Optional<V> = if (value == null) Absent else Present(value)
  }
}
