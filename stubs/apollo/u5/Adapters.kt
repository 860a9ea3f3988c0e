// Stand-in for Apollo Kotlin's adapter API under the names this package's files use (u5.Adapter, ResponseAdapter,
// Adapters, StringAdapter, ...): all the same objects as com.apollographql.apollo.api's and the shrunk c_2's.
package u5

import com.apollographql.apollo.api.asAdapter
import y5.e_2
import y5.f_2

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>

typealias CustomScalarAdapters = s_2

/** An adapter whose files implement read/write; it answers to fromJson/toJson and e/d as well. */
interface ResponseAdapter<T> : com.apollographql.apollo.api.Adapter<T> {
  fun read(reader: e_2, customScalarAdapters: s_2): T

  fun write(writer: f_2, customScalarAdapters: s_2, value: T)

  override fun fromJson(reader: e_2, customScalarAdapters: s_2): T = read(reader, customScalarAdapters)

  override fun toJson(writer: f_2, customScalarAdapters: s_2, value: T) = write(writer, customScalarAdapters, value)
}

val StringAdapter = com.apollographql.apollo.api.StringAdapter
val BooleanAdapter = com.apollographql.apollo.api.BooleanAdapter
val NullableStringAdapter = com.apollographql.apollo.api.NullableStringAdapter
val NullableIntAdapter = com.apollographql.apollo.api.NullableIntAdapter
val NullableBooleanAdapter = com.apollographql.apollo.api.NullableBooleanAdapter
val NullableAnyAdapter = com.apollographql.apollo.api.NullableAnyAdapter

fun <T : Any> a_2<T>.nullable(): ResponseAdapter<T?> = c_2.b(this).asAdapter()

fun <T> a_2<T>.list(): ResponseAdapter<List<T>> = c_2.a(this).asAdapter()

/**
 * buffered has no effect here, because c_2.c ignores it; Apollo Kotlin's obj(buffered = true)
 * instead reads the whole object into a map first, so its fields can arrive in any order.
 */
fun <T> a_2<T>.obj(buffered: Boolean = false): ResponseAdapter<T> = c_2.c(this, buffered).asAdapter()

fun <T> a_2<T>.present(): c_2.PresentAdapter<T> = c_2.d(this)

typealias Optional<V> = com.apollographql.apollo.api.Optional<V>

object Adapters {
  @JvmField val StringAdapter = com.apollographql.apollo.api.StringAdapter
  @JvmField val stringAdapter = StringAdapter
  @JvmField val StringScalar = com.apollographql.apollo.api.NullableStringAdapter
  @JvmField val scalarStringAdapter = com.apollographql.apollo.api.NullableStringAdapter
  @JvmField val IntAdapter = com.apollographql.apollo.api.IntAdapter
  @JvmField val intAdapter = IntAdapter
  @JvmField val BooleanAdapter = com.apollographql.apollo.api.BooleanAdapter
  @JvmField val NullableStringAdapter = com.apollographql.apollo.api.NullableStringAdapter
  @JvmField val nullableString = NullableStringAdapter
  @JvmField val NullableIntAdapter = com.apollographql.apollo.api.NullableIntAdapter
  @JvmField val nullableInt = NullableIntAdapter
  @JvmField val nullableIntAdapter = NullableIntAdapter
  @JvmField val NullableBooleanAdapter = com.apollographql.apollo.api.NullableBooleanAdapter
  @JvmField val nullableBoolean = NullableBooleanAdapter
  @JvmField val NullableAnyAdapter = com.apollographql.apollo.api.NullableAnyAdapter
  @JvmField val anyValue = NullableAnyAdapter
  @JvmField val nonNullString = StringAdapter
  @JvmField val nonNullBoolean = BooleanAdapter
  @JvmField val g = NullableIntAdapter

  fun <T : Any> nullable(inner: a_2<T>): ResponseAdapter<T?> = c_2.b(inner).asAdapter()

  fun <T> list(inner: a_2<T>): ResponseAdapter<List<T>> = c_2.a(inner).asAdapter()

  fun <T> obj(inner: a_2<T>, isLenient: Boolean = false): ResponseAdapter<T> = c_2.c(inner, isLenient).asAdapter()

  fun <T> nonNullable(inner: a_2<T>, buffered: Boolean = false): ResponseAdapter<T> = c_2.c(inner, buffered).asAdapter()

  fun <T> adapterOf(inner: a_2<T>, buffered: Boolean = false): ResponseAdapter<T> = c_2.c(inner, buffered).asAdapter()

  fun <T> c(inner: a_2<T>, buffered: Boolean = false): ResponseAdapter<T> = c_2.c(inner, buffered).asAdapter()

  fun <T> d(inner: a_2<T>): c_2.PresentAdapter<T> = c_2.d(inner)

  fun possibleTypes(vararg typenames: String): Set<String> = U7.a_2.F(*typenames)
}
