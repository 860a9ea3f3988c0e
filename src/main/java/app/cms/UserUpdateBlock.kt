/*
 * Turns the held user into an updateSelf mutation and runs the request as a suspend block, started
 * directly on the continuation that the caller passes to invoke.
 */
package app.cms

import app.graphql.UpdateSelfMutation
import app.graphql.schema.UpdateUserInput
import com.apollographql.apollo.api.Optional
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The suspend body of UserUpdater.updateSelf: sends updateSelf with [user]'s first and last name and avatar and
 * gives the response.
 */
class UserUpdateBlock(private val user: User, private val completion: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * The second argument must be a Continuation, or the cast throws. The return is either the
     * response or COROUTINE_SUSPENDED, and in that case the response is later resumed into that
     * continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend {
            // A null first name, last name or avatar becomes Optional.Absent, so the mutation
            // input leaves that field out instead of sending an explicit null.
            io.sentry.clientreport.d_2(
                GraphQlService.client,
                UpdateSelfMutation(
                    UpdateUserInput(
                        Optional.presentIfNotNull(user.firstName),
                        Optional.presentIfNotNull(user.lastName),
                        Optional.presentIfNotNull(user.avatar),
                    )
                ),
            ).n()
        }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
