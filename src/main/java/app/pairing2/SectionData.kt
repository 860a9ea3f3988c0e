/*
 * Pairs header text and a description as one immutable value.
 */
package app.pairing2

data class SectionData(
    val headerText: String,
    val description: String
    )
