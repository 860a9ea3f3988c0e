/*
 * Parcelable author avatar URL and name, both defaulting to empty strings.
 */
package com.landevo.app.recipe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorData(
    val avatarUrl: String = "",
    val authorName: String = ""
) : Parcelable
