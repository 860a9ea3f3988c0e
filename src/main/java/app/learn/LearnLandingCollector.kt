/*
 * Writes each Learn landing load result into the view model's state flow by copying the current
 * LearnLandingUiState, so fields not set here, such as scrollToTopTrigger and grill padding, keep
 * their values.
 */
package app.learn

import com.landevo.app.network.graphql.model.LearnLandingContent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies loaded Learn landing content, or the failure to load it, to the screen state.
 */
internal class LearnLandingCollector(
    private val owner: LearnViewModel,
) : FlowCollector<Result<LearnLandingContent>> {
    override suspend fun emit(value: Result<LearnLandingContent>) {
        val state = owner.stateFlow
        // On success every content field is replaced and both flags are cleared; on failure only
        // isLoading and isError change, so content from an earlier load stays in the state.
        value.fold(
            onSuccess = { content ->
                state.value = (state.value as LearnLandingUiState).copy(
                    isLoading = false,
                    isError = false,
                    header = content.header,
                    featuredContent = content.featuredContent,
                    carouselSections = content.carouselSections,
                    verticalListSections = content.verticalListSections,
                    landingFeatureContent = content.landingFeatureContent,
                )
            },
            onFailure = {
                state.value = (state.value as LearnLandingUiState).copy(isLoading = false, isError = true)
            },
        )
    }
}
