/*
 * Turns an author-details GraphQL response into the chef screen's UI state, and records load
 * failures in that same state. The loader walks the content components three times: once for the
 * bio, once to flatten every carousel item into list rows, and once for the page heading. Follow
 * status comes from the locally stored user, not from the response. Both classes copy the current
 * uiState value, so any fields they do not set keep their old values.
 */
package app.chef

import app.chef.model.ChefInfo
import app.graphql.AuthorDetailsQuery
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.util.Preferences
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Applies the loaded author details to the chef profile state.
 */
class ChefProfileLoader(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val viewModel: ChefViewModel
) : (AuthorDetailsQuery.Data) -> Unit {

    override fun invoke(data: AuthorDetailsQuery.Data) {
        val authorData = data.getRecipeAuthor

        // A missing author ends loading with an error and leaves the chef, content and follow
        // fields as they were.
        if (authorData == null) {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    isLoading = false,
                    error = "Chef not found"
                )
            return
        }

        // Parse chef info
        val chefInfo = ChefInfo.fromGraphQL(authorData)

        // Extract bio from the first text component that has markdown
        val bio =
            authorData.contentComponents.orEmpty()
                .firstNotNullOfOrNull { component ->
                    if (component.__typename == "TextComponent") {
                        // A TextComponent with a null onTextComponent or null markdown yields
                        // null, so the search moves on to the next component; if none match, the
                        // bio is empty.
                        component.onTextComponent?.markdownText
                    } else {
                        null
                    }
                } ?: ""

        // Collect recipes and learning content from the carousels, in item order
        val content = ArrayList<VerticalListData>()
        // Each carousel overwrites this value, so it ends up holding the last carousel's title,
        // whereas pageTitle takes the first one.
        var contentTitle = ""
        for (component in authorData.contentComponents.orEmpty()) {
            if (component.__typename != "ContentPageCarousel4") {
                continue
            }
            // A component typed as a carousel but lacking the carousel fragment is skipped.
            val carousel = component.onContentPageCarousel4 ?: continue
            val fragment = carousel.contentCarousel4Fragment
            contentTitle = fragment.title
            // An item that has both a recipe and a learning-content fragment yields two rows, with
            // the recipe first.
            for (item in fragment.items.contentPageConnectionFragment.nodes) {
                val recipeFragment = item.recipeFragment
                if (recipeFragment != null) {
                    val title = recipeFragment.recipeMetaSection?.recipeMetaFragment?.title ?: ""
                    // Only the first asset's URL is used; a missing or empty asset list, or a null
                    // URL, gives an empty string.
                    val imageLink = recipeFragment.assets?.getOrNull(0)?.assetsFragment?.url ?: ""
                    val duration =
                        recipeFragment.recipeMetaSection?.let { meta ->
                            val fields = meta.recipeMetaFragment
                            // Missing times count as zero, so prep 10 and cook null gives "10
                            // min". A total of 0 or less, or no meta section, gives an empty
                            // string.
                            val totalMinutes = (fields.prepTime ?: 0) + (fields.cookTime ?: 0)
                            if (totalMinutes > 0) "$totalMinutes min" else ""
                        } ?: ""
                    // The title fills two argument positions, and the typename tag marks this row
                    // as a recipe.
                    content.add(
                        VerticalListData(
                            recipeFragment.id,
                            title,
                            duration,
                            "",
                            imageLink,
                            title,
                            false,
                            typename = "Recipe"
                        )
                    )
                }
                val guideFragment = item.learningContentBasicFragment
                if (guideFragment != null) {
                    val title = guideFragment.title ?: ""
                    // Uses the image of the first header asset; any null step along the chain
                    // gives an empty URL.
                    val imageLink = guideFragment.headerAsset?.getOrNull(0)?.image?.assetsFragment?.url ?: ""
                    content.add(
                        VerticalListData(
                            guideFragment.learningContentId,
                            title,
                            "",
                            "",
                            imageLink,
                            title,
                            false,
                            typename = "LearningContent"
                        )
                    )
                }
            }
        }

        // Heading of the first carousel
        val authorGuideTitle =
            authorData.contentComponents.orEmpty()
                .firstOrNull { it.__typename == "ContentPageCarousel4" && it.onContentPageCarousel4 != null }
                ?.onContentPageCarousel4
                ?.contentCarousel4Fragment
                ?.title

        // Check if current user follows this chef
        val isFollowing = Preferences.user.authorsFollowing.any { it.id == chefInfo.id }

        // Update UI state
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                isLoading = false,
                chef = chefInfo,
                content = content,
                contentTitle = contentTitle,
                chefBio = bio,
                error = null,
                isFollowing = isFollowing,
                isRefreshing = false,
                pageTitle = authorGuideTitle
            )
    }
}

/**
 * Reports a failure to load the chef profile.
 */
class ChefProfileErrorHandler(
    private val viewModel: ChefViewModel
) : (Throwable) -> Unit {

    /**
     * Only loading and the message change here, so a previously loaded chef and its content stay
     * in the state.
     */
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error loading chef profile")
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                isLoading = false,
                error = "Failed to load chef profile"
            )
    }
}
