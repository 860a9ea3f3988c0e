// Stand-in for Jetpack Compose UI (a plain renderer): Alignment.Horizontal under the made-up name ui.HorizontalAlignment
// (t0.AnyAlignment stands under it).
package ui

interface HorizontalAlignment
