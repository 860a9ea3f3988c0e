/*
 * Bundles the recipe landing page, an optional featured section plus a list of modules of mixed
 * kinds, into one Parcel payload. The featured section goes in behind a 0/1 presence flag and is
 * written inline. Modules go through writeParcelable, which records each object's class so
 * readParcelable can rebuild the right subtype.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class RecipeLandingContent(
    val featuredSection: RecipeFeaturedSection?,
    val modules: List<RecipeLandingModule>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null section writes only the 0 flag, so the reader must check the flag before reading
        // any section fields.
        if (featuredSection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            featuredSection.writeToParcel(dest, flags)
        }
        // Modules are written as a size prefix followed by each parcelable
        dest.writeInt(modules.size)
        for (module in modules) {
            dest.writeParcelable(module, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeLandingContent> = object : Parcelable.Creator<RecipeLandingContent> {
            override fun createFromParcel(parcel: Parcel): RecipeLandingContent {
                val hasFeaturedSection = parcel.readInt() != 0
                val featuredSection = if (hasFeaturedSection)
                    RecipeFeaturedSection.CREATOR.createFromParcel(parcel)
                else
                    null

                val modulesSize = parcel.readInt()
                var modules: MutableList<RecipeLandingModule?> = ArrayList(modulesSize)
                repeat(modulesSize) {
                    // This class's loader is passed so the module classes named in the parcel can
                    // be found.
                    modules.add(parcel.readParcelable(RecipeLandingContent::class.java.classLoader))
                }

                // readParcelable returns nullable values, so the list is built as nullable and
                // cast to the non-null type the constructor takes; the writer only ever writes
                // non-null modules.
                @Suppress("UNCHECKED_CAST")
                return RecipeLandingContent(featuredSection = featuredSection, modules = modules as List<RecipeLandingModule>)
            }

            override fun newArray(size: Int): Array<RecipeLandingContent?> {
                return arrayOfNulls<RecipeLandingContent>(size)
            }
        }
    }
}
