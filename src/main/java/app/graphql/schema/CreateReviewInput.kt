/*
 * Holds a review's product id, title, author, comment, integer value and device, compared by
 * value.
 */
package app.graphql.schema

data class CreateReviewInput(
    val productId: String,
    val title: String,
    val author: ReviewAuthor,
    val comment: String,
    val value: Int,
    val device: DeviceInformation
)
