/*
 * Pairs an image Asset with a Video, builds such pairs from two different generated GraphQL
 * header-asset types, and parcels them. Parceling writes the image, then the video, with no
 * presence flags, so the Creator reads both without conditions and in the same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.network.graphql.model.recipe.Video
import app.graphql2.HeaderAssetData

class HeaderAsset(
    var image: Asset = Asset(),
    var video: Video = Video()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        image.writeToParcel(dest, flags)
        video.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * A null headerAssetData still produces a HeaderAsset; each part is whatever the two
         * fromGqlFragment calls return for null input.
         */
        fun fromGraphQlFragment(headerAssetData: HeaderAssetData?): HeaderAsset {
            val video = Video.fromGqlFragment(headerAssetData?.youtubeLink?.videoFragment)
            val image = Asset.fromGqlFragment(headerAssetData?.image?.assetsFragment)
            return HeaderAsset(image, video)
        }

        fun fromGraphQlFragment(gqlList: List<HeaderAssetData?>?): List<HeaderAsset> {
            // Null entries are dropped and a null list becomes an empty one, e.g. [a, null, b]
            // gives two HeaderAssets.
            return gqlList?.filterNotNull()?.map { fromGraphQlFragment(it) } ?: emptyList()
        }

        /** The same mapping for the Apollo 2 (com.garrerix) learning content's header assets. */
        @JvmName("fromGarrerixHeaderAssets")
        fun fromGraphQlFragment(gqlList: List<com.garrerix.fragment.LearningContentFragment.HeaderAsset?>?): List<HeaderAsset> =
            gqlList?.filterNotNull()?.map {
                // On the JVM both list overloads erase to the same signature, which is why this
                // one carries its own @JvmName; here the nested fragments are reached through a
                // fragments wrapper.
                HeaderAsset(Asset.fromGqlFragment(it.image?.fragments?.learningAssetFragment),
                    Video.fromGqlFragment(it.youtubeLink?.fragments?.videoFragment))
            } ?: emptyList()

        @JvmField
        val CREATOR: Parcelable.Creator<HeaderAsset> = Creator()
    }

    class Creator : Parcelable.Creator<HeaderAsset> {
        override fun createFromParcel(parcel: Parcel): HeaderAsset =
            HeaderAsset(
                Asset.CREATOR.createFromParcel(parcel),
                Video.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<HeaderAsset?> = arrayOfNulls(size)
    }
}
