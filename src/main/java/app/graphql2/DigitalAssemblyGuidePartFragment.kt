package app.graphql2

import u5.B_2

/**
 * DigitalAssemblyGuidePartFragment: a part's _meta, identifier, tool name and image; every field
 * may be absent.
 */
data class DigitalAssemblyGuidePartFragment(
    val meta: Meta3?,
    val identifier: String?,
    val toolName: String?,
    val image: IconData?
) : B_2
