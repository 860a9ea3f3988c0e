/*
 * Holds the display data for one assembly step as a Parcelable value: its parts, description and
 * tip text, image and video URLs, and the step and tip labels.
 */
package com.landevo.app.welnevia.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssemblyListOfStep(
    val listOfParts: List<DigitalAssemblyPart>,
    val textDescription: String,
    val urlSixPackImage: String,
    val textTip: String,
    val urlVideoStringMp4: String,
    val stepLabel: String,
    val tipLabel: String,
): Parcelable
