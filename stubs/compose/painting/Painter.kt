// Stand-in for Jetpack Compose UI graphics: Painter under the name this package gives it; the stand-in's resource
// painter is one.
package painting

interface Painter
