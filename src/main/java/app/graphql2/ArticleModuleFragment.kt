/*
 * Holds one article module's optional text, image, heading, quote and video parts.
 */
package app.graphql2

import u5.B_2

data class ArticleModuleFragment(
  val markdownText: String?,
  val image: ImageData2?,
  val headerText: String?,
  val pullQuote: String?,
  val youtubeVideo: YoutubeVideo?,
) : B_2
