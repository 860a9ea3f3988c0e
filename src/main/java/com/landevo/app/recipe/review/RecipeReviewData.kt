/*
 * One review's author, comment, title, date text and star rating, made parcelable through
 * @Parcelize.
 */
package com.landevo.app.recipe.review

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
