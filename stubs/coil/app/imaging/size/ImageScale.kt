// Stand-in for Coil's Scale under its made-up name ImageScale.
package app.imaging.size

enum class ImageScale { FILL, FIT }
