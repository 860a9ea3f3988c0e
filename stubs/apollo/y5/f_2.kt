// Stand-in for Apollo Kotlin's JsonWriter under its shrunk name: builds a JSON tree; f1 names the next value, Q writes a string.
// Open, so a writer can wrap another (app.json.ForwardingJsonWriter); the short names: I/B/z/j0/I0 write a
// double/int/long/boolean/number, c1 a null, m/r begin an array/object, s/t end an array/object.
package y5

open class f_2 : java.io.Closeable {
  private val stack = ArrayList<Any>()
  private var pendingName: String? = null
  var root: Any? = null
    private set

  private fun put(value: Any?) {
    val top = stack.lastOrNull()
    when (top) {
      null -> root = value
      is MutableList<*> -> @Suppress("UNCHECKED_CAST") (top as MutableList<Any?>).add(value)
      is MutableMap<*, *> -> @Suppress("UNCHECKED_CAST") (top as MutableMap<String, Any?>)[pendingName!!] = value
    }
    pendingName = null
  }

  open fun f1(name: String): f_2 {
    pendingName = name
    return this
  }

  fun name(name: String): f_2 = f1(name)

  open fun Q(value: String?): f_2 {
    put(value)
    return this
  }

  fun value(value: Any?): f_2 {
    put(value)
    return this
  }

  fun nullValue(): f_2 = value(null)

  fun beginObject(): f_2 {
    val map = LinkedHashMap<String, Any?>()
    put(map)
    stack.add(map)
    return this
  }

  fun endObject(): f_2 {
    stack.removeAt(stack.size - 1)
    return this
  }

  fun beginArray(): f_2 {
    val list = ArrayList<Any?>()
    put(list)
    stack.add(list)
    return this
  }

  fun endArray(): f_2 {
    stack.removeAt(stack.size - 1)
    return this
  }

  open fun I(value: Double): f_2 = this.value(value)

  open fun B(value: Int): f_2 = this.value(value)

  open fun z(value: Long): f_2 = this.value(value)

  open fun j0(value: Boolean): f_2 = this.value(value)

  open fun I0(value: c_2): f_2 = this.value(value.value)

  open fun c1(): f_2 = nullValue()

  open fun m(): f_2 = beginArray()

  open fun r(): f_2 = beginObject()

  open fun s(): f_2 = endArray()

  open fun t(): f_2 = endObject()

  override fun close() {}
}
