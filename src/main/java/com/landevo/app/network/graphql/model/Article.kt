/*
 * Models a content article with a markdown body, header, pull quote, image and video, built from
 * either of two GraphQL fragment types or restored from a Parcel. Both mappers substitute empty
 * strings and default child objects for any missing piece, so every field is non-null. Parcelling
 * writes the strings and nested objects in a fixed order that CREATOR reads back.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.graphql2.ArticleModuleFragment
import com.landevo.app.network.graphql.model.recipe.Video

@Keep
class Article(
    var markdownText: String = "",
    var image: Asset = Asset(),
    var headerText: String = "",
    var pullQuote: String = "",
    var youtubeVideo: Video = Video(),
) : Parcelable {
    /**
     * The order here (text, image, header, quote, video) must match createFromParcel exactly,
     * since nested objects are written inline without markers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(markdownText)
        image.writeToParcel(dest, flags)
        dest.writeString(headerText)
        dest.writeString(pullQuote)
        youtubeVideo.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0;

    companion object {
        /**
         * Through the safe calls, a null fragment yields an article with all empty strings and
         * empty child objects.
         */
        fun fromGqlFragment(fragment: ArticleModuleFragment?): Article {
            return Article(
                markdownText = fragment?.markdownText ?: "",
                headerText = fragment?.headerText ?: "",
                pullQuote = fragment?.pullQuote ?: "",
                youtubeVideo = Video.fromGqlFragment(fragment?.youtubeVideo?.videoFragment),
                image = Asset.fromGqlFragment(fragment?.image?.assetsFragment),
            )
        }

        /** The same mapping for the Apollo 2 (com.garrerix) fragment. */
        fun fromGqlFragment(fragment: com.garrerix.fragment.ArticleModuleFragment?): Article {
            // This path maps the image through the learning-asset mapper, which uses the name as
            // the label and leaves fullURL empty.
            return Article(
                markdownText = fragment?.markdownText ?: "",
                headerText = fragment?.headerText ?: "",
                pullQuote = fragment?.pullQuote ?: "",
                youtubeVideo = Video.fromGqlFragment(fragment?.youtubeVideo?.fragments?.videoFragment),
                image = Asset.fromGqlFragment(fragment?.image?.fragments?.learningAssetFragment),
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Article> =
            object : Parcelable.Creator<Article> {

                override fun createFromParcel(parcel: Parcel): Article {
                    // The non-null assertions hold because writeToParcel only ever writes non-null
                    // properties.
                    return Article(
                        markdownText = parcel.readString()!!,
                        image = Asset.CREATOR.createFromParcel(parcel),
                        headerText = parcel.readString()!!,
                        pullQuote = parcel.readString()!!,
                        youtubeVideo = Video.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Article?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
