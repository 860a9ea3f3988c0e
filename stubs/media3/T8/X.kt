// Stand-in for Guava's ImmutableList under its made-up name X (T8 holds Guava's collections): an unmodifiable list.
package T8

open class X<E>(private val items: List<E> = emptyList()) : List<E> by items
