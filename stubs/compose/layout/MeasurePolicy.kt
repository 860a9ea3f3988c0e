// Stand-in for Jetpack Compose UI's MeasurePolicy under the made-up name layout.MeasurePolicy (a plain renderer): how
// a layout node places its children (the renderer's PlainMeasurePolicy names the kind).
package layout

interface MeasurePolicy
