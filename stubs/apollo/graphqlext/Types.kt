// Stand-in for Apollo Kotlin's type wrappers under graphqlext's names.
package graphqlext

fun nonNull(type: Any?): W7.e_2.NotNull = W7.e_2.b(type)

fun Any.listType(): W7.e_2.ListOf = W7.e_2.a(this)
