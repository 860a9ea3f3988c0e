/*
 * Maps BeforeYouGetStarted to and from its two fields: e loops on T0 over RESPONSE_NAMES, storing
 * index 0 as title and 1 as summary, and d writes both names with their values in that same order.
 */
package app.graphql2

/**
 * Reads and writes beforeYouGetStarted's title and summary; either may be absent.
 */
object RecipeBeforeStart : u5.a_2<BeforeYouGetStarted> {
  val RESPONSE_NAMES: List<String> = listOf("title", "summary")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): BeforeYouGetStarted {
    var title: String? = null
    var summary: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> title = u5.c_2.e.e(reader, customScalarAdapters)
        1 -> summary = u5.c_2.e.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fields the loop did not reach stay null, which the constructor accepts.
    return BeforeYouGetStarted(title = title, summary = summary)
  }

  override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: BeforeYouGetStarted) {
    writer.f1("title")
    u5.c_2.e.d(writer, customScalarAdapters, value.title)
    writer.f1("summary")
    u5.c_2.e.d(writer, customScalarAdapters, value.summary)
  }
}
