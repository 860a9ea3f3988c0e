// Stand-in for Jetpack Compose UI graphics: Painter under the name package graphics gives it; the stand-in's resource
// painter is one.
package graphics

interface Painter
