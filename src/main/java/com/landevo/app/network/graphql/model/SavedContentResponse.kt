/*
 * Holds one page of saved content and the token for the next page, mapped from the query result.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.graphql.GetSelfSavedContentQuery
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SavedContentResponse(
    var items: List<SavedContent> = emptyList(),
    var nextToken: String = ""
) : Parcelable {
    companion object {
        fun map(savedContent: GetSelfSavedContentQuery.SavedContent): SavedContentResponse {
            return SavedContentResponse().apply {
                items = SavedContent.fromGraphQlFragment(savedContent.hits)
                // A null token is stored as an empty string.
                nextToken = savedContent.nextToken ?: ""
            }
        }
    }
}
