package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql2.LearningContentBasicFragment
import app.graphql2.LearningContentFragment
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

/**
 * Represents a detailed learning content.
 *
 * @property id The unique learning content identifier.
 * @property title The title of the learning content.
 * @property publicationDate The publication date of the content.
 * @property articleType The type of the article.
 * @property isPremiumContent Indicates whether the content is premium or not.
 * @property headerAssets List of header assets associated with the content.
 * @property featuredContent Indicates whether the content is featured or not.
 * @property articleModules List of article modules that comprise the content.
 * @property categories Categories associated with the content.
 * @property contentCarousels List of content carousels associated with the content.
 *
 * @constructor Constructs a new LearningContentDetail instance.
 */
@Parcelize
data class LearningContentDetail(
  val id: String,
  val title: String,
  val isPremiumContent: Boolean,
  val publicationDate: String?,
  val articleType: String?,
  val headerAssets: List<HeaderAsset>,
  val featuredContent: Boolean,
  val articleModules: List<Article>,
  val categories: String?,
  val contentCarousels: List<ContentCarousel>,
) : Parcelable {
  companion object {
    /**
     * Converts ScreenQuery.Screen to a LearningContentDetail instance.
     *
     * @param screen The ScreenQuery.Screen instance to be converted.
     * @return A LearningContentDetail instance or null if the screen is not a learning content screen.
     */
    fun fromScreenQuery(screen: ScreenQuery.Screen?): LearningContentDetail? {
      // Returns null when the screen has no learning-content data or no learning-content fragment.
      return screen?.onLearningContent?.learningContentFragment?.let {
        fromGraphQLFragment(it)
      }
    }

    /**
     * Converts LearningContentFragment to a LearningContentDetail instance.
     *
     * @param fragment the LearningContentFragment instance to be converted.
     * @return A LearningContentDetail instance, or null if the fragment is null.
     */
    fun fromGraphQLFragment(
      fragment: LearningContentFragment?,
    ): LearningContentDetail? {
      // The fields are mapped the same way as in fromBasicFragment, so a change to one mapping
      // likely belongs in both.
      return fragment?.let {
        val basicFragment = fragment.learningContentBasicFragment
        // Missing values fall back to defaults instead of failing. A null title becomes an empty
        // string and a null featuredContent becomes false. Null article-module or carousel lists
        // become empty lists. Entries that cannot be mapped are skipped, so two modules where one
        // is unmappable give one article.
        LearningContentDetail(
          id = basicFragment.learningContentId,
          title = basicFragment.title.orEmpty(),
          isPremiumContent = fragment.learningContentBasicFragment.isPremiumContent,
          publicationDate = basicFragment.publicationDate.toString(),
          articleType = basicFragment.articleType,
          headerAssets = HeaderAsset.fromGraphQlFragment(basicFragment.headerAsset),
          featuredContent = basicFragment.featuredContent == true,
          articleModules = basicFragment.articleModules?.mapNotNull { module ->
            Article.fromGqlFragment(
              module?.articleModuleFragment,
            )
          } ?: emptyList(),
          categories = basicFragment.type?.categories?.filterNotNull()?.joinToString(),
          contentCarousels = fragment.contentCarousels?.mapNotNull { carousel ->
            ContentCarousel.fromGraphQLFragment(carousel)
          } ?: emptyList(),
        )
      }
    }

    /**
     * Converts LearningContentBasicFragment to a LearningContentDetail instance.
     *
     * @param basicFragment The LearningContentBasicFragment instance to be converted.
     * @return A LearningContentDetail instance, or null if the fragment is null.
     */
    fun fromBasicFragment(
      basicFragment: LearningContentBasicFragment?,
    ): LearningContentDetail? {
      return basicFragment?.let {
        // A basic fragment carries no carousels, so contentCarousels is always empty here.
        // Anything else that needs carousels has to come through fromGraphQLFragment.
        LearningContentDetail(
          id = basicFragment.learningContentId,
          title = basicFragment.title.orEmpty(),
          isPremiumContent = basicFragment.isPremiumContent,
          publicationDate = basicFragment.publicationDate.toString(),
          articleType = basicFragment.articleType,
          headerAssets = HeaderAsset.fromGraphQlFragment(basicFragment.headerAsset),
          featuredContent = basicFragment.featuredContent == true,
          articleModules = basicFragment.articleModules?.mapNotNull { module ->
            Article.fromGqlFragment(
              module?.articleModuleFragment,
            )
          } ?: emptyList(),
          categories = basicFragment.type?.categories?.filterNotNull()?.joinToString(),
          contentCarousels = emptyList(),
        )
      }
    }
  }
}
