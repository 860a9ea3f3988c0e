// Stand-in for Apollo Kotlin 4's JsonReader and JsonWriter names (Apollo 2 is the served package here):
// the same reader and writer as the shrunk y5.e_2 and y5.f_2.
package com.apollographql.apollo.api.json

typealias JsonReader = y5.e_2

typealias JsonWriter = y5.f_2
