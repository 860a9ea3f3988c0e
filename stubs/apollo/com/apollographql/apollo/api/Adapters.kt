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

/** Gives a shrunk adapter every name the files call it by (fromJson/toJson, read/write, e/d). */
fun <T> a_2<T>.asAdapter(): u5.ResponseAdapter<T> = this as? u5.ResponseAdapter<T> ?: object : u5.ResponseAdapter<T> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = this@asAdapter.e(reader, customScalarAdapters)

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = this@asAdapter.d(writer, customScalarAdapters, value)
}

val StringAdapter: u5.ResponseAdapter<String> = c_2.a.asAdapter()
val IntAdapter: u5.ResponseAdapter<Int> = c_2.b.asAdapter()
val BooleanAdapter: u5.ResponseAdapter<Boolean> = c_2.c.asAdapter()
val AnyAdapter: u5.ResponseAdapter<Any> = c_2.d.asAdapter()
val NullableStringAdapter: u5.ResponseAdapter<String?> = c_2.e.asAdapter()
val NullableDoubleAdapter: u5.ResponseAdapter<Double?> = c_2.f.asAdapter()
val NullableIntAdapter: u5.ResponseAdapter<Int?> = c_2.g.asAdapter()
val NullableBooleanAdapter: u5.ResponseAdapter<Boolean?> = c_2.h.asAdapter()
val NullableAnyAdapter: u5.ResponseAdapter<Any?> = c_2.i.asAdapter()

fun <T> a_2<T>.nullable(): u5.ResponseAdapter<T?> = c_2.b(this).asAdapter()

fun <T> a_2<T>.list(): u5.ResponseAdapter<List<T>> = c_2.a(this).asAdapter()

fun <T> a_2<T>.obj(buffered: Boolean = false): u5.ResponseAdapter<T> = c_2.c(this, buffered).asAdapter()

fun missingField(reader: JsonReader, name: String): Nothing = z4.u_2.W(reader, name)

fun possibleTypes(vararg typenames: String): Set<String> = U7.a_2.F(*typenames)

/**
 * path is ignored in this stub, unlike Apollo Kotlin's evaluate, which uses it with
 * deferredFragmentIdentifiers to decide whether a deferred fragment at that path has arrived.
 */
fun Set<String>.evaluate(falseVariables: Set<String>, typename: String?, deferredFragmentIdentifiers: Set<Any?>?, path: List<Any>? = null): Boolean =
    U7.a_2.k(this, falseVariables, typename, deferredFragmentIdentifiers)

