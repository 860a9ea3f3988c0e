// Stand-in for Compose animation (a plain renderer): an animated float under a made-up name; it snaps to its target.
package animation

class Animator(var value: Float = 0f) {
    suspend fun animateTo(target: Float) { value = target }
}
