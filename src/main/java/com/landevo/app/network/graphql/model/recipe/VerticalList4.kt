/*
 * Holds the display data for one vertical list entry and moves it between Android components
 * through a Parcel. Two factory overloads build it from two different GraphQL fragment types. Each
 * replaces missing fields with fixed defaults: empty strings, BLACK and WHITE colors, and
 * MIDDLE_MIDDLE text position. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Enums travel as their names.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.VerticalList4Fragment
import app.graphql.schema.ColorValue
import app.graphql.schema.ListItemType

//region VL-4
class VerticalList4(
    var typename: String = "",
    var title: String = "",
    var backgroundImageUrl: String = "",
    var link: VL4Link? = null,
    var primaryColor: ColorValue = ColorValue.BLACK,
    var contrastColor: ColorValue = ColorValue.WHITE,
    var textPosition: ListItemType = ListItemType.MIDDLE_MIDDLE,
    var subheader: String = "",
) : Parcelable {
    /**
     * Returning 0 tells the Parcelable contract that no special objects, such as file descriptors,
     * are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typename)
        dest.writeString(title)
        dest.writeString(backgroundImageUrl)
        // A leading 0/1 marks whether the optional link follows
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // VL4Link writes its own fields inline in this same parcel, so VL4Link.CREATOR must
            // read back exactly what it writes.
            link?.writeToParcel(dest, flags)
        }
        // Each enum is stored by name, and createFromParcel rebuilds it with valueOf, which throws
        // if the name matches no constant.
        dest.writeString(primaryColor.name)
        dest.writeString(contrastColor.name)
        dest.writeString(textPosition.name)
        dest.writeString(subheader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerticalList4> = Creator()

        /**
         * A null fragment gives an instance made entirely of the defaults; the link is whatever
         * VL4Link's own mapper returns for a null input.
         */
        fun fromGraphQlFragment(fragment: VerticalList4Fragment?): VerticalList4 {
            return VerticalList4(
                typename = fragment?.__typename ?: "",
                title = fragment?.title ?: "",
                backgroundImageUrl = fragment?.backgroundImage?.assetsFragment?.url ?: "",
                link = VL4Link.fromGraphQlFragment(fragment?.link),
                primaryColor = fragment?.primaryColor ?: ColorValue.BLACK,
                contrastColor = fragment?.contrastColor ?: ColorValue.WHITE,
                textPosition = fragment?.textPosition ?: ListItemType.MIDDLE_MIDDLE,
                subheader = fragment?.subheader ?: ""
            )
        }

        /** The same from the Apollo 2 fragment that ContentPageQuery reads. */
        fun fromGraphQlFragment(fragment: com.garrerix.fragment.VerticalList4Fragment?): VerticalList4 {
            val link = fragment?.link
            val reference = link?.contentReference
            // This overload always builds a non-null VL4Link. If the fragment has no link, the
            // result is VL4Link("", "", "", ContentReference("", "")), and writeToParcel then
            // writes flag 1.
            return VerticalList4(
                typename = fragment?.__typename ?: "",
                title = fragment?.title ?: "",
                backgroundImageUrl = fragment?.backgroundImage?.url ?: "",
                link = VL4Link(link?.displayName ?: "", link?.url ?: "", link?.linkType ?: "", ContentReference(reference?.id ?: "", reference?.contentType ?: "")),
                primaryColor = fragment?.primaryColor ?: ColorValue.BLACK,
                contrastColor = fragment?.contrastColor ?: ColorValue.WHITE,
                textPosition = fragment?.textPosition ?: ListItemType.MIDDLE_MIDDLE,
                subheader = fragment?.subheader ?: ""
            )
        }
    }

    class Creator : Parcelable.Creator<VerticalList4> {
        override fun createFromParcel(parcel: Parcel): VerticalList4 {
            // Arguments are positional and follow constructor order. readInt consumes the link
            // flag: 0 gives null, and any other value reads the link's fields next.
            return VerticalList4(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else VL4Link.CREATOR.createFromParcel(parcel),
                ColorValue.valueOf(parcel.readString()!!),
                ColorValue.valueOf(parcel.readString()!!),
                ListItemType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VerticalList4?> {
            return arrayOfNulls(size)
        }
    }
}
//endregion
