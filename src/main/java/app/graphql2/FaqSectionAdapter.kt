/*
 * Reads and writes ZendaTraFaq objects through companion functions. read fills title on branch 0
 * and items on branch 1, and leaves the loop on any other result from T0. write emits the title
 * and items keys in that same order.
 */
package app.graphql2

/**
 * No field is required; an empty object gives a ZendaTraFaq with title and items both null.
 */
abstract class FaqSectionAdapter:u5.a_2<ZendaTraFaq> {
  companion object {
    val RESPONSE_NAMES = listOf("title", "items")
    fun  read(
        reader: y5.e_2,
        customScalarAdapters: u5.s_2
    ):ZendaTraFaq {
      var title: String? = null
      var items: List<SurfaceContent?>? = null
      loop@ while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> title = u5.c_2.e.e(reader, customScalarAdapters)
          1 -> {
            // write builds the same wrapper chain around TitleDescriptionAdapter, so both sides
            // treat items alike and a change to one chain must be copied to the other.
            items =
                u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(TitleDescriptionAdapter, false))))
                    .e(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ZendaTraFaq(title, items)
    }

    /**
     * Both keys are written every time, and value.title and value.items are handed to their
     * adapters even when null.
     */
    fun write(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ZendaTraFaq) {
      writer.f1("title")
      u5.c_2.e.d(writer, customScalarAdapters, value.title)
      writer.f1("items")
      u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(TitleDescriptionAdapter, false)))).d(writer, customScalarAdapters, value.items)
    }
  }
}
