/*
 * Immutable tip record with a String id, four Int fields and a Long cooldownMs, made Parcelable by
 * @Parcelize.
 */
package com.landevo.app.grill.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProTip(
    val id: String,
    val imageRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val ctaTitleRes: Int,
    val cooldownMs: Long
) : Parcelable
