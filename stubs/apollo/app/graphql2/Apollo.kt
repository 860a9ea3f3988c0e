// Stand-in for Apollo Kotlin's adapter API under the names app.graphql2's files use without an import
// (ResponseAdapter, Adapter, GraphqlJsonReader/Writer, JsonReader/Writer, Adapters, AdapterUtils, FragmentData):
// the same objects as u5's and com.apollographql.apollo.api's. A shrunk adapter (u5.a_2) answers to every name the
// files call it by: read/write, fromJson/toJson, fromResponse/toResponse are its e and d (l writes too).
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

fun <T> u5.a_2<T>.read(reader: e_2, customScalarAdapters: u5.s_2): T = e(reader, customScalarAdapters)

fun <T> u5.a_2<T>.write(writer: y5.f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)

fun <T> u5.a_2<T>.fromJson(reader: e_2, customScalarAdapters: u5.s_2): T = e(reader, customScalarAdapters)

fun <T> u5.a_2<T>.toJson(writer: y5.f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)

fun <T> u5.a_2<T>.fromResponse(reader: e_2, customScalarAdapters: u5.s_2): T = e(reader, customScalarAdapters)

fun <T> u5.a_2<T>.toResponse(writer: y5.f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)

fun <T> u5.a_2<T>.l(writer: y5.f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)

fun missingField(reader: e_2, name: String): Nothing = z4.u_2.W(reader, name)

/** Apollo Kotlin's possibleTypes(...) and evaluate(...): whether a fragment applies to an object of a __typename. */
object FragmentTypes {
  fun possibleTypes(vararg typenames: String): Set<String> = U7.a_2.F(*typenames)

  fun matches(possibleTypes: Set<String>, falseVariables: Set<String>, typename: String?, deferredFragmentIdentifiers: Set<Any?>?): Boolean =
      U7.a_2.k(possibleTypes, falseVariables, typename, deferredFragmentIdentifiers)
}
