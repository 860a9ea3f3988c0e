/*
 * Holds a user's identity, profile and saved-content data; only id is non-null, and every other
 * property may be null.
 */
package app.graphql2

import u5.B_2

data class UserFragment(
  val id: String,
  val createdAt: Any?,
  val firstName: String?,
  val lastName: String?,
  val email: String?,
  val avatar: Any?,
  val cognitoId: String?,
  val savedCount: Int?,
  val authorsFollowing: AuthorsFollowing?,
  val follows: List<Follow2?>?,
  val devices: List<Device2?>?,
  val savedContent: SearchHits?,
) : B_2
