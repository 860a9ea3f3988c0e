// Stand-in for Apollo Kotlin's JsonReader under its shrunk name: reads a parsed JSON tree (maps, lists, values).
// T0 picks the next wanted name of the current object (-1 at its end), U0 rewinds the current object.
package y5

class e_2(root: Any?) {
  private class Frame(val map: Map<String, Any?>?, val list: List<Any?>?) {
    var index = 0
    val keys: List<String> = map?.keys?.toList() ?: emptyList()
  }

  private val frames = ArrayList<Frame>()
  private var current: Any? = root
  private val names = ArrayList<String>()

  fun path(): String = names.joinToString(".")

  fun beginObject(): e_2 {
    @Suppress("UNCHECKED_CAST")
    val map = current as? Map<String, Any?> ?: throw IllegalStateException("Expected an object at ${path()}")
    frames.add(Frame(map, null))
    return this
  }

  fun endObject(): e_2 {
    frames.removeAt(frames.size - 1)
    return this
  }

  fun beginArray(): e_2 {
    val list = current as? List<Any?> ?: throw IllegalStateException("Expected a list at ${path()}")
    frames.add(Frame(null, list))
    return this
  }

  fun endArray(): e_2 {
    frames.removeAt(frames.size - 1)
    return this
  }

  fun hasNext(): Boolean {
    val frame = frames.last()
    return if (frame.list != null) frame.index < frame.list.size else frame.index < frame.keys.size
  }

  /** Moves to the next list element; its value becomes the one the next read takes. */
  fun nextElement() {
    val frame = frames.last()
    current = frame.list!![frame.index++]
  }

  fun T0(wanted: List<String>): Int {
    val frame = frames.last()
    while (frame.index < frame.keys.size) {
      val key = frame.keys[frame.index++]
      val i = wanted.indexOf(key)
      if (i >= 0) {
        current = frame.map!![key]
        return i
      }
    }
    return -1
  }

  fun U0() {
    frames.last().index = 0
  }

  fun selectName(wanted: List<String>): Int = T0(wanted)

  fun rewind() = U0()

  fun isNull(): Boolean = current == null

  fun nextNull(): Any? = null

  fun nextString(): String? = current?.toString()

  fun nextInt(): Int = (current as? Number)?.toInt() ?: current.toString().toInt()

  fun nextLong(): Long = (current as? Number)?.toLong() ?: current.toString().toLong()

  fun nextDouble(): Double = (current as? Number)?.toDouble() ?: current.toString().toDouble()

  fun nextBoolean(): Boolean = current as? Boolean ?: current.toString().toBoolean()

  fun nextValue(): Any? = current
}
