// Stand-in for Coil's Image under its made-up name ImageData: a decoded image with its pixel size.
package app.imaging

interface ImageData {
    fun width(): Int
    fun height(): Int
    fun isShareable(): Boolean
}
