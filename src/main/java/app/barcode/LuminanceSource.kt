/*
 * Declares an abstract source of 8-bit grayscale pixels. Subclasses supply single rows or the
 * whole matrix, and draw themselves into a RenderScope. Rotation is optional and off by default.
 * In mode 0, toString pulls every row through getRow and prints the image as characters; in any
 * other mode it returns only the class name.
 */
package app.barcode

import androidx.compose.runtime.I0_2
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c_2
import app.graphics.AlphaMode
import app.paint.ColorSpec
import app.render.RenderScope

abstract class LuminanceSource(val width: Int = 0, val height: Int = 0) {

    /**
     * Selects what toString returns: 0 gives the character picture, any other value gives the
     * simple class name. It defaults to 1.
     */
    var mode = 1

    constructor(width: Int, height: Int, mode: Int) : this(width, height) {
        this.mode = mode
    }


    /**
     * toString passes back the array returned for the previous row, so an implementation may
     * refill and return it instead of allocating a new one.
     */
    abstract fun getRow(
        y: Int,
        row: ByteArray?
    ): ByteArray


    abstract fun getMatrix(): ByteArray


    open val isRotateSupported: Boolean
        get() = false


    /**
     * Callers should check isRotateSupported before calling this, because this default always
     * throws.
     */
    open fun rotateCounterClockwise(): LuminanceSource {
        throw UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.")
    }

    open fun getBitmap(x: RenderScope): a_2? = null

    abstract fun render(scope: RenderScope, contentScale: c_2, size: I0_2, color: ColorSpec, alphaMode: AlphaMode)


    override fun toString(): String =
        when (mode) {
            0 -> {
                var row = ByteArray(width)
                // Each row takes width + 1 characters, the extra one being the newline, so the
                // builder never grows.
                val result = StringBuilder(height * (width + 1))
                for (y in 0 until height) {
                    // Each row is read into the array returned for the previous one
                    row = getRow(y, row)
                    for (x in 0 until width) {
                        // Kotlin bytes are signed, so the value is masked to 0..255. For example,
                        // byte -56 becomes 200, which falls in the lightest band.
                        val luminance = row[x].toInt() and 0xFF
                        // Four bands of 64 values each: 0..63 gives '#', 64..127 gives '+',
                        // 128..191 gives '.', and 192..255 gives a space. Darker pixels get denser
                        // characters.
                        val c: Char =
                            if (luminance < 0x40) {
                                '#'
                            } else if (luminance < 0x80) {
                                '+'
                            } else if (luminance < 0xC0) {
                                '.'
                            } else {
                                ' '
                            }
                        result.append(c)
                    }
                    result.append('\n')
                }
                result.toString()
            }

            else -> this::class.simpleName.orEmpty()
        }
}
