// Stand-in for Apollo Kotlin 4's Adapter API names (Apollo 2 is the served package here):
// an Adapter is also the shrunk u5.a_2, so both kinds nest in each other.
package com.apollographql.apollo.api

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import u5.a_2
import u5.c_2

typealias CustomScalarAdapters = u5.s_2

interface Adapter<T> : a_2<T> {
  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T

  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T)

  override fun e(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

  override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)
}

/** Gives the shrunk adapter its full-named face. */
fun <T> a_2<T>.asAdapter(): Adapter<T> = this as? Adapter<T> ?: object : Adapter<T> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = this@asAdapter.e(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = this@asAdapter.d(writer, customScalarAdapters, value)
}

val StringAdapter: Adapter<String> = c_2.a.asAdapter()
val IntAdapter: Adapter<Int> = c_2.b.asAdapter()
val BooleanAdapter: Adapter<Boolean> = c_2.c.asAdapter()
val AnyAdapter: Adapter<Any> = c_2.d.asAdapter()
val NullableStringAdapter: Adapter<String?> = c_2.e.asAdapter()
val NullableDoubleAdapter: Adapter<Double?> = c_2.f.asAdapter()
val NullableIntAdapter: Adapter<Int?> = c_2.g.asAdapter()
val NullableBooleanAdapter: Adapter<Boolean?> = c_2.h.asAdapter()
val NullableAnyAdapter: Adapter<Any?> = c_2.i.asAdapter()

fun <T : Any> Adapter<T>.nullable(): Adapter<T?> = c_2.b(this).asAdapter()

fun <T> Adapter<T>.list(): Adapter<List<T>> = c_2.a(this).asAdapter()

fun <T> Adapter<T>.obj(buffered: Boolean = false): Adapter<T> = c_2.c(this, buffered).asAdapter()

fun missingField(reader: JsonReader, name: String): Nothing = z4.u_2.W(reader, name)

fun possibleTypes(vararg typenames: String): Set<String> = U7.a_2.F(*typenames)

fun Set<String>.evaluate(falseVariables: Set<String>, typename: String?, deferredFragmentIdentifiers: Set<Any?>?, path: List<Any>?): Boolean =
    U7.a_2.k(this, falseVariables, typename, deferredFragmentIdentifiers)

typealias Optional<V> = u5.L_2<V>
