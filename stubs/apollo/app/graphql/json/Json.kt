// Stand-in for Apollo Kotlin's JsonReader and JsonWriter under app.graphql.json names: the same classes as y5.e_2 and y5.f_2.
package app.graphql.json

typealias JsonReader = y5.e_2

typealias JsonWriter = y5.f_2
