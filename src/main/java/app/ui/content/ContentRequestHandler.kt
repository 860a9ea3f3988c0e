package app.ui.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.cms.RecipeSaveHelper
import app.content.ContentNotFoundException
import app.graphql.AddRecipeNoteMutation
import app.graphql.GetLearnContentByIdQuery
import app.graphql.ScreenQuery
import app.graphql.UpdateRecipeNoteMutation
import com.apollographql.apollo.api.ApolloResponse
import com.landevo.app.network.graphql.model.LearningContentDetail
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.util.Preferences
import io.sentry.Sentry
import timber.log.Timber

// Roles 4-18 (WorkManager's Room database code and an SQLDelight binder) are left out: the served WorkManager runs its own.
/**
 * Shared function body for several callbacks that all capture one string; [classId] selects the callback.
 */
class ContentRequestHandler : (Any?) -> Any? {
    /**
     * Chosen at construction and never changed. It picks the branch of invoke that runs, and any
     * value without its own branch falls to the last branch, which expects an ApolloResponse.
     */
    @JvmField
    val classId: Int

    /**
     * The branches for semantics and the cache timestamp use key!!, so a null key makes them throw
     * NullPointerException. The response branches only put it into messages and exceptions. The
     * last branch acts only when it is null or empty.
     */
    @JvmField
    val key: String?

    constructor(recipeSaveHelper: RecipeSaveHelper, key: String?, classId: Int) {
        this.classId = classId
        this.key = key
    }

    /**
     * target stays null here, so classId 30 must be built with the view-model constructor below,
     * or its cast of target fails.
     */
    constructor(key: String?, classId: Int) {
        this.classId = classId
        this.key = key
    }

    /** The learn details view model whose load failed (classId 30). */
    private var target: Any? = null

    /**
     * Sends classId 30 through the two-argument constructor, then stores the view model that
     * branch 30 writes its state into.
     */
    constructor(key: String?, viewModel: app.learn2.LearnDetailsViewModel) : this(key, 30) {
        target = viewModel
    }

    /**
     * The type of input depends on classId: a semantics receiver, a String, an ApolloResponse,
     * ScreenQuery.Data or a Throwable. A wrong type fails its cast with ClassCastException.
     * Side-effect branches return Unit. Mapping branches return the converted value or throw; they
     * never return null.
     */
    override fun invoke(input: Any?): Any? {
        val key = this.key
        when (classId) {
            0 -> {
                // Branches 0, 1 and 3 run the same steps: g with 0 first, then e with the key.
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, key!!)
                return Unit
            }
            1 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, key!!)
                return Unit
            }
            2 -> {
                val text = input as String
                var result = key
                // The result always starts from the unchanged key, so nothing builds up across
                // calls. If the text is blank, the longer of key and text is kept, and a
                // tie goes to text. Otherwise the text is appended. Example: key "ab", text "xyz"
                // gives "xyz" if accepted, else "abxyz".
                if (text.isBlank()) {
                    // Reached only for blank text, and key!! throws if key is null. For example,
                    // key "abc" and text "   " gives "   ", but key "abcd" keeps "abcd".
                    if (text.length >= result!!.length) {
                        result = text
                    }
                } else {
                    result = result + text
                }
                return result
            }
            3 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, key!!)
                return Unit
            }
            19 -> {
                // Branches 19, 20 and 21 run the same steps, in the reverse pattern of 0, 1 and 3:
                // e with the key first, then b.
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.e(receiver, key!!)
                a1.y_2.b(receiver)
                return Unit
            }
            20 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.e(receiver, key!!)
                a1.y_2.b(receiver)
                return Unit
            }
            21 -> {
                val receiver = input as SemanticsPropertyReceiver
                a1.y_2.e(receiver, key!!)
                a1.y_2.b(receiver)
                return Unit
            }
            22 -> {
                // Only the presence of data is checked, so a response that carries both data and
                // errors still counts as a fresh fetch. The timestamp is written and the dirty
                // flag cleared only in that case.
                if ((input as ApolloResponse<*>).data != null) {
                    Preferences.setCmsScreenLastFetch(key!!, System.currentTimeMillis())
                    Preferences.setCmsScreenDirty(key!!, false)
                    Timber.a.a("Updated CMS screen cache timestamp for: $key")
                }
                return Unit
            }
            23 -> {
                val response = input as ApolloResponse<*>
                val errors = response.errors
                val data = response.data
                val screenData: ScreenQuery.Data
                // The clean path needs both non-null data and an error list that is null or empty.
                // Anything else goes through the classification below.
                if (data != null && errors.isNullOrEmpty()) {
                    screenData = data as ScreenQuery.Data
                } else {
                    val message = errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                    val firstError = errors?.firstOrNull()
                    // The error code may sit in either of the error's two maps.
                    val code = firstError?.customAttributes?.get("code")?.toString()
                        ?: (firstError?.customAttributes?.get("extensions") as Map<*, *>?)?.get("code")?.toString()
                    // Missing data counts as not found whatever the code is. For example, data
                    // null with code "USER_ERROR" still throws ContentNotFoundException. So the
                    // partial-data path below always has data to return.
                    if (code == "NOT_FOUND" || data == null) {
                        Timber.a.j("Content not found for: $key, will fallback to web")
                        throw ContentNotFoundException(key, "Recipe or LearningContent", "NOT_FOUND")
                    }
                    // Data is present here. Any code other than NOT_FOUND or USER_ERROR, including
                    // no code at all, becomes a generic exception with the first error's message.
                    if (code != "USER_ERROR") {
                        throw Exception("GraphQL error: $message")
                    }
                    val errorCount = errors?.size ?: 0
                    Timber.a.j("USER_ERROR for $key: $errorCount error(s) - $message. Likely missing localized content. Continuing with partial data.")
                    // For USER_ERROR the errors are logged and the partial data is returned as if
                    // the query had succeeded.
                    screenData = data as ScreenQuery.Data
                }
                return screenData
            }
            24 -> {
                val response = input as ApolloResponse<*>
                // A null response, a null query result or a null fragment all reach
                // fromGraphQLFragment as null. A null result from it is turned into
                // IllegalStateException naming the key.
                val data = response.data as GetLearnContentByIdQuery.Data?
                val fragment = data?.getLearningContentById?.learningContentFragment
                val detail = LearningContentDetail.fromGraphQLFragment(fragment)
                if (detail == null) {
                    throw IllegalStateException("Failed to load learning content for ContentID: $key")
                }
                return detail
            }
            25 -> {
                val screenData = input as ScreenQuery.Data
                val screen = screenData.screen
                // Rejects a missing screen and any other typename. The exception carries the
                // typename it received, which may be null, and branch 30 turns this exception type
                // into the web fallback.
                if (screen == null || screen.__typename != "LearningContent") {
                    Timber.a.j("Expected LearningContent but got ${screen?.__typename} for: $key")
                    throw ContentNotFoundException(key, "LearningContent", screen?.__typename)
                }
                val detail = LearningContentDetail.fromScreenQuery(screen)
                if (detail == null) {
                    throw IllegalStateException("Failed to transform learning content for: $key")
                }
                return detail
            }
            26 -> {
                val response = input as ApolloResponse<*>
                val exception = response.exception
                // A transport exception is rethrown unchanged before data is read. Only the
                // null-note case below is reported to Sentry.
                if (exception != null) {
                    throw exception
                }
                val data = response.data as UpdateRecipeNoteMutation.Data?
                val note = RecipeNote.fromGraphQL(data?.updateNote?.noteFragment)
                if (note == null) {
                    val error = IllegalStateException("Failed to update recipe note: GraphQL returned null for noteId=$key")
                    Sentry.captureException(error)
                    Timber.a.f(error, "Recipe note update failed - null response")
                    throw error
                }
                return note
            }
            27 -> {
                val screenData = input as ScreenQuery.Data
                val screen = screenData.screen
                // Same check as branch 25, but it expects the Recipe typename and returns the
                // converted recipe with no null check.
                if (screen == null || screen.__typename != "Recipe") {
                    Timber.a.j("Expected Recipe but got ${screen?.__typename} for: $key")
                    throw ContentNotFoundException(key, "Recipe", screen?.__typename)
                }
                return Recipe.fromScreenQuery(screen)
            }
            28 -> {
                val response = input as ApolloResponse<*>
                val exception = response.exception
                if (exception != null) {
                    throw exception
                }
                val data = response.data as AddRecipeNoteMutation.Data?
                val fragment = data?.createNote?.noteFragment
                // A null fragment and a failed conversion both fall through to the same reported
                // error. The key here is the recipe id.
                if (fragment != null) {
                    val note = RecipeNote.fromGraphQL(fragment)
                    if (note != null) {
                        return note
                    }
                }
                val error = IllegalStateException("Failed to create recipe note: GraphQL returned null for recipeId=$key")
                Sentry.captureException(error)
                Timber.a.f(error, "Recipe note creation failed - null response")
                throw error
            }
            30 -> {
                // A content type mismatch falls back to the web page; any other failure shows the error.
                val error = input as Throwable
                // Every failure is logged first. The state value is then replaced as a whole by a
                // copy, so fields not named in copy keep their previous values.
                val state = (target as app.learn2.LearnDetailsViewModel).stateFlow
                Timber.a.f(error, "Error loading learn details for: $key")
                state.value = if (error is ContentNotFoundException) {
                    // The fallback URL is built from the exception's own key, not from this
                    // handler's key. Loading and any error text are cleared so the web view is
                    // shown instead.
                    state.value.copy(isLoading = false, error = null, shouldFallbackToWeb = true, fallbackUrl = "https://www.grillco.example/${error.key}")
                } else {
                    // Fallback fields are not reset here, so a web fallback set by an earlier
                    // failure stays set.
                    state.value.copy(isLoading = false, error = error.message ?: "Failed to load learn details")
                }
                return Unit
            }
            else -> {
                // The cast only checks the input type; nothing in the response is read. A
                // non-empty key makes this branch do nothing but return Unit.
                input as ApolloResponse<*>
                if (key.isNullOrEmpty()) {
                    Preferences.savedContentDirty = false
                    Timber.a.a("Saved content dirty flag cleared - will use cache on next request")
                }
                return Unit
            }
        }
    }
}
