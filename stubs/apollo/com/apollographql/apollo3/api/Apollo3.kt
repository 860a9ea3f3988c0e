// Stand-in for Apollo Kotlin 3's adapter API names: the same objects as u5's and com.apollographql.apollo.api's
// (the files pass these adapters to the shrunk-name ones, so no served package can be both).
package com.apollographql.apollo3.api

import com.apollographql.apollo.api.asAdapter
import y5.e_2
import u5.a_2
import u5.c_2

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>

typealias CustomScalarAdapters = u5.s_2

typealias Optional<V> = com.apollographql.apollo.api.Optional<V>

val StringAdapter = com.apollographql.apollo.api.StringAdapter
val NullableStringAdapter = com.apollographql.apollo.api.NullableStringAdapter
val NullableIntAdapter = com.apollographql.apollo.api.NullableIntAdapter
val NullableAnyAdapter = com.apollographql.apollo.api.NullableAnyAdapter

fun <T : Any> a_2<T>.nullable(): u5.ResponseAdapter<T?> = c_2.b(this).asAdapter()

fun <T : Any> a_2<T?>.notNull(): u5.ResponseAdapter<T> = object : u5.ResponseAdapter<T> {
  override fun read(reader: e_2, customScalarAdapters: u5.s_2): T = this@notNull.e(reader, customScalarAdapters)!!

  override fun write(writer: y5.f_2, customScalarAdapters: u5.s_2, value: T) = this@notNull.d(writer, customScalarAdapters, value)
}

fun <T> a_2<T>.list(): u5.ResponseAdapter<List<T>> = c_2.a(this).asAdapter()

fun <T> a_2<T>.obj(buffered: Boolean = false): u5.ResponseAdapter<T> = c_2.c(this, buffered).asAdapter()

fun missingField(reader: e_2, name: String): Nothing = z4.u_2.W(reader, name)

fun possibleTypes(vararg typenames: String): Set<String> = U7.a_2.F(*typenames)

/**
 * path is ignored in this stub, unlike Apollo Kotlin 3's evaluate, which uses it with
 * deferredFragmentIdentifiers to match a deferred fragment's path.
 */
fun Set<String>.evaluate(falseVariables: Set<String>, typename: String?, deferredFragmentIdentifiers: Set<Any?>?, path: List<Any>? = null): Boolean =
    U7.a_2.k(this, falseVariables, typename, deferredFragmentIdentifiers)
