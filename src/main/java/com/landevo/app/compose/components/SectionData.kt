/*
 * Holds a section's header text and its description as one immutable value.
 */
package com.landevo.app.compose.components

data class SectionData(
    val headerText: String,
    val description: String,
)
