/*
 * Pairs a required __typename with two fragments, either of which may be null.
 */
package app.graphql2

data class Node3(
  val __typename: String,
  val recipeFragment: RecipeFragment?,
  val learningContentBasicFragment: LearningContentBasicFragment?,
) {
  /**
   * Prints under the name Node.
   */
  override fun toString(): String =
    "Node(__typename=$__typename, recipeFragment=$recipeFragment, learningContentBasicFragment=$learningContentBasicFragment)"
}
