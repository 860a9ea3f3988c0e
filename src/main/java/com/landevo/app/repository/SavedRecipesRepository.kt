package com.landevo.app.repository

import android.annotation.SuppressLint

import app.auth2.AuthApi
import cache.CachePolicy
import com.landevo.app.network.graphql.model.SavedContentResponse
import com.landevo.app.util.Preferences
import app.cms.cmsRequest
import app.graphql.GetSelfSavedContentQuery
import app.ui.content.ContentRequestHandler
import com.apollographql.apollo.api.ApolloResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

/**
 * Repository for managing saved recipe operations
 */
class SavedRecipesRepository() {

    /**
     * Loads a page of saved recipes, starting with the first page when [nextToken] is null
     */
    @SuppressLint("CheckResult")
    fun loadSavedRecipes(nextToken: String? = null): Flow<Result<SavedRecipesPage>> = flow {
        // Each collection emits exactly one Result and then completes. The block runs on
        // Dispatchers.IO because of flowOn, while the Rx result is observed on the main thread.
        var emitStarted = false
        try {

            // Check if cache has expired (5 days) and mark dirty if needed
            // Only do this check on initial load (no nextToken)
            if (nextToken == null) {
                val currentTime = System.currentTimeMillis()
                val lastFetch = Preferences.savedRecipesLastFetch

                // 5 days in milliseconds: 5 * 24 * 60 * 60 * 1000 = 432,000,000
                val fiveDaysInMillis = 432_000_000L

                // Age is measured from the last successful first-page load. For example,
                // 432,000,001 ms after that load the dirty flag is set, which makes the first-page
                // request below use NetworkFirst.
                if (currentTime - lastFetch > fiveDaysInMillis) {
                    Timber.a.a("Saved recipes cache expired (>5 days), marking dirty")
                    Preferences.savedContentDirty = true
                }
            }

            Timber.a.a("Fetching saved recipes from API (nextToken: ${nextToken ?: "initial"})")

            // This suspends until refreshSession answers. A fetch error or an unauthorized session
            // resumes with an exception, so either one yields Result.failure.
            val response = suspendCancellableCoroutine<SavedContentResponse?> { continuation ->
                AuthApi.refreshSession(
                    resultHandler = {
                        val token = nextToken ?: ""
                        // Use NetworkFirst on the first page when saved content is dirty to get fresh data
                        // Otherwise use CacheFirst for speed
                        val isDirty = Preferences.savedContentDirty
                        val policy = if (isDirty && token.isEmpty()) {
                            // NetworkFirst needs both the dirty flag and an empty token, so later
                            // pages always read CacheFirst.
                            Timber.a.g("getSelfSavedContent - Using NetworkFirst (dirty flag set)")
                            CachePolicy.NetworkFirst
                        } else {
                            Timber.a.g("getSelfSavedContent - Using CacheFirst")
                            CachePolicy.CacheFirst
                        }

                        val disposable = io.sentry.config.a_2.D {
                            cmsRequest(token,
                            policy
                        ) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { contentRequestHandler ->
                                // The first page's answer clears the dirty flag.
                                ContentRequestHandler(token, 29)(contentRequestHandler)
                                contentRequestHandler as ApolloResponse<GetSelfSavedContentQuery.Data>
                            }
                            .map { contentRequestHandler ->
                                contentRequestHandler.data?.getSelf?.savedContent?.let { SavedContentResponse.map(it) } ?: SavedContentResponse()
                            }
                            .subscribe(
                                { savedContentResponse: SavedContentResponse? ->
                                    continuation.resume(savedContentResponse)
                                },
                                { throwable: Throwable? ->
                                    Timber.a.f(throwable, "Failed to fetch saved recipes")
                                    continuation.resumeWithException(
                                        throwable ?: IllegalStateException("Failed to fetch saved recipes")
                                    )
                                }
                            )
                        continuation.invokeOnCancellation { disposable.dispose() }
                    },
                    onFailureHandler = {
                        Timber.a.j("User not authenticated for saved recipes")
                        continuation.resumeWithException(
                            IllegalStateException("User not authenticated for saved recipes")
                        )
                    }
                )
            }

            // Extract recipes from the saved content items
            val recipes = response?.items?.map { it.recipe } ?: emptyList()
            val responseNextToken = response?.nextToken
            // A null or an empty next token both mean no further pages.
            val hasMore = !responseNextToken.isNullOrEmpty()

            // Record the fetch timestamp after a successful initial load
            if (nextToken == null && response != null) {
                // A non-null response is required, so a failed or unauthorized first load does not
                // restart the five-day window.
                Preferences.savedRecipesLastFetch = System.currentTimeMillis()
                Timber.a.a("Updated saved recipes last fetch timestamp")
            }

            Timber.a.a("Emitting saved recipes page: ${recipes.size} recipes, hasMore: $hasMore")

            // Emit the result
            val page = SavedRecipesPage(
                recipes = recipes,
                nextToken = responseNextToken,
                hasMore = hasMore
            )
            emitStarted = true
            emit(Result.success(page))
        } catch (error: Exception) {
            if (emitStarted) throw error
            Timber.a.f(error, "Error loading saved recipes")
            // Only exceptions thrown inside this block reach here, including network and auth
            // failures resumed above.
            emit(Result.failure(error))
        }
    }.flowOn(Dispatchers.IO)
}
