// Stand-in for Jetpack Compose UI's PointerInputChange under the made-up name the files use
// (app.input.pointer.DrawScopeChange): the pointer change of package M0 (position a packed Offset; consume()).
package app.input.pointer

typealias DrawScopeChange = M0.PointerChange
