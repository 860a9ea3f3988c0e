/*
 * Converts the FollowAuthorMutation Data to and from its response object, whose one field,
 * followAuthor, is handled by the private FollowAuthorGroupAdapter. That adapter is wrapped by
 * u5.c_2.c with false and then by u5.c_2.b, and d and e use the same wrapping.
 */
package app.adapters

import app.graphql.FollowAuthorMutation.Data
import app.graphql.FollowAuthorMutation.FollowAuthor

object FollowAuthorAdapter : u5.a_2<Data> {
  val RESPONSE_NAMES = z4.u_2.U(
      "followAuthor",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Data,
  ) {
    writer.f1("followAuthor")
    u5.c_2.b(u5.c_2.c(FollowAuthorGroupAdapter,
        false)).d(writer, customScalarAdapters, value.followAuthor)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Data {
    var `followAuthorOrNull`: FollowAuthor? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `followAuthorOrNull` = u5.c_2.b(u5.c_2.c(FollowAuthorGroupAdapter,
            false)).e(reader, customScalarAdapters)
        else -> break
      }
    }
    // If followAuthor never appears, Data is built with followAuthor left null rather than
    // failing.
    return Data(
      followAuthor = `followAuthorOrNull`
    )
  }

  /** followAuthor { groupName }: the group the author was followed under; it may be absent. */
  private object FollowAuthorGroupAdapter : u5.a_2<FollowAuthor> {
    val RESPONSE_NAMES = z4.u_2.U("groupName")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): FollowAuthor {
      var groupName: String? = null
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> groupName = u5.c_2.e.e(reader, customScalarAdapters)
          else -> break
        }
      }
      // groupName stays null when T0 never yields 0, because FollowAuthor takes the nullable value
      // without a check.
      return FollowAuthor(groupName)
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: FollowAuthor) {
      writer.f1("groupName")
      u5.c_2.e.d(writer, customScalarAdapters, value.groupName)
    }
  }
}
