/*
 * Holds video metadata and carries it through a Parcel. Both fragment overloads lead to one
 * mapping, because the second copies its six fields into the first fragment type, so they share
 * the defaults and the externalId rule. Missing values become empty strings, 0, or a URI parsed
 * from an empty string. Parcel writing and reading use the same field order, with each Uri written
 * through writeParcelable.
 */
package com.landevo.app.network.graphql.model.recipe

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.util.MediaUrlResolver
import app.graphql2.VideoFragment
import com.landevo.app.utils.StringUtils

class Video(
    var contentUrl: Uri = Uri.EMPTY,
    var name: String = "",
    var duration: Int = 0,
    var uploadDate: String = "",
    var embedUrl: Uri = Uri.EMPTY,
    var thumbnailUrl: Uri = Uri.EMPTY,
    var externalId: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the Uri's class name and data, and createFromParcel's
        // readParcelable reads them back.
        dest.writeParcelable(contentUrl, flags)
        dest.writeString(name)
        dest.writeInt(duration)
        dest.writeString(uploadDate)
        dest.writeParcelable(embedUrl, flags)
        dest.writeParcelable(thumbnailUrl, flags)
        dest.writeString(externalId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()

        /**
         * A missing URL becomes Uri.parse(""), not the Uri.EMPTY instance used by the constructor
         * defaults.
         */
        fun fromGqlFragment(fragment: VideoFragment?): Video {
            return Video(
                contentUrl = Uri.parse(fragment?.contentUrl ?: ""),
                name = fragment?.name ?: "",
                duration = fragment?.duration ?: 0,
                uploadDate = fragment?.uploadDate ?: "",
                embedUrl = Uri.parse(fragment?.embedUrl ?: ""),
                thumbnailUrl = Uri.parse(fragment?.thumbnailUrl ?: ""),
                // Prefer the content URL for the id, falling back to the thumbnail URL
                externalId = if (fragment == null) {
                    ""
                } else {
                    // One of the two branches below always overwrites this value.
                    var id = ""

                    // A null or empty contentUrl falls through to the thumbnail. For example,
                    // contentUrl "" with thumbnailUrl "t" gives resolve("t").
                    if (fragment.contentUrl != null && !StringUtils.isEmpty(fragment.contentUrl!!)) {
                        id = MediaUrlResolver.resolve(fragment.contentUrl!!)
                    } else {
                        id = MediaUrlResolver.resolve(fragment.thumbnailUrl)
                    }

                    id
                }
            )
        }

        /** The same mapping for the Apollo 2 (com.garrerix) fragment. */
        fun fromGqlFragment(fragment: com.garrerix.fragment.VideoFragment?): Video = fromGqlFragment(
            fragment?.let { VideoFragment(it.contentUrl, it.name, it.duration, it.uploadDate, it.embedUrl, it.thumbnailUrl) })
    }

    class Creator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Each Uri is read with Video's class loader. The !! calls throw if a slot holds null,
            // which writeToParcel does not produce for these non-null properties.
            return Video(
                parcel.readParcelable<Uri>(Video::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable<Uri>(Video::class.java.classLoader)!!,
                parcel.readParcelable<Uri>(Video::class.java.classLoader)!!,
                parcel.readString()!!,
            )
        }

        /**
         * Required by Parcelable.Creator to create a typed array whose slots start as null.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
