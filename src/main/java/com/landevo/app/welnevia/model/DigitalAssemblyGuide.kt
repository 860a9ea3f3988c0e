/*
 * Joins a guide's id, metadata, steps and content into one Parcelable value that can be carried in
 * an Intent or Bundle.
 */
package com.landevo.app.welnevia.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalAssemblyGuide(
    val id: String,
    val meta: DigitalAssemblyMetaData,
    val steps: List<DigitalAssemblyStep>,
    val content: DigitalAssemblyContent
) : Parcelable
