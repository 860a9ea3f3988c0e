/*
 * Builds a flat, parcelable carousel entry from three GraphQL fragment kinds: learning content,
 * recipe author and recipe. Each factory returns null when its fragment is null and fills missing
 * text with empty strings. writeToParcel writes the seven fields in declaration order, and Creator
 * reads them back in that same order. author is the only field that may be null.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.LearningContentBasicFragment
import app.graphql2.RecipeAuthorFragment
import app.graphql2.RecipeFragment

data class LearnContentItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val subtitle: String = "",
    val author: String? = null,
    val typename: String,
    val youtubeUrl: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnContentItem> = Creator()

        fun fromLearningContentFragment(fragment: LearningContentBasicFragment?): LearnContentItem? {
            if (fragment == null) return null

            // Only the first header asset's image URL is used, and a missing or empty list gives
            // an empty imageUrl. subtitle, author and youtubeUrl keep their defaults.
            return LearnContentItem(
                id = fragment.learningContentId,
                title = fragment.title.orEmpty(),
                imageUrl = fragment.headerAsset
                    ?.getOrNull(0)
                    ?.image
                    ?.assetsFragment
                    ?.url.orEmpty(),
                typename = fragment.typename
            )
        }

        fun fromRecipeAuthorFragment(
            recipeAuthor: RecipeAuthorFragment?
        ): LearnContentItem? {
            if (recipeAuthor == null) return null

            // A missing count is treated as 0.
            val recipeCount = recipeAuthor.recipeCount ?: 0

            // The plural form is used only above one, so 3 gives "3 recipes" and 1 gives "1
            // recipe".
            return LearnContentItem(
                id = recipeAuthor.id,
                title = recipeAuthor.name.orEmpty(),
                imageUrl = recipeAuthor.avatar?.avatarFragment?.url.orEmpty(),
                subtitle =  if(recipeCount > 1) recipeCount.toString() + " recipes" else recipeCount.toString() + " recipe",
                typename = recipeAuthor.typename
            )
        }

        fun fromRecipeFragment(
            recipeFragment: RecipeFragment?
        ): LearnContentItem? {
            if (recipeFragment == null) return null

            // The title comes from the recipe meta section and the image from the first asset, and
            // both are empty when missing. author stays null when the recipe has no author.
            return LearnContentItem(
                id = recipeFragment.id,
                title = recipeFragment.recipeMetaSection?.recipeMetaFragment?.title.orEmpty(),
                imageUrl = recipeFragment.assets?.getOrNull(0)?.assetsFragment?.url.orEmpty(),
                author = recipeFragment.author?.recipeAuthorFragment?.name,
                typename = recipeFragment.__typename,
            )
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(subtitle)
        // author may be null. Parcel.writeString accepts null, and readString returns it as null.
        dest.writeString(author)
        dest.writeString(typename)
        dest.writeString(youtubeUrl)
    }

    class Creator : Parcelable.Creator<LearnContentItem> {
        override fun createFromParcel(parcel: Parcel): LearnContentItem {
            // Arguments are read positionally, in the order writeToParcel wrote them. Only the
            // fifth, author, is left without a non-null assertion.
            return LearnContentItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LearnContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
