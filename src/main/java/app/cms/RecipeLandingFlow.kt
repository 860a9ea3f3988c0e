/*
 * Loads the recipe landing screen once per collection and reports it as a single Result. The
 * request goes through AuthApi.refreshSession with two callbacks that resume the same
 * continuation. The screen must be a ContentPage. Its carousel header becomes the featured
 * section, and its modules become carousel sections or promotional banners.
 */
package app.cms

import app.auth2.AuthApi
import com.landevo.app.network.graphql.model.RecipeCarouselSection
import com.landevo.app.network.graphql.model.RecipeCarouselType
import com.landevo.app.network.graphql.model.RecipeContentItem
import com.landevo.app.network.graphql.model.RecipeFeaturedSection
import com.landevo.app.network.graphql.model.RecipeLandingContent
import com.landevo.app.network.graphql.model.RecipePromotionalBanner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class RecipeLandingFlow {
    operator fun invoke(): Flow<Result<RecipeLandingContent>> = flow {
        // Any failure while building the content is emitted as Result.failure and ends the flow.
        // CancellationException is rethrown so that cancelling the collector still cancels the
        // flow.
        val content = try {
            // Suspends until one of the callbacks resumes. ResumeOnErrorCallback resumes with
            // null, so a failed request shows up below as "Expected ContentPage but got null" and
            // not as the original error.
            val response = suspendCancellableCoroutine { c ->
                AuthApi.refreshSession(FetchRecipeLanding(c), ResumeOnErrorCallback(c))
            }
            val screen = response?.screen
            if (screen == null || screen.__typename != "ContentPage") { throw Exception("Expected ContentPage but got ${screen?.__typename}") }
            val contentPage = screen.onContentPage ?: throw Exception("No content received")
            // Featured stays null when the header is not a carousel header. Recipe items whose
            // conversion gives null are dropped.
            val featured = contentPage.header.onCarouselHeader?.let { h ->
                RecipeFeaturedSection(h.headline, h.items.mapNotNull { RecipeContentItem.fromRecipeFragment(it.recipeFragment) })
            }
            // Modules of unknown type or without a fragment are skipped.
            val sections = contentPage.modules.mapNotNull { module ->
                when (module.__typename) {
                    "ContentPageCarousel1" -> module.onContentPageCarousel1?.contentCarousel1Fragment?.let { c ->
                        RecipeCarouselSection(c.id, c.title, c.items.contentPageConnectionFragment.nodes.mapNotNull { RecipeContentItem.fromRecipeFragment(it.recipeFragment) }, c.items.contentPageConnectionFragment.pageInfo.pageInfoFragment.hasNextPage, RecipeCarouselType.CAROUSEL_ONE)
                    }
                    "ContentPageCarousel4" -> module.onContentPageCarousel4?.contentCarousel4Fragment?.let { c ->
                        RecipeCarouselSection(c.id, c.title, c.items.contentPageConnectionFragment.nodes.mapNotNull { RecipeContentItem.fromRecipeFragment(it.recipeFragment) }, c.items.contentPageConnectionFragment.pageInfo.pageInfoFragment.hasNextPage, RecipeCarouselType.CAROUSEL_FOUR)
                    }
                    "VerticalList4" -> module.onVerticalList4?.verticalList4Fragment?.let { v ->
                        RecipePromotionalBanner(v.title, v.subheader ?: "", v.backgroundImage?.assetsFragment?.url ?: "", v.link?.displayName ?: "", v.link?.url ?: "")
                    }
                    else -> null
                }
            }
            RecipeLandingContent(featured, sections)
        } catch (e: Exception) { if (e is CancellationException) throw e; emit(Result.failure(e)); return@flow }
        // Emitted outside the try so that an exception thrown by the downstream collector is not
        // caught and then followed by a second emission, a failure.
        emit(Result.success(content))
    }
}
