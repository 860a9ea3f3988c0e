/*
 * Recreates list data from a Parcel for one of two types chosen by kind: kind 0 yields RowCardData
 * and any other kind yields VerticalListData, and newArray makes an array of the same type. Values
 * are read in a fixed order, which must match the order in which they were written.
 */
package app.pairing2

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.compose.components.RowCardData
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.network.graphql.model.Asset

class ListDataCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                val title = parcel.readString()
                val description = parcel.readString()
                // Both assets are read through Asset.CREATOR, between the description and the
                // button label.
                val imageUrl = (Asset.CREATOR).createFromParcel(parcel)
                val videoUrl = (Asset.CREATOR).createFromParcel(parcel)
                val buttonLabel = parcel.readString()
                return RowCardData(title, description, imageUrl, videoUrl, buttonLabel)
            }

            else -> {
                val id = parcel.readString()
                val cardType = parcel.readString()
                val headerTitle = parcel.readString()
                val subHeaderText = parcel.readString()
                val imageUrl = parcel.readString()
                val imageAltText = parcel.readString()
                // Booleans are stored as ints, with any non-zero value meaning true.
                val isVideo = parcel.readInt() != 0
                val contentRatio = parcel.readFloat()
                val youtubeLink = parcel.readString()
                val shareLink = parcel.readString()
                val videoPaused = parcel.readInt() != 0
                val isPremium = parcel.readInt() != 0
                // A leading int flags the rating: 0 yields null and reads no float, while any
                // other value is followed by the float, so a written 1 then 4.5 gives 4.5.
                val rating = if (parcel.readInt() == 0) null else parcel.readFloat()

                return VerticalListData(
                    id,
                    cardType,
                    headerTitle,
                    subHeaderText,
                    imageUrl,
                    imageAltText,
                    isVideo,
                    contentRatio,
                    youtubeLink,
                    shareLink,
                    videoPaused,
                    isPremium,
                    rating
                )

            }

        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            // The array keeps its concrete element type and is only cast to Array<Any?>.
            0 -> arrayOfNulls<RowCardData>(size) as Array<Any?>
            else -> arrayOfNulls<VerticalListData>(size) as Array<Any?>
        }

    }
}
