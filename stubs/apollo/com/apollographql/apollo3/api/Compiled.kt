// Stand-in for Apollo Kotlin 3's compiled-selection names: the same classes as u5's shrunk ones.
package com.apollographql.apollo3.api

typealias CompiledField = u5.k

typealias CompiledSelection = u5.q_2

typealias CompiledFragment = u5.l

fun Any.notNull(): W7.e_2.NotNull = W7.e_2.b(this)

fun Any.list(): W7.e_2.ListOf = W7.e_2.a(this)
