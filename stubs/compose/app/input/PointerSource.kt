// Stand-in for Compose UI's pointer input under its made-up name PointerSource: position() is the pointer's
// position as a packed offset (x in the high 32 bits, y in the low 32 bits, as float bits).
package app.input

fun interface PointerSource {
    fun position(): Long
}
