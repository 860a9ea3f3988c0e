// Stand-in for Apollo Kotlin's compiled schema types under app.graphql.api's names: the same classes as u5's.
package app.graphql.api

typealias ObjectType = u5.G_2

typealias InterfaceType = u5.C_2

typealias UnionType = u5.O_2

typealias ScalarType = u5.t_2

typealias Present<V> = u5.K_2<V>
