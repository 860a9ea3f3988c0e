// Stand-in for Apollo Kotlin's adapter API under the names graphql.api's callers use: the same objects as u5's.
package graphql.api

typealias ResponseAdapter<T> = com.apollographql.apollo.api.Adapter<T>

typealias CustomScalarAdapters = u5.s_2

typealias Adapters = u5.Adapters
