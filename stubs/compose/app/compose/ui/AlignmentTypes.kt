// Stand-in for Jetpack Compose UI (a plain renderer): Alignment (TwoAxisAlignment) and Alignment.Horizontal
// (HorizontalAlignment) under the names this package gives them; t0.AnyAlignment is both.
package app.compose.ui

interface TwoAxisAlignment

interface HorizontalAlignment
