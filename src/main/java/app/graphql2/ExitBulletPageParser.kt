/*
 * Reads an ExitBulletPage field by field from a reader, keeping each value in a nullable local
 * until the loop ends. The four non-null fields of ExitBulletPage fall back to u_2.W with their
 * name when absent, while skipCta and description may stay null.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

public abstract class ExitBulletPageParser : a_2<ExitBulletPage> {
  companion object {
    @JvmField
    val FIELD_NAMES: List<String> = u_2.V("__typename", "requiredCta",
        "skipCta", "description", "title", "value")

    @JvmStatic
    fun parse(reader: e_2, customScalarAdapters: s_2): ExitBulletPage {
      var typename: String? = null
      var requiredCta: RequiredCta? = null
      var skipCta: SkipCta? = null
      var description: String? = null
      var title: String? = null
      var value: ArrayList<TitleDescriptionValue>? = null
      loop@ while (true) {
        when (reader.T0(FIELD_NAMES)) {
          0 -> typename = c_2.a.e(reader, customScalarAdapters)
          1 -> requiredCta =
              c_2.c(RecipeSectionAdapter, true).e(reader, customScalarAdapters)
          2 -> skipCta =
              c_2.b(c_2.c(ContentBlockAdapter, true)).e(reader, customScalarAdapters)
          3 -> description = c_2.e.e(reader, customScalarAdapters)
          4 -> title = c_2.a.e(reader, customScalarAdapters)
          5 -> value =
              c_2.a(c_2.c(TitleDescriptionAdapter2, false)).e(reader, customScalarAdapters) as ArrayList<TitleDescriptionValue>
          else -> break@loop
        }
      }
      // Only fields never read reach u_2.W; a field that was read as non-null skips it.
      return ExitBulletPage(typename = typename ?: u_2.W(reader, "__typename"),
          requiredCta = requiredCta ?: u_2.W(reader, "requiredCta"), skipCta = skipCta,
          description = description, title = title ?: u_2.W(reader, "title"),
          value = value ?: u_2.W(reader, "value"))
    }
  }
}
