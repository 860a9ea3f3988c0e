package app.graphql.schema

import u5.J_2
import u5.L_2

/**
 * Only firstName, lastName and avatar come from the constructor. Their String? type lets an L_2
 * hold null.
 */
class UpdateUserInput(
    firstName: L_2<String?>,
    lastName: L_2<String?>,
    avatar: L_2<String?>
) {
  val firstName: L_2<String?> = firstName

  val lastName: L_2<String?> = lastName

  /**
   * Typed L_2<Nothing?>, so null is the only value it could ever hold. locale, preferences and
   * phone are always J_2.
   */
  val locale: L_2<Nothing?> = J_2

  val preferences: L_2<Nothing?> = J_2

  val avatar: L_2<String?> = avatar

  val phone: L_2<Nothing?> = J_2

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateUserInput) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (locale != other.locale) return false
    if (preferences != other.preferences) return false
    if (avatar != other.avatar) return false
    if (phone != other.phone) return false
    return true
  }

  override fun hashCode(): Int {
    var result = firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + locale.hashCode()
    result = 31 * result + preferences.hashCode()
    result = 31 * result + avatar.hashCode()
    result = 31 * result + phone.hashCode()
    return result
  }

  override fun toString(): String {
    return "UpdateUserInput(" +
        "firstName=$firstName, " +
        "lastName=$lastName, " +
        "locale=$locale, " +
        "preferences=$preferences, " +
        "avatar=$avatar, " +
        "phone=$phone)"
  }
}
