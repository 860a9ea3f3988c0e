/*
 * A Parcelable value holding one review's author, text, title, creation time and rating.
 */
package com.landevo.app.recipe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeReviewData(
    val author: String,
    val comment: String,
    val title: String,
    val createdAt: String,
    val rating: Int
) : Parcelable
