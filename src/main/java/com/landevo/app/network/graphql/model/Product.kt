/*
 * Turns GraphQL product fragments into a flat Parcelable model of an id, a title and three URIs.
 * Both converters walk optional fragment chains with safe calls. A missing field becomes an empty
 * value, never null. The full product fragment also supplies a video URI, while the simple one
 * leaves it at its default. writeToParcel and CREATOR must keep the same five-field order.
 */
package com.landevo.app.network.graphql.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.garrerix.fragment.ProductFragment
import com.garrerix.fragment.SimpleProductFragment

data class Product(
    var id: String = "",
    var title: String = "",
    var imageUri: Uri = Uri.EMPTY,
    var ownerManualLink: Uri = Uri.EMPTY,
    var youtubeLink: Uri = Uri.EMPTY,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // Each readParcelable uses this class's loader to rebuild a Uri. The !! relies on
            // writeToParcel having stored a Uri, which the non-null properties ensure.
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(Product::class.java.classLoader)!!,
                    parcel.readParcelable(Product::class.java.classLoader)!!,
                    parcel.readParcelable(Product::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the first image and the first owner-manual link are read, and any later entries are
         * ignored.
         */
        fun fromGqlFragment(fragment: ProductFragment?): Product {
            val productId = fragment?.id ?: ""
            val assetUri =
                Asset.fromGqlFragment(fragment?.images?.firstOrNull()?.fragments?.assetFragment)
                    .uri
            // If any step of this chain is null, the result is parsed from an empty string instead
            // of failing.
            val ownerManualLink = Uri.parse(
                fragment?.ownerManual?.fragments?.ownerManualFragment?.ownerManualLink?.firstOrNull()?.fragments?.ownerManualLinkFragment?.externalLink?.toString() ?: ""
            )

            val contentUrl =
                Uri.parse(fragment?.maintenance?.youtubeLink?.fragments?.videoFragment?.contentUrl ?: "")

            val title = fragment?.title ?: ""
            return Product(productId, title, assetUri, ownerManualLink, contentUrl)
        }

        /**
         * This fragment type carries no maintenance data, so youtubeLink keeps its Uri.EMPTY
         * default.
         */
        fun fromGqlFragment(fragment: SimpleProductFragment?): Product {
            val productId = fragment?.id ?: ""
            val assetUri =
                Asset.fromGqlFragment(fragment?.images?.firstOrNull()?.fragments?.assetFragment)
                    .uri
            val ownerManualLink = Uri.parse(
                fragment?.ownerManual?.fragments?.ownerManualFragment?.ownerManualLink?.firstOrNull()?.fragments?.ownerManualLinkFragment?.externalLink?.toString() ?: ""
            )

            val title = fragment?.title ?: ""
            return Product(productId, title, assetUri, ownerManualLink)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two strings first, then the three Uris in constructor order, matching
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(ownerManualLink, flags)
        parcel.writeParcelable(youtubeLink, flags)
    }
}
