// Stand-in for Jetpack Compose foundation's LazyListScope under the name app.lazy gives it: the lazy list content
// (D.i), whose items and item take their content in compiled form.
package app.lazy

typealias LazyListScope = D.i
