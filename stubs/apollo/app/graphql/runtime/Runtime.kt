// Stand-in for Apollo Kotlin's adapter API under app.graphql.runtime names: the same objects as u5's.
package app.graphql.runtime

import com.apollographql.apollo.api.asAdapter
import u5.a_2
import u5.c_2

typealias ResponseAdapter<T> = u5.ResponseAdapter<T>

typealias CustomScalarAdapters = u5.s_2

typealias FragmentData = u5.B_2

object Adapters {
  @JvmField val nullableString = com.apollographql.apollo.api.NullableStringAdapter
  @JvmField val nullableInt = com.apollographql.apollo.api.NullableIntAdapter
  @JvmField val nullableBoolean = com.apollographql.apollo.api.NullableBooleanAdapter
  @JvmField val nonNullString = com.apollographql.apollo.api.StringAdapter
  @JvmField val nonNullBoolean = com.apollographql.apollo.api.BooleanAdapter
  @JvmField val anyValue = com.apollographql.apollo.api.NullableAnyAdapter

  fun <T : Any> nullable(inner: a_2<T>): u5.ResponseAdapter<T?> = c_2.b(inner).asAdapter()

  fun <T> list(inner: a_2<T>): u5.ResponseAdapter<List<T>> = c_2.a(inner).asAdapter()

  fun <T> adapterOf(inner: a_2<T>, buffered: Boolean = false): u5.ResponseAdapter<T> = c_2.c(inner, buffered).asAdapter()
}
