// Stand-in for Jetpack Compose UI's Shape under the made-up name shapes.ShapeSpec.
package shapes

interface ShapeSpec
