package app.cms

import app.auth2.AuthApi
import app.graphql.ScreenQuery
import app.home.HomeLandingContent
import com.landevo.app.network.graphql.model.ContentCarousel1Module
import com.landevo.app.network.graphql.model.ContentCarousel4Module
import com.landevo.app.network.graphql.model.ContentCarousel5Module
import com.landevo.app.network.graphql.model.Header
import com.landevo.app.network.graphql.model.LandingFeatureContent5Module
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Content page flow for the home landing screen.
 *
 * FLOW:
 * 1. Refresh the session and wait for the screen query response
 * 2. Parse and emit HomeLandingContent
 */
internal suspend fun ContentPageFlow(
    stageValue: FlowCollector<Any?>,
) {
    var emitStarted = false
    try {
        // Step 1: Refresh the session; the failure callback resumes with null
        val rawContent = suspendCancellableCoroutine<Any?> { continuation ->
            AuthApi.refreshSession(
                resultHandler = FetchHomeLanding(continuation),
                onFailureHandler = ResumeOnError(continuation),
            )
        }

        // A null resume from the failure callback casts fine and leaves responseData null.
        val responseData = rawContent as ScreenQuery.Data?
        val contentPageData = responseData?.screen

        // This also catches null data: a null typename never equals the literal, so a failed
        // refresh emits a failure here.
        if (contentPageData?.__typename != "ContentPage") {
            val errorResult = Result.failure<Any?>(
                Exception("Expected ContentPage but got ${contentPageData?.__typename}"),
            )
            emitStarted = true
            stageValue.emit(errorResult)
            // Return after emitting so the collector gets exactly one result per run.
            return
        }

        // Step 2: Extract and parse ContentPage fields using generated models
        val contentPageFields = contentPageData.onContentPage
        // Passing the typename check does not make onContentPage non-null; a null here emits a
        // failure, not an empty page.
        if (contentPageFields == null) {
            val errorResult = Result.failure<Any?>(
                Exception("No content received"),
            )
            emitStarted = true
            stageValue.emit(errorResult)
            return
        }

        val header = Header.fromGraphQL(contentPageFields.header)

        // Parse module groups into typed lists using generated model fromGraphQL companions
        val carousel1Modules = arrayListOf<ContentCarousel1Module>()
        val carousel4Modules = arrayListOf<ContentCarousel4Module>()
        val carousel5Modules = arrayListOf<ContentCarousel5Module>()
        val featureContent5Modules = arrayListOf<LandingFeatureContent5Module>()

        // Unknown typenames are skipped, and a null from fromGraphQL drops that module; each list
        // keeps response order.
        for (module in contentPageFields.modules) {
            when (module.__typename) {
                "ContentPageCarousel1" -> {
                    val m = ContentCarousel1Module.fromGraphQL(module)
                    if (m != null) carousel1Modules.add(m)
                }
                "ContentPageCarousel4" -> {
                    val m = ContentCarousel4Module.fromGraphQL(module)
                    if (m != null) carousel4Modules.add(m)
                }
                "ContentPageCarousel5" -> {
                    val m = ContentCarousel5Module.fromGraphQL(module)
                    if (m != null) carousel5Modules.add(m)
                }
                "LandingFeatureContent5" -> {
                    val m = LandingFeatureContent5Module.fromGraphQL(module)
                    if (m != null) featureContent5Modules.add(m)
                }
            }
        }

        // Lists may be empty; an empty modules array still emits success with only the header.
        val contentData = HomeLandingContent(
            header = header,
            carousel1Modules = carousel1Modules,
            carousel4Modules = carousel4Modules,
            carousel5Modules = carousel5Modules,
            landingFeatureContent5Modules = featureContent5Modules,
        )

        // Step 3: Emit success result
        val successResult = contentData
        emitStarted = true
        stageValue.emit(Result.success(successResult))
    } catch (e: Exception) {
        // Handle errors
        if (emitStarted) throw e
        val errorResult = Result.failure<Any?>(e)
        // Exceptions before an emission, including a failed cast, become one failure emission
        // instead of propagating to the collector.
        stageValue.emit(errorResult)
    }
}
