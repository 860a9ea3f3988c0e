// Stand-in for intellij-markdown's element type (IElementType / MarkdownElementType) under its R8 name:
// a named token or node type; isToken and the int are kept as given.
package B7

open class a_2 @JvmOverloads constructor(val name: String, val isToken: Boolean = false, val flags: Int = 0) {
    override fun toString(): String = "MarkdownElementType($name)"
}
