/*
 * Holds an optional count and an optional part holder; toString uses the label Part.
 */
package app.graphql2

data class Part3(
    val count: Int?,
    val part: ToolPartHolder?
) {
    override fun toString(): String = "Part(count=$count, part=$part)"
}
