/*
 * Holds a user's profile as a Parcelable value that can be passed between Android components.
 * fromGqlFragment builds it from a GraphQL UserFragment, turning each null into an empty string,
 * zero or empty list. isEmpty checks fields against those defaults. onUpdateUserInput sends the
 * name and avatar back as update input, and guidh derives a hash from the email.
 */
package com.landevo.app.network.graphql.model

import android.net.Uri
import android.os.Parcelable
import com.apollographql.apollo3.api.Optional
import com.landevo.app.network.graphql.model.recipe.RecipeAuthor
import app.graphql2.UserFragment
import kotlinx.parcelize.Parcelize
import app.graphql.schema.UpdateUserInput
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale

@Parcelize
data class User(var firstName: String = "",
                var lastName: String = "",
                var email: String = "",
                var id: String = "",
                var createdAt: String = "",
                var avatar: String = "",
                var pictureUrl: Uri = Uri.EMPTY,
                var cognitoId: String = "",
                var savesCount: Int = 0,
                var savedContentIds: List<String> = emptyList(),
                var followingCount: Int = 0,
                var authorsFollowing: List<RecipeAuthor> = emptyList(),
                var follows: List<Follow> = emptyList(),
                var devices: List<Device> = emptyList()) : Parcelable {

  fun getFullName(short: Boolean): String {
    if (short) {
      // The short form falls back to the first name alone when lastName is empty. It
      // also skips the placeholders used in the long form.
      return if (lastName.isEmpty()) firstName else "$firstName ${lastName.first()}."
    }
    // Placeholders stand in for missing parts, so firstName "" and lastName "Lee" give "Name Lee".
    val first = if(firstName.isEmpty()) "Name" else firstName
    val last = if(lastName.isEmpty()) "Last Name" else lastName
    return "$first $last"
  }

  // Base64 of the SHA-256 digest of the lower-cased e-mail
  val guidh: String
    get() {
      return MessageDigest.getInstance("SHA-256").digest(
        email.lowercase(Locale.ROOT).toByteArray()).let {
        Base64.getEncoder().encodeToString(it)
      }
    }

  val onUpdateUserInput: UpdateUserInput
    get() {
      // The fields are non-null, so each Optional is present and empty strings are sent as values
      // rather than left out.
      return UpdateUserInput(
        firstName = Optional.presentIfNotNull(firstName),
        lastName = Optional.presentIfNotNull(lastName),
        avatar = Optional.presentIfNotNull(avatar))
    }

  fun isEmpty(): Boolean {
    // devices is not compared, so a user holding only devices still counts as empty.
    return firstName == "" && lastName == "" && email == "" && id == "" && createdAt == "" &&
      avatar == "" && pictureUrl == Uri.EMPTY && cognitoId == "" && savesCount == 0 &&
      savedContentIds.isEmpty() && followingCount == 0 && authorsFollowing.isEmpty() &&
      follows.isEmpty()
  }

  fun isNotEmpty(): Boolean = !isEmpty()

  companion object {
    fun fromGqlFragment(user: UserFragment?): User {
      // A null fragment yields an all-default User, for which isEmpty returns true.
      return User(firstName = user?.firstName ?: "",
                  lastName = user?.lastName ?: "",
                  email = user?.email ?: "",
                  id = user?.id ?: "",
                  createdAt = (user?.createdAt as String?) ?: "",
                  avatar = (user?.avatar as String?) ?: "",
                  pictureUrl = Uri.parse((user?.avatar as String?) ?: ""),
                  cognitoId = user?.cognitoId ?: "",
                  savesCount = user?.savedCount ?: 0,
                  savedContentIds = user?.savedContent?.hits?.mapNotNull { it?.contentId }
                                    ?: emptyList(),
                  followingCount = user?.authorsFollowing?.items?.nodes?.size
                                   ?: 0,
                  authorsFollowing = user?.authorsFollowing?.items?.nodes?.map {
                    // A null node passes a null fragment to fromGraphQL.
                    RecipeAuthor.fromGraphQL(it?.recipeAuthorFragment)
                  } ?: emptyList(),
                  follows = Follow.fromGraphQLList(user?.follows?.filterNotNull()),
                  devices = user?.devices?.mapNotNull { device ->
                    device?.let { Device.fromGraphQL(it) }
                  } ?: emptyList())
    }
  }
}
