// Stand-in for Jetpack Compose UI's MeasurePolicy under the made-up name app.compose.layout.MeasurePolicy (a plain
// renderer): the box policy (PlainMeasurePolicy) is one.
package app.compose.layout

interface MeasurePolicy
