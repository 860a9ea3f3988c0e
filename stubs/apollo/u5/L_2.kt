// Stand-in for Apollo Kotlin's Optional under its shrunk names (L_2, Absent J_2, Present K_2): the same classes
// as com.apollographql.apollo.api.Optional.
package u5

typealias L_2<V> = com.apollographql.apollo.api.Optional<V>

typealias J_2 = com.apollographql.apollo.api.Optional.Absent

typealias K_2<V> = com.apollographql.apollo.api.Optional.Present<V>
