// Stand-in for Apollo Kotlin's JsonWriter under its shrunk name: builds a JSON tree; f1 names the next value, Q writes a string.
package y5

class f_2 {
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

  fun f1(name: String): f_2 {
    pendingName = name
    return this
  }

  fun name(name: String): f_2 = f1(name)

  fun Q(value: String?): f_2 {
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
}
