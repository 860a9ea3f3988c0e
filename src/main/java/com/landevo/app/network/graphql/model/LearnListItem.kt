/*
 * Converts a learning content fragment into a flat, Parcelable list item, and returns null for a
 * null fragment.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql2.LearningContentBasicFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearnListItem(
    val id: String,
    val title: String,
    val thumbnailUrl: String,
    val typename: String,
) : Parcelable {
    companion object {
        fun fromLearningContentFragment(fragment: LearningContentBasicFragment?): LearnListItem? {
            fragment ?: return null

            // Only the first header asset supplies the thumbnail, and a missing title or image
            // chain becomes an empty string.
            return LearnListItem(
                id = fragment.learningContentId,
                title = fragment.title ?: "",
                thumbnailUrl = fragment.headerAsset?.firstOrNull()?.image?.assetsFragment?.url ?: "",
                typename = fragment.typename,
            )
        }
    }
}
