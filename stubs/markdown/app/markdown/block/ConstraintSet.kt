// Stand-in for intellij-markdown's MarkdownConstraints under the made-up name ConstraintSet: the
// block nesting of a line; isPrefixOf is startsWith (this set opens with other's levels).
package app.markdown.block

interface ConstraintSet {
    fun isPrefixOf(other: ConstraintSet): Boolean
}
