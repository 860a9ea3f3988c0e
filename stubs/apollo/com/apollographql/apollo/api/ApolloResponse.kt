// Stand-in for Apollo Kotlin 4's ApolloResponse (Apollo 2 holds this package here): the operation's data and the
// GraphQL errors of one answer (errors as Apollo's Error, which Apollo 2 serves under the same name).
package com.apollographql.apollo.api

class ApolloResponse<D>(
    @JvmField val operation: Any?,
    @JvmField val data: D?,
    @JvmField val errors: List<Error>?,
) {
    fun hasErrors(): Boolean = !errors.isNullOrEmpty()

    /** data under its made-up name. */
    val c: D? get() = data

    /** errors under its made-up name. */
    val d: List<Error>? get() = errors

    fun dataOrThrow(): D = data ?: throw IllegalStateException(errors?.firstOrNull()?.message ?: "The response has no data")
}
