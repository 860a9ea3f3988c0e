// Stand-in for Apollo Kotlin 4's response types under the names package gql gives them: ApolloResponse and Error.
package gql

typealias ApiResponse<D> = com.apollographql.apollo.api.ApolloResponse<D>

typealias GraphQlErrorItem = com.apollographql.apollo.api.Error
