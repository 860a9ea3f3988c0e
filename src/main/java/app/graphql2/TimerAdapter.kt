/*
 * Reads and writes TimerData: a completion flag, start and end integers, and a TimerFamily.
 * Reading fills each of the four fields by its index in RESPONSE_NAMES and leaves any absent one
 * null. Writing emits all four names in the same order, each followed by its value. On both paths,
 * the TimerFamily value goes through ModelAdapter.unitAdapter, cast to an adapter of TimerFamily
 * and wrapped by c_2.b.
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.schema.TimerFamily
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object TimerAdapter : a_2<TimerData> {
  /**
   * The when branches below map indexes 0 to 3 onto timerComplete, timerStart, timerEnd and
   * timerFamily. Inserting a name here shifts every later branch onto the wrong field.
   */
  val RESPONSE_NAMES = listOf("timerComplete", "timerStart", "timerEnd", "timerFamily")

  override fun e(reader: e_2, customScalarAdapters: s_2):
      TimerData {
    var timerComplete: Boolean? = null
    var timerStart: Int? = null
    var timerEnd: Int? = null
    var timerFamily: TimerFamily? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> timerComplete = c_2.h.e(reader, customScalarAdapters)
        // timerStart and timerEnd use the same c_2.g adapter, both when reading and in d.
        1 -> timerStart = c_2.g.e(reader, customScalarAdapters)
        2 -> timerEnd = c_2.g.e(reader, customScalarAdapters)
        3 -> timerFamily = c_2.b(ModelAdapter.unitAdapter as u5.a_2<app.graphql.schema.TimerFamily>).e(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return TimerData(
      timerComplete = timerComplete,
      timerStart = timerStart,
      timerEnd = timerEnd,
      timerFamily = timerFamily
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2,
      value: TimerData) {
    // All four names are passed to the writer unconditionally, so a null field still gets its name
    // and a null value.
    writer.f1("timerComplete")
    c_2.h.d(writer, customScalarAdapters, value.timerComplete)
    writer.f1("timerStart")
    c_2.g.d(writer, customScalarAdapters, value.timerStart)
    writer.f1("timerEnd")
    c_2.g.d(writer, customScalarAdapters, value.timerEnd)
    writer.f1("timerFamily")
    c_2.b(ModelAdapter.unitAdapter as u5.a_2<app.graphql.schema.TimerFamily>).d(writer, customScalarAdapters,
        value.timerFamily)
  }
}
