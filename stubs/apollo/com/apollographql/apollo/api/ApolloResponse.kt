// Stand-in for Apollo Kotlin 4's ApolloResponse (Apollo 2 holds this package here): the operation's data and the
// GraphQL errors of one answer (errors as Apollo's Error, which Apollo 2 serves under the same name).
package com.apollographql.apollo.api

import com.apollographql.apollo.exception.ApolloException

class ApolloResponse<D>(
    @JvmField val operation: Any?,
    @JvmField val data: D?,
    @JvmField val errors: List<Error>?,
    /** The failure that kept the answer from coming (Apollo 4's transport exception), or null. */
    @JvmField val exception: ApolloException? = null,
) {
    fun hasErrors(): Boolean = !errors.isNullOrEmpty()

    /** data under its made-up name. */
    val c: D? get() = data

    /** errors under its made-up name. */
    val d: List<Error>? get() = errors

    /** exception under its made-up name. */
    val e: ApolloException? get() = exception

    fun dataOrThrow(): D = data ?: throw IllegalStateException(errors?.firstOrNull()?.message ?: "The response has no data")
}
