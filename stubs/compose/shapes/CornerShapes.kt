// Stand-in for Jetpack Compose foundation shapes (a plain renderer): ShapeFactory under the name CornerShapes.
package shapes

typealias CornerShapes = ShapeFactory
