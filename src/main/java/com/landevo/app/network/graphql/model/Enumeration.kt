/*
 * Builds named, language-tagged lists of key and display pairs from GraphQL query results, and
 * moves them between components as Parcels. Three fromGraphQlFragment overloads map different
 * generated query types into the same Enumeration and EnumerationPair shape. Null strings become
 * empty and null flags become false. writeToParcel stores the pair count before the pairs so
 * createFromParcel can size its list, and each pair goes through EnumerationPair's own Parcelable
 * code.
 */
package com.landevo.app.network.graphql.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** Enumeration class
 * Generic class to wrap all types of enumerations, including all pairs of such
 */
class Enumeration(
        var name: String = "",
        var language: String = "",
        var values: List<EnumerationPair> = listOf()

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Enumeration> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Enumeration {
            // List(n) calls readParcelable once per index in order, so a count of 2 reads exactly
            // the two pairs that follow it. The cast drops the nullable element type.
            return Enumeration(
            name = parcel.readString()!!,
            language = parcel.readString()!!,
            values = List(parcel.readInt()){parcel.readParcelable<EnumerationPair>(Enumeration::class.java.classLoader)} as List<EnumerationPair>
        )}

        override fun newArray(size: Int): Array<Enumeration?> = arrayOfNulls(size)


        /**
         * A null fragment yields empty name, language and values, and null entries in values are
         * dropped before mapping.
         */
        fun fromGraphQlFragment(enumerationFragment: app.graphql2.EnumerationFragment?): Enumeration {
            return Enumeration(
                name = enumerationFragment?.name ?: "",
                language = enumerationFragment?.language ?: "",
                values =
                    enumerationFragment?.values?.filterNotNull()?.map { it.enumerationPairFragment.run {
                        EnumerationPair(
                            key = this.key ?: "",
                            iconUrl = Uri.parse(this.iconUrl?:""),
                            photoUrl = Uri.parse(this.photoUrl?:""),
                            displayString = this.displayString?:"",
                            isActive = this.isActive ?: false
                        )
                    }} ?: listOf()
            )
        }

        fun fromGraphQlFragment(
                keyListEnumerationByLanguage: List<app.graphql.ListEnumerationByLanguageQuery.Hit?>?) : List<Enumeration>{
            return keyListEnumerationByLanguage?.filterNotNull()?.map { hit -> Enumeration(
                name = hit.enumerationFragment.name,
                language = hit.enumerationFragment.language,
                values = EnumerationPair.fromGraphQlFragment(hit.enumerationFragment.values)
            ) } ?: listOf()

        }

        /**
         * The same mapping for the hits of the Apollo 2 query (com.garrerix) that CoreRepository
         * sends: null hits and null pairs are skipped, missing pair fields give empty strings or
         * false.
         */
        @JvmName("fromApollo2Hits")
        fun fromGraphQlFragment(hits: List<com.garrerix.ListEnumerationByLanguageQuery.Hit?>?): List<Enumeration> =
            hits?.filterNotNull()?.map { hit -> hit.fragments.enumerationFragment.run {
                // Inside run, name, language and values resolve to the fragment's properties.
                Enumeration(
                    name = name,
                    language = language,
                    values = values?.filterNotNull()?.map { it.fragments.enumerationPairFragment.run {
                        EnumerationPair(
                            key = key ?: "",
                            iconUrl = Uri.parse(iconUrl ?: ""),
                            photoUrl = Uri.parse(photoUrl ?: ""),
                            displayString = displayString ?: "",
                            isActive = isActive ?: false
                        )
                    } } ?: listOf()
                )
            } } ?: listOf()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(language)
        dest.writeInt(values.size)
        // Pairs are written in list order after their count, matching the reader above.
        values.onEach { dest.writeParcelable(it, flags) }
    }
}
