/*
 * Builds the learn landing screen model from one screen query. The header and the module list are
 * each handed to the section parsers, and the results are bundled into a Parcelable data class so
 * the screen can pass it between Android components.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearnLandingContent(
    val header: Header?,
    val featuredContent: LearnFeaturedContent?,
    val carouselSections: List<LearnCarouselSection>,
    val verticalListSections: List<LearnVerticalListSection>,
    val landingFeatureContent: LearnLandingFeatureContent?,
) : Parcelable {
    companion object {
        fun fromGraphQL(
            header: ScreenQuery.Header?,
            modules: List<ScreenQuery.Module>,
        ): LearnLandingContent {
            val headerModel = Header.fromGraphQL(header)
            // The featured content is read from the same query header as the header model, not
            // from the modules.
            val featuredContentModel = LearnFeaturedContent.fromGraphQL(header)
            val carouselSections = LearnCarouselSection.fromGraphQLModules(modules)
            val verticalListSections = LearnVerticalListSection.fromGraphQLModules(modules)
            val landingFeatureContent = LearnLandingFeatureContent.fromGraphQLModules(modules)

            return LearnLandingContent(
                header = headerModel,
                featuredContent = featuredContentModel,
                carouselSections = carouselSections,
                verticalListSections = verticalListSections,
                landingFeatureContent = landingFeatureContent,
            )
        }
    }
}
