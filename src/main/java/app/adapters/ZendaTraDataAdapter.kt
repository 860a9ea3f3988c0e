/*
 * Converts the ZendaTra query's data between the reader or writer and its classes. The top adapter
 * hands zendaTraContent to ZendaTraContentAdapter, which reads the hero through TileContentAdapter
 * and the item list through ZendaTraContentItemAdapter. Each item reads __typename first and fails
 * when it is absent. It then asks applies about each of four types in a fixed order, calling U0 on
 * the reader before every fragment it reads. Writing emits __typename, then each present
 * fragment's fields in the same object.
 */
package app.adapters

import app.graphql.ZendaTraQuery.ContentItem
import app.graphql.ZendaTraQuery.Data
import app.graphql.ZendaTraQuery.Hero
import app.graphql.ZendaTraQuery.ZendaTraContent
import app.graphql2.FaqSectionAdapter
import app.graphql2.LinkGroup2
import app.graphql2.SectionAdapter3
import app.graphql2.ZendaTraCard2
import app.graphql2.ZendaTraCardAdapter
import app.graphql2.ZendaTraFaq
import app.graphql2.ZendaTraResource2
import app.graphql2.ZendaTraResourceAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * Top-level data of the ZendaTra (grill care) query: the content for one delivery key, which may
 * be null.
 */
object ZendaTraDataAdapter : a_2<Data> {
  val RESPONSE_NAMES = listOf("zendaTraContent")

  override fun e(reader: e_2, customScalarAdapters: s_2): Data {
    var zendaTraContent: ZendaTraContent? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // Position 0 is zendaTraContent. Any other result ends the loop, and the content stays
        // null.
        0 -> zendaTraContent = c_2.b(c_2.c(ZendaTraContentAdapter, false)).e(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(zendaTraContent)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: Data) {
    writer.f1("zendaTraContent")
    c_2.b(c_2.c(ZendaTraContentAdapter, false)).d(writer, customScalarAdapters, value.zendaTraContent)
  }

  /** The hero and the content items; either may be absent. */
  private object ZendaTraContentAdapter : a_2<ZendaTraContent> {
    /**
     * Names match by position: 0 is hero, 1 is contentItems. Neither is checked after the loop, so
     * a missing one stays null.
     */
    val RESPONSE_NAMES = listOf("hero", "contentItems")

    override fun e(reader: e_2, customScalarAdapters: s_2): ZendaTraContent {
      var hero: Hero? = null
      var contentItems: List<ContentItem>? = null
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> hero = c_2.b(c_2.c(TileContentAdapter, false)).e(reader, customScalarAdapters)
          // Reads a list of items, each through ZendaTraContentItemAdapter; the whole list may be
          // null.
          1 -> contentItems = c_2.b(c_2.a(c_2.c(ZendaTraContentItemAdapter, true))).e(reader, customScalarAdapters)
          else -> break
        }
      }
      return ZendaTraContent(hero = hero, contentItems = contentItems)
    }

    /**
     * Always writes both names, each value possibly null.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: ZendaTraContent) {
      writer.f1("hero")
      c_2.b(c_2.c(TileContentAdapter, false)).d(writer, customScalarAdapters, value.hero)
      writer.f1("contentItems")
      c_2.b(c_2.a(c_2.c(ZendaTraContentItemAdapter, true))).d(writer, customScalarAdapters, value.contentItems)
    }
  }

  /**
   * One content item: its __typename and the one of the four fragments (LinkGroup,
   * ZendaTraResource, ZendaTraFAQ, ZendaTraCard) whose type it is.
   */
  private object ZendaTraContentItemAdapter : a_2<ContentItem> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Same check as ModuleAdapter's applies, kept private here: the fragment type, the fields a
     * and b of customScalarAdapters, and __typename go to U7.a_2.k.
     */
    private fun applies(type: String, typename: String, customScalarAdapters: s_2): Boolean =
        U7.a_2.k(U7.a_2.F(type), customScalarAdapters.a, typename, customScalarAdapters.b)

    override fun e(reader: e_2, customScalarAdapters: s_2): ContentItem {
      var __typename: String? = null
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> __typename = c_2.a.e(reader, customScalarAdapters)
          else -> break
        }
      }
      // Thrown before any fragment is read, so every item must carry __typename.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The four checks run independently in the order LinkGroup, ZendaTraResource, ZendaTraFAQ,
      // ZendaTraCard, and each one that holds reads its fragment after U0. For a __typename that
      // only the ZendaTraCard check accepts, the first three stay null.
      var linkGroup: LinkGroup2? = null
      if (applies("LinkGroup", __typename, customScalarAdapters)) {
        reader.U0()
        linkGroup = SectionAdapter3.parse(reader, customScalarAdapters)
      }
      var zendaTraResource: ZendaTraResource2? = null
      if (applies("ZendaTraResource", __typename, customScalarAdapters)) {
        reader.U0()
        zendaTraResource = ZendaTraResourceAdapter.fromJson(reader, customScalarAdapters)
      }
      var zendaTraFAQ: ZendaTraFaq? = null
      if (applies("ZendaTraFAQ", __typename, customScalarAdapters)) {
        reader.U0()
        zendaTraFAQ = FaqSectionAdapter.read(reader, customScalarAdapters)
      }
      var zendaTraCard: ZendaTraCard2? = null
      if (applies("ZendaTraCard", __typename, customScalarAdapters)) {
        reader.U0()
        zendaTraCard = ZendaTraCardAdapter.readFrom(reader, customScalarAdapters)
      }
      return ContentItem(__typename, linkGroup, zendaTraResource, zendaTraFAQ, zendaTraCard)
    }

    /**
     * Writes __typename, then each non-null fragment's fields through its adapter's write method,
     * in the same order the fragments are read.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: ContentItem) {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, value.__typename)
      value.linkGroup?.let { SectionAdapter3.write(writer, customScalarAdapters, it) }
      value.zendaTraResource?.let { ZendaTraResourceAdapter.toJson(writer, customScalarAdapters, it) }
      value.zendaTraFAQ?.let { FaqSectionAdapter.write(writer, customScalarAdapters, it) }
      value.zendaTraCard?.let { ZendaTraCardAdapter.writeTo(writer, customScalarAdapters, it) }
    }
  }
}
