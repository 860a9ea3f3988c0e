// Stand-in for intellij-markdown's list marker info under the made-up name ListMarker: the marker's
// length, the indent it adds and its character ('*', '-', '+', or the '.' or ')' after digits).
package app.markdown.block

class ListMarker(val length: Int, val indentWidth: Int, val marker: Char)
