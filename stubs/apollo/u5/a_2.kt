// Stand-in for Apollo Kotlin's Adapter under its shrunk name: e reads a value from JSON, d writes one.
package u5

import y5.e_2
import y5.f_2

interface a_2<T> {
  fun e(reader: e_2, customScalarAdapters: s_2): T

  fun d(writer: f_2, customScalarAdapters: s_2, value: T)
}
