// Stand-in for Apollo Kotlin 4's ApolloResponse and GraphQL Error under their made-up names e_2 and w_2.
package u5

typealias e_2 = com.apollographql.apollo.api.ApolloResponse<*>

typealias w_2 = com.apollographql.apollo.api.Error
