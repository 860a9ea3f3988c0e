/*
 * Optional image, static flag and alt tag; toString prints staticFlag under the label static.
 */
package app.graphql2

data class ImageFragment(
  val image: Image3?,
  val staticFlag: Boolean?,
  val altTag: String?
) : u5.B_2 {
  override fun toString(): String = "ImageFragment(image=$image, static=$staticFlag, altTag=$altTag)"
}
