// Stand-in for Jetpack Compose material3 (a plain renderer): the shape keys of the theme (ShapeKeyTokens) under the
// name tokens.ShapeToken, with the keys the files name.
package tokens

enum class ShapeToken {
    /** The shape of a filled button (a full pill). */
    buttonShape,
}
