/*
 * Holds a parcelable id and content type copied from the ContentReference GraphQL fragment.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import app.graphql2.ContentReference as ContentReferenceFragment
import kotlinx.parcelize.Parcelize

@Parcelize
class ContentReference(
    var id: String = "",
    var contentType: String = "",
) : Parcelable {
    companion object {
        /**
         * A null fragment or a null field becomes an empty string, so both properties are always
         * non-null.
         */
        fun fromGraphQlFragment(contentReference: ContentReferenceFragment?): ContentReference {
            return ContentReference(
                contentReference?.id ?: "",
                contentReference?.contentType ?: ""
            )
        }
    }
}
