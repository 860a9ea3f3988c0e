/*
 * Combines a type name, an optional list of ContentCarousel2 entries and a required basic fragment
 * into one value that implements u5.B_2; equality and hashing cover all three.
 */
package app.graphql2

class LearningContentFragment(

  val typename: String,

  val contentCarousels: List<ContentCarousel2>?,

  val learningContentBasicFragment: LearningContentBasicFragment,

) : u5.B_2 {

  override fun toString(): String = "LearningContentFragment(__typename=$typename, contentCarousels=$contentCarousels, learningContentBasicFragment=$learningContentBasicFragment)"

  /**
   * A null carousel list adds 0 and an empty one adds 1 before the next multiply, so the two give
   * different hashes.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (contentCarousels?.hashCode() ?: 0)
    result = 31 * result + learningContentBasicFragment.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LearningContentFragment) return false
    if (typename != other.typename) return false
    if (contentCarousels != other.contentCarousels) return false
    if (learningContentBasicFragment != other.learningContentBasicFragment) return false
    return true
  }
}
