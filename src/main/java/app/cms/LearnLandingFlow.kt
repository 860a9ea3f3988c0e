package app.cms

import app.auth2.AuthApi
import app.graphql.ScreenQuery
import com.landevo.app.network.graphql.model.LearnLandingContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Learn landing content for the Learn view model: each collection of learnLandingContent()
 * emits exactly one Result.
 */
class LearnLandingSideEffects {
    @Suppress("UNCHECKED_CAST")
    fun learnLandingContent(): Flow<Result<LearnLandingContent>> = flow {
        LearnLandingFlow(this as FlowCollector<Any?>)
    }
}

/**
 * Learn screen flow fetch function.
 *
 * FLOW:
 * 1. Refresh the session and wait for the screen query response
 * 2. Parse and emit LearnLandingContent
 */
private suspend fun LearnLandingFlow(
    stageValue: FlowCollector<Any?>,
) {
    var emitStarted = false
    try {
        // Step 1: Refresh the session; the failure callback resumes with null
        val rawContent = suspendCancellableCoroutine<Any?> { continuation ->
            AuthApi.refreshSession(
                resultHandler = FetchLearnLanding(continuation),
                onFailureHandler = ResumeOnLearnError(continuation),
            )
        }

        // Null from the failure callback casts fine; the typename check below then emits the
        // error.
        val responseData = rawContent as ScreenQuery.Data?
        val contentPageData = responseData?.screen

        // Null data and any other typename both land here, since a null typename never matches.
        if (contentPageData?.__typename != "ContentPage") {
            val errorResult = Result.failure<Any?>(
                Exception("Expected ContentPage but got ${contentPageData?.__typename}"),
            )
            emitStarted = true
            stageValue.emit(errorResult)
            return
        }

        // Step 2: Extract and parse ContentPage fields using generated models
        val contentPageFields = contentPageData.onContentPage
        // Module parsing is left to fromGraphQL; this function only guards the null field.
        if (contentPageFields != null) {
            val contentData = LearnLandingContent.fromGraphQL(
                header = contentPageFields.header,
                modules = contentPageFields.modules,
            )

            // Step 3: Emit success result
            val successResult = contentData
            emitStarted = true
            stageValue.emit(Result.success(successResult))
        } else {
            val errorResult = Result.failure<Any?>(
                Exception("No content received"),
            )
            emitStarted = true
            stageValue.emit(errorResult)
        }
    } catch (e: Exception) {
        // Handle errors
        if (emitStarted) throw e
        val errorResult = Result.failure<Any?>(e)
        // Any exception before an emission, including a failed cast, ends as one failure emission.
        stageValue.emit(errorResult)
    }
}
