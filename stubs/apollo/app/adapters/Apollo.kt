// Stand-in for Apollo Kotlin's adapter names as app.adapters' files call them: a shrunk adapter (u5.a_2) answers to
// read/write, fromJson/toJson and fromResponse/toResponse as well as its e and d (l writes too).
package app.adapters

import y5.e_2
import y5.f_2

fun <T> u5.a_2<T>.read(reader: e_2, customScalarAdapters: u5.s_2): T = e(reader, customScalarAdapters)

fun <T> u5.a_2<T>.write(writer: f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)

fun <T> u5.a_2<T>.fromJson(reader: e_2, customScalarAdapters: u5.s_2): T = e(reader, customScalarAdapters)

fun <T> u5.a_2<T>.toJson(writer: f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)

fun <T> u5.a_2<T>.fromResponse(reader: e_2, customScalarAdapters: u5.s_2): T = e(reader, customScalarAdapters)

fun <T> u5.a_2<T>.toResponse(writer: f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)

fun <T> u5.a_2<T>.l(writer: y5.f_2, customScalarAdapters: u5.s_2, value: T) = d(writer, customScalarAdapters, value)
