// Stand-in for Jetpack Compose UI's Offset under the name the files use (geometry.PointOffset): the packed
// Offset z0.b_2 (x in the upper 32 bits, y in the lower).
package geometry

typealias PointOffset = z0.b_2
