// Stand-in for Apollo Kotlin's compiled schema types under app.graphql.api's full names (Java calls them, so they
// are classes); the shrunk-name u5 classes of the same kind extend them.
package app.graphql.api

open class ObjectType(val name: String)

open class InterfaceType(val name: String)

open class UnionType(val name: String)

open class ScalarType(val name: String)

open class Present<V>(value: V) : com.apollographql.apollo.api.Optional.Present<V>(value)
