// Stand-in for Apollo Kotlin's adapter API under the names app.graphql2's files use without an import
// (ResponseAdapter, Adapter, GraphqlJsonReader/Writer, JsonReader/Writer, Adapters, AdapterUtils, FragmentData):
// the same objects as u5's and com.apollographql.apollo.api's.
package app.graphql2

import y5.e_2

typealias ResponseAdapter<T> = u5.ResponseAdapter<T>

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>

typealias GraphqlJsonReader = y5.e_2

typealias GraphqlJsonWriter = y5.f_2

typealias JsonReader = y5.e_2

typealias JsonWriter = y5.f_2

typealias CustomScalarAdapters = u5.s_2

typealias Adapters = u5.Adapters

typealias FragmentData = u5.B_2

object AdapterUtils {
  fun <T> listOf(items: Array<T>): List<T> = items.toList()

  fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

  fun fieldNames(vararg names: String): List<String> = names.toList()

  fun responseNames(vararg names: String): List<String> = names.toList()

  fun missingField(reader: e_2, name: String): Nothing = z4.u_2.W(reader, name)
}
