// Stand-in for Apollo Kotlin's type wrappers under app.graphql.result's names.
package app.graphql.result

fun Any.nonNullType(): W7.e_2.NotNull = W7.e_2.b(this)

fun Any.listType(): W7.e_2.ListOf = W7.e_2.a(this)
