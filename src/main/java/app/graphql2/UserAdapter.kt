/*
 * Builds UserFragment values from a response through the companion read function. read matches up
 * to twelve keys into nullable locals and stops on any unlisted result. Nested objects and lists
 * go through wrapped adapters. Only id is checked before the fragment is built in RESPONSE_NAMES
 * order.
 */
package app.graphql2

abstract class UserAdapter: u5.a_2<UserFragment> {
  companion object {
    /**
     * Each name's position is its branch number in read. For example, devices is index 10, so the
     * list and the branches must be edited together.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "firstName", "lastName", "email", "avatar", "cognitoId", "savedCount", "authorsFollowing", "follows", "devices", "savedContent")

    fun read(
        reader: y5.e_2,
        customScalarAdapters: u5.s_2,
    ): UserFragment {
      var id: String? = null
      var createdAt: Any? = null
      var firstName: String? = null
      var lastName: String? = null
      var email: String? = null
      var avatar: Any? = null
      var cognitoId: String? = null
      var savedCount: Int? = null
      var authorsFollowing: AuthorsFollowing? = null
      var follows: List<Follow2?>? = null
      var devices: List<Device2?>? = null
      var savedContent: SearchHits? = null
      // The plain break inside when exits this while loop, which plays the same role as the
      // labeled break in the other adapters.
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> id = u5.c_2.a.e(reader, customScalarAdapters)
          // createdAt and avatar use u5.c_2.i and are stored as Any?, the same adapter
          // RecipeReviewAdapter uses for its timestamps.
          1 -> createdAt = u5.c_2.i.e(reader, customScalarAdapters)
          2 -> firstName = u5.c_2.e.e(reader, customScalarAdapters)
          3 -> lastName = u5.c_2.e.e(reader, customScalarAdapters)
          4 -> email = u5.c_2.e.e(reader, customScalarAdapters)
          5 -> avatar = u5.c_2.i.e(reader, customScalarAdapters)
          6 -> cognitoId = u5.c_2.e.e(reader, customScalarAdapters)
          7 -> savedCount = u5.c_2.g.e(reader, customScalarAdapters)
          8 -> authorsFollowing = u5.c_2.b(u5.c_2.c(AuthorsFollowingAdapter, false)).e(reader, customScalarAdapters)
          // follows and devices use the same four-level wrapper shape as FAQ items, around
          // FollowKeyAdapter and DeviceAdapter2 respectively.
          9 -> follows = u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(FollowKeyAdapter, false)))).e(reader, customScalarAdapters)
          10 -> devices = u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(DeviceAdapter2, false))))
              .e(reader, customScalarAdapters)
          11 -> savedContent = u5.c_2.b(u5.c_2.c(SearchHitsAdapter, false)).e(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only field passed to z4.u_2.W when absent; all eleven others may stay null.
      if (id == null) {
        z4.u_2.W(reader, "id")
      }
      // For example, an object with only id and email gives a UserFragment in which the other ten
      // fields are null.
      return UserFragment(
        id,
          createdAt,
        firstName,
        lastName,
        email,
          avatar,
        cognitoId,
        savedCount,
        authorsFollowing,
        follows,
        devices,
          savedContent)
    }
  }
}
