// Stand-in for Jetpack Compose UI: Alignment.Vertical under the name this package gives it; every stand-in
// alignment (t0.AnyAlignment) is one.
package ui

interface VerticalAlignment
