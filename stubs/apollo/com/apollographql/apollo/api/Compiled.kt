// Stand-in for Apollo Kotlin 4's compiled-selection names (Apollo 2 is the served package here): the same classes as u5's.
package com.apollographql.apollo.api

typealias CompiledField = u5.k

typealias CompiledSelection = u5.q_2

typealias CompiledFragment = u5.l
