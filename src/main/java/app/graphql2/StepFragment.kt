/*
 * Fragment data describing one step, in which every property, including the position stepIndex,
 * may be null.
 */
package app.graphql2

import u5.FragmentData

data class StepFragment(
  val title: String?,
  val instruction: String?,
  val cookCycleInfo: CookCycleInfo?,
  val ingredients: List<Ingredient3?>?,
  val ingredientGroup: String?,
  val youtubeLink: YoutubeLink3?,
  val stepIndex: Int?
) : FragmentData
