// Stand-in for Sentry (Apollo 2 integration): passes each GraphQL operation on and leaves a
// breadcrumb with the operation's name; sends nothing.
package io.sentry.apollo

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import io.sentry.Sentry
import java.util.concurrent.Executor

class SentryApolloInterceptor : ApolloInterceptor {
    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        Sentry.addBreadcrumb("graphql " + request.operation.name().name())
        chain.proceedAsync(request, dispatcher, callBack)
    }

    override fun dispose() {}
}
