/*
 * Turns a GraphQL screen header into one flat parcelable value and moves it through a Parcel. The
 * header's concrete shape depends on its __typename. fromGraphQL picks a branch by typename and
 * fills only the fields that variant carries. Every other field keeps its default of empty string,
 * null or false. writeToParcel and Creator.createFromParcel share no field names, only position,
 * so any field added, removed or reordered must change both in the same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.ScreenQuery

/**
 * The three has* flags record only whether a nested item exists; the nested data itself is not
 * kept.
 */
data class Header(
    val typename: String = "",
    val headlineOne: String = "",
    val headlineTwo: String = "",
    val headlineThree: String = "",
    val description: String = "",
    val backgroundColor: String = "",
    val backgroundImage: Asset? = null,
    val featuredImage: Asset? = null,
    val headline: String = "",
    val hasFeatureItem: Boolean = false,
    val hasCarousel: Boolean = false,
    val hasItems: Boolean = false

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typename)
        dest.writeString(headlineOne)
        dest.writeString(headlineTwo)
        dest.writeString(headlineThree)
        dest.writeString(description)
        dest.writeString(backgroundColor)
        // Nullable assets are preceded by a presence flag (0 = absent, 1 = present)
        if (backgroundImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The asset is written right after its flag, and createFromParcel reads the flag
            // first, then the asset, in this same slot.
            backgroundImage.writeToParcel(dest, flags)
        }
        if (featuredImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            featuredImage.writeToParcel(dest, flags)
        }
        dest.writeString(headline)
        // Booleans go out as 1 or 0; the reader takes any nonzero value as true.
        dest.writeInt(if (hasFeatureItem) 1 else 0)
        dest.writeInt(if (hasCarousel) 1 else 0)
        dest.writeInt(if (hasItems) 1 else 0)
    }

    companion object {
        fun fromGraphQL(fragment: ScreenQuery.Header?): Header? {
            // A null fragment gives null, not a default Header.
            if(fragment == null) return null

            val typename = fragment.__typename
            return when(typename) {
                "ContentPageHeader8" -> {
                    // This variant nests its fields one level deeper, so the local fragment below
                    // shadows the parameter and the following reads use the inner object; if
                    // either level is null, the strings fall back to "".
                    val header = fragment.onContentPageHeader8
                    val fragment = header?.contentPageHeader8
                    Header(
                        typename = typename,
                        headlineOne = fragment?.headlineOne ?: "",
                        headlineTwo = fragment?.headlineTwo ?: "",
                        headlineThree = fragment?.headlineThree ?: "",
                        description = fragment?.description ?: "",
                        backgroundColor = fragment?.backgroundColor ?: "",
                        featuredImage = Asset.fromGqlFragment(fragment?.featuredImage?.assetsFragment)
                    )
                }
                "ContentPageHeader3" -> {
                    // Only two headlines and the background image are filled here; headlineThree,
                    // description and featuredImage stay at their defaults.
                    val header = fragment.onContentPageHeader3
                    Header(
                        typename = typename,
                        headlineOne = header?.headlineOne ?: "",
                        headlineTwo = header?.headlineTwo ?: "",
                        backgroundImage = Asset.fromGqlFragment(header?.backgroundImage?.assetsFragment)
                    )
                }
                "CarouselHeader" -> {
                    // hasItems is true only for a non-null list with at least one element, so both
                    // null and an empty list give false.
                    val header = fragment.onCarouselHeader
                    Header(
                        typename = typename,
                        headline = header?.headline ?: "",
                        hasItems = !header?.items.isNullOrEmpty()
                    )
                }
                "FeatureCarouselHeader" -> {
                    val header = fragment.onFeatureCarouselHeader
                    Header(
                        typename = typename,
                        headline = header?.headline ?: "",
                        hasFeatureItem = header?.featureItem != null,
                        hasCarousel = header?.carousel != null
                    )
                }
                else -> {
                    // An unknown typename still yields a non-null Header that holds just the
                    // typename, with all else default.
                    Header(typename)
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Header> = Creator()
    }

    class Creator : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            // Each readString()!! throws if it reads a null string; the writer only writes the
            // non-null String properties.
            return Header(
                typename = parcel.readString()!!,
                headlineOne = parcel.readString()!!,
                headlineTwo = parcel.readString()!!,
                headlineThree = parcel.readString()!!,
                description = parcel.readString()!!,
                backgroundColor = parcel.readString()!!,
                backgroundImage = if (parcel.readInt() == 0) null else Asset.CREATOR.createFromParcel(parcel),
                featuredImage = if (parcel.readInt() == 0) null else Asset.CREATOR.createFromParcel(parcel),
                headline = parcel.readString()!!,
                hasFeatureItem = parcel.readInt() != 0,
                hasCarousel = parcel.readInt() != 0,
                hasItems = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
