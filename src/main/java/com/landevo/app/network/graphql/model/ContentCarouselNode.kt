/*
 * Holds one carousel item flattened from a GraphQL node that carries either a learning-content
 * fragment or a recipe fragment, and passes it between Android components as a Parcelable.
 * fromGraphQLNode builds it from the query result, while writeToParcel and CREATOR must handle the
 * same six fields in the same order, because a Parcel stores values without names.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.Node3

data class ContentCarouselNode(
    val id: String,
    val title: String,
    val typename: String,
    val thumbnailUrl: String?,
    val isPremiumContent: Boolean,
    val recipeMetaTitle: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that order,
     * so a change here must be matched there or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(typename)
        dest.writeString(thumbnailUrl)
        // The flag travels as an int, 1 for true and 0 for false, and is decoded as readInt() !=
        // 0.
        dest.writeInt(if (isPremiumContent) 1 else 0)
        dest.writeString(recipeMetaTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentCarouselNode> {
            override fun createFromParcel(parcel: Parcel): ContentCarouselNode {
                return ContentCarouselNode(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    typename = parcel.readString()!!,
                    thumbnailUrl = parcel.readString(),
                    isPremiumContent = parcel.readInt() != 0,
                    recipeMetaTitle = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ContentCarouselNode?> {
                return arrayOfNulls(size)
            }
        }

        // Learning content takes precedence over a recipe; null when the node holds neither.
        fun fromGraphQLNode(data: Node3): ContentCarouselNode? {
            return data.learningContentBasicFragment?.let { node ->
                ContentCarouselNode(
                    id = node.learningContentId,
                    title = node.title ?: "",
                    typename = node.typename,
                    thumbnailUrl = node.headerAsset?.getOrNull(0)?.image?.assetsFragment?.url,
                    isPremiumContent = node.isPremiumContent,
                    recipeMetaTitle = null
                )
            } ?: data.recipeFragment?.let { node ->
                ContentCarouselNode(
                    id = node.id,
                    title = node.recipeMetaSection?.recipeMetaFragment?.title ?: "",
                    typename = node.__typename,
                    thumbnailUrl = node.assets?.getOrNull(0)?.assetsFragment?.url,
                    isPremiumContent = false,
                    recipeMetaTitle = node.recipeMetaSection?.recipeMetaFragment?.title
                )
            }
        }
    }
}
