/*
 * Maps assets from several GraphQL fragment shapes into one Parcelable model whose fields default
 * to empty strings. The single-fragment mappers fill missing values with empty strings, and the
 * list mappers delegate to them, dropping null entries where the source list allows them. The
 * image mapper reuses the asset mapper and then swaps in the alt tag as the label.
 */
package com.landevo.app.network.graphql.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.graphql2.AssetsFragment
import app.graphql2.ImageFragment

@Keep
class Asset(
    var id: String = "",
    var name: String = "",
    var accessibilityLabel: String = "",
    var url: String = "",
    var fullURL: String = ""
) : Parcelable {
    /**
     * Parsed anew from url on each access; nothing is cached.
     */
    val uri get() = Uri.parse(url)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(accessibilityLabel)
        dest.writeString(url)
        dest.writeString(fullURL)
    }

    override fun describeContents(): Int = 0;

    companion object {
        fun fromGqlFragment(fragment: AssetsFragment?): Asset {
            val id = fragment?.assetId ?: ""
            val name = fragment?.assetName ?: ""
            // The label falls back to the asset name, so a null label with the name "logo" gives
            // "logo".
            val label = fragment?.accessibilityLabel ?: fragment?.assetName ?: ""
            val url = fragment?.url ?: ""
            val fullUrl = fragment?.fullUrl ?: ""
            return Asset(id, name, label, url, fullUrl)
        }

        fun fromGqlFragment(fragment: com.garrerix.fragment.AssetFragment?): Asset {
            val label = fragment?.accessibilityLabel ?: fragment?.name ?: ""
            return Asset(fragment?.id ?: "", fragment?.name ?: "", label, fragment?.url ?: "", fragment?.fullURL ?: "")
        }

        /**
         * Unlike the other single-fragment mappers, this one uses the name as the label and leaves
         * fullURL at its default.
         */
        fun fromGqlFragment(fragment: com.garrerix.fragment.LearningAssetFragment?): Asset =
            Asset(fragment?.id ?: "", fragment?.name ?: "", fragment?.name ?: "", fragment?.url ?: "")

        /**
         * Renamed on the JVM because this List overload and the one taking List<AssetsFragment>
         * erase to the same signature.
         */
        @JvmName("fromGarrerixRecipeListAssets")
        fun fromGqlFragment(list: List<com.garrerix.fragment.RecipeListFragment.Asset?>?): List<Asset> =
            list?.filterNotNull()?.map { fromGqlFragment(it.fragments.assetFragment) } ?: emptyList()

        /** The meal plan (Apollo 2) fragments' asset lists; null entries are dropped. */
        fun fromGqlMealPlanFragment(list: List<com.garrerix.fragment.MealPlanFragment.Asset?>?): List<Asset> =
            list?.filterNotNull()?.map { fromGqlFragment(it.fragments.assetFragment) } ?: emptyList()

        fun fromGqlMealPlanListFragment(list: List<com.garrerix.fragment.MealPlanListFragment.Asset?>?): List<Asset> =
            list?.filterNotNull()?.map { fromGqlFragment(it.fragments.assetFragment) } ?: emptyList()

        fun fromGqlFragment(fragment: ImageFragment?): Asset {
            // The alt tag replaces the mapped label even when the tag is null, in which case the
            // label becomes an empty string instead of the asset's own label.
            val asset = fragment?.image?.assetsFragment?.let {
                return@let fromGqlFragment(it).apply { accessibilityLabel = fragment?.altTag ?: "" }
            }
            // A missing image or nested fragment gives a default, all-empty Asset.
            return asset ?: Asset()
        }

        fun fromGqlFragment(list: List<AssetsFragment>?): List<Asset> {
            // Elements are non-null here, so no filtering is needed; a null list yields an empty
            // list.
            return list?.map { fromGqlFragment(it) } ?: listOf()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Asset> =
            object : Parcelable.Creator<Asset> {

                override fun createFromParcel(parcel: Parcel): Asset {
                    // Reads in the same order that writeToParcel writes; the assertions rely on
                    // every property being a non-null string.
                    return Asset(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                        accessibilityLabel = parcel.readString()!!,
                        url = parcel.readString()!!,
                        fullURL = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Asset?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
