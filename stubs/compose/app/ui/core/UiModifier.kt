// Stand-in for Jetpack Compose UI (a plain renderer): Modifier under the name UiModifier this package gives it.
package app.ui.core

interface UiModifier : t0.r_2
