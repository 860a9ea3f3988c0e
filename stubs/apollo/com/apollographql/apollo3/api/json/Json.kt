// Stand-in for Apollo Kotlin 3's JsonReader and JsonWriter: the same classes as y5.e_2 and y5.f_2 (one Apollo Kotlin runtime for all its names).
package com.apollographql.apollo3.api.json

typealias JsonReader = y5.e_2

typealias JsonWriter = y5.f_2
