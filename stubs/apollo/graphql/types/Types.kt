// Stand-in for Apollo Kotlin's not-null type wrapper under graphql.types' name.
package graphql.types

fun notNull(type: Any?): W7.e_2.NotNull = W7.e_2.b(type)

fun list(type: Any?): W7.e_2.ListOf = W7.e_2.a(type)
