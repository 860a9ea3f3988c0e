// Stand-in for Jetpack Compose UI's PointerInputChange under the name the files use (pointer.PointerChange):
// the pointer change of package M0 (position as a packed Offset).
package pointer

typealias PointerChange = M0.PointerChange
