// Stand-in for Coil's Precision under its made-up name ImagePrecision.
package app.imaging.size

enum class ImagePrecision { EXACT, INEXACT }
