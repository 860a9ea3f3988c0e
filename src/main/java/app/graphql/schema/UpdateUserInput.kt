package app.graphql.schema

import com.apollographql.apollo.api.Optional

/**
 * Only firstName, lastName and avatar come from the constructor. Their String? type lets an Optional
 * hold null.
 */
class UpdateUserInput(
    firstName: Optional<String?>,
    lastName: Optional<String?>,
    avatar: Optional<String?>
) {
  val firstName: Optional<String?> = firstName

  val lastName: Optional<String?> = lastName

  /**
   * Typed Optional<Nothing?>, so null is the only value it could ever hold. locale, preferences and
   * phone are always Optional.Absent.
   */
  val locale: Optional<Nothing?> = Optional.Absent

  val preferences: Optional<Nothing?> = Optional.Absent

  val avatar: Optional<String?> = avatar

  val phone: Optional<Nothing?> = Optional.Absent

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
