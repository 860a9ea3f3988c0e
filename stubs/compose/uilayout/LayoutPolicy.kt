// Stand-in for Jetpack Compose UI (a plain renderer): MeasurePolicy under the name this package gives it.
package uilayout

interface LayoutPolicy
