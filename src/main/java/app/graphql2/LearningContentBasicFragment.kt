/*
 * Summary of a learning content item with a required type name, id and premium flag, and
 * everything else optional.
 */
package app.graphql2

import u5.B_2

data class LearningContentBasicFragment(
  val typename: String,
  val learningContentId: String,
  val title: String?,
  val isPremiumContent: Boolean,
  val publicationDate: Any?,
  val articleType: String?,
  val headerAsset: List<HeaderAssetData?>?,
  val featuredContent: Boolean?,
  val articleModules: List<ArticleModule?>?,
  val type: ContentType?,
) : B_2 {
  /**
   * Labels typename as __typename and learningContentId as id in the printed text.
   */
  override fun toString() =
      "LearningContentBasicFragment(__typename=$typename, id=$learningContentId, title=$title, isPremiumContent=$isPremiumContent, publicationDate=$publicationDate, articleType=$articleType, headerAsset=$headerAsset, featuredContent=$featuredContent, articleModules=$articleModules, type=$type)"
}
