/*
 * Holds a carousel entry as a type name plus two optional fragment objects, with value equality
 * and hashing over all three properties.
 */
package app.graphql2

class ContentCarousel2(

  val typename: String,

  val contentCarousel1Fragment: ContentCarouselFragment?,

  val contentCarousel4Fragment: ContentCarouselFragment2?,

) {

  override fun toString(): String = "ContentCarousel(__typename=$typename, contentCarousel4Fragment=$contentCarousel4Fragment, contentCarousel1Fragment=$contentCarousel1Fragment)"

  /**
   * With both fragments null, the result is 961 times the typename hash, because each null step
   * multiplies by 31 and adds 0.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (contentCarousel4Fragment?.hashCode() ?: 0)
    result = 31 * result + (contentCarousel1Fragment?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentCarousel2) return false
    if (typename != other.typename) return false
    if (contentCarousel4Fragment != other.contentCarousel4Fragment) return false
    if (contentCarousel1Fragment != other.contentCarousel1Fragment) return false
    return true
  }
}
