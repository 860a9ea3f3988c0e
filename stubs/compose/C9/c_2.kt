// Stand-in for Jetpack Compose UI graphics' DrawTransform under the made-up name C9.c_2: z(degrees, pivot) rotates
// what follows around a packed pivot; the renderer draws nothing, so it only keeps the angle.
package C9

class c_2 {
    @JvmField var rotation: Float = 0f
    fun z(degrees: Float, pivot: Long) { rotation += degrees }
}
