// Stand-in for Apollo Kotlin's built-in adapters under their shrunk names:
// a String, b Int, c Boolean, d Any, e String?, f Double?, g Int?, h Boolean?, i Any?;
// a(x) list, b(x) nullable, c(x, buffered) object, d(x) present-only optional.
package u5

import com.apollographql.apollo.api.Optional
import y5.e_2
import y5.f_2

object c_2 {
  private fun <T> scalar(read: (e_2) -> T): a_2<T> = object : a_2<T> {
    override fun e(reader: e_2, customScalarAdapters: s_2): T = read(reader)

    override fun d(writer: f_2, customScalarAdapters: s_2, value: T) {
      writer.value(value)
    }
  }

  val a: a_2<String> = scalar { it.nextString()!! }
  val b: a_2<Int> = scalar { it.nextInt() }
  val c: a_2<Boolean> = scalar { it.nextBoolean() }
  val d: a_2<Any> = scalar { it.nextValue()!! }
  val e: a_2<String?> = b(a)
  val f: a_2<Double?> = b(scalar { it.nextDouble() })
  val g: a_2<Int?> = b(b)
  val h: a_2<Boolean?> = b(c)
  val i: a_2<Any?> = b(d)

  fun <T> a(inner: a_2<T>): a_2<List<T>> = object : a_2<List<T>> {
    override fun e(reader: e_2, customScalarAdapters: s_2): List<T> {
      val result = ArrayList<T>()
      reader.beginArray()
      while (reader.hasNext()) {
        reader.nextElement()
        result.add(inner.e(reader, customScalarAdapters))
      }
      reader.endArray()
      return result
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: List<T>) {
      writer.beginArray()
      value.forEach { inner.d(writer, customScalarAdapters, it) }
      writer.endArray()
    }
  }

  fun <T> b(inner: a_2<T>): a_2<T?> = object : a_2<T?> {
    override fun e(reader: e_2, customScalarAdapters: s_2): T? =
        if (reader.isNull()) null else inner.e(reader, customScalarAdapters)

    override fun d(writer: f_2, customScalarAdapters: s_2, value: T?) {
      if (value == null) writer.nullValue() else inner.d(writer, customScalarAdapters, value)
    }
  }

  /**
   * buffered is ignored in this stub and the object is always read in place; Apollo Kotlin's
   * object adapter, when buffered, first reads the whole object into a map.
   */
  fun <T> c(inner: a_2<T>, buffered: Boolean = false): a_2<T> = object : a_2<T> {
    override fun e(reader: e_2, customScalarAdapters: s_2): T {
      reader.beginObject()
      val value = inner.e(reader, customScalarAdapters)
      reader.endObject()
      return value
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: T) {
      writer.beginObject()
      inner.d(writer, customScalarAdapters, value)
      writer.endObject()
    }
  }

  fun <T> d(inner: a_2<T>): PresentAdapter<T> = PresentAdapter(inner)

  /** Writes the value of a present optional; an absent one is never written. */
  class PresentAdapter<T>(private val inner: a_2<T>) {
    // Apollo Kotlin's PresentAdapter takes only Optional.Present values, so an absent one cannot
    // reach it.
    fun l(writer: f_2, customScalarAdapters: s_2, value: Optional<T>) {
      if (value is Optional.Present) inner.d(writer, customScalarAdapters, value.a)
    }

    fun toJson(writer: f_2, customScalarAdapters: s_2, value: Optional<T>) = l(writer, customScalarAdapters, value)
  }
}
