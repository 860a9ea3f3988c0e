/*
 * Converts one content-page module between the reader or writer and Module. Reading first collects
 * __typename and fails at once when it is absent. It then asks applies, once per fragment type in
 * a fixed order, whether to read that fragment; each read begins with U0 on the reader and goes to
 * that type's parser or adapter. ContentListItemModule is read by the nested adapter, whose item
 * goes through ItemAdapter and its own applies check for LearningContent. Writing puts __typename
 * first, then each present fragment's fields through its write-side adapter.
 */
package app.adapters

import app.graphql.ScreenQuery.Item1
import app.graphql.ScreenQuery.Module
import app.graphql.ScreenQuery.OnContentListItemModule
import app.graphql.ScreenQuery.OnContentPageCarousel11
import app.graphql2.BannerAdapter
import app.graphql2.CarouselItemAdapter
import app.graphql2.CollectionAdapter
import app.graphql2.ContentCarousel5FragmentAdapter
import app.graphql2.ContentCarouselsAdapter
import app.graphql2.HeadlineSectionAdapter
import app.graphql2.HeroCollectionAdapter
import app.graphql2.LearningContentFragment
import app.graphql2.SectionCodec
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * One module of a content page. Each of its eight fragments is read only when __typename is that
 * fragment's type, so every fragment but the matching one stays null. The fragment fields are
 * written inline after __typename.
 */
object ModuleAdapter : a_2<Module> {
  /**
   * Only __typename is read before fragments are chosen; the loop stops at any other name.
   */
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * Passes the type name (through U7.a_2.F), the fields a and b of customScalarAdapters, and the
   * read __typename to U7.a_2.k. Its answer alone decides whether a fragment is read.
   */
  private fun applies(type: String, typename: String, customScalarAdapters: s_2): Boolean =
      U7.a_2.k(U7.a_2.F(type), customScalarAdapters.a, typename, customScalarAdapters.b)

  override fun e(reader: e_2, customScalarAdapters: s_2): Module {
    var __typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null here means the name loop ended without seeing __typename. The error is raised before
    // any fragment is read or U0 is called.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // All eight checks run in this fixed order, whatever earlier ones answered, so more than one
    // fragment is read if applies holds for more than one type. Each read starts with U0.
    var onContentPageCarousel1: OnContentPageCarousel11? = null
    if (applies("ContentPageCarousel1", __typename, customScalarAdapters)) {
      reader.U0()
      // This fragment keeps its own copy of __typename alongside what CollectionAdapter reads.
      onContentPageCarousel1 = OnContentPageCarousel11(__typename, CollectionAdapter.fromResponse(reader, customScalarAdapters))
    }
    val onContentPageCarousel4 = if (applies("ContentPageCarousel4", __typename, customScalarAdapters)) {
      reader.U0()
      ImageAssetParser.parse(reader, customScalarAdapters)
    } else null
    val onContentPageCarousel5 = if (applies("ContentPageCarousel5", __typename, customScalarAdapters)) {
      reader.U0()
      EnumerationSummaryParser.parse(reader, customScalarAdapters)
    } else null
    val onLandingFeatureContent5 = if (applies("LandingFeatureContent5", __typename, customScalarAdapters)) {
      reader.U0()
      WidgetFragmentAdapter.fromJson(reader, customScalarAdapters)
    } else null
    val onLandingFeatureContent1 = if (applies("LandingFeatureContent1", __typename, customScalarAdapters)) {
      reader.U0()
      TypenameFragmentAdapter.fromJson(reader, customScalarAdapters)
    } else null
    var onContentListItemModule: OnContentListItemModule? = null
    if (applies("ContentListItemModule", __typename, customScalarAdapters)) {
      reader.U0()
      // Unlike the other fragments, this one is read by the nested adapter, which reads
      // __typename, title and item itself.
      onContentListItemModule = ContentListItemModuleAdapter.e(reader, customScalarAdapters)
    }
    val onFeaturedCollection = if (applies("FeaturedCollection", __typename, customScalarAdapters)) {
      reader.U0()
      ProductSummaryParser.parse(reader, customScalarAdapters)
    } else null
    val onVerticalList4 = if (applies("VerticalList4", __typename, customScalarAdapters)) {
      reader.U0()
      ImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    } else null
    // Arguments follow the Module constructor's order, which is also the order d writes the
    // fragments in.
    return Module(__typename, onContentPageCarousel1, onContentPageCarousel4, onContentPageCarousel5,
        onLandingFeatureContent5, onLandingFeatureContent1, onContentListItemModule, onFeaturedCollection,
        onVerticalList4)
  }

  /**
   * Writes __typename, then for each non-null fragment writes __typename again, followed by the
   * fragment's fields in the same object. In the ContentListItemModule branch, the nested adapter
   * writes its own __typename, title and item.
   */
  override fun d(writer: f_2, customScalarAdapters: s_2, value: Module) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    value.onContentPageCarousel1?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      CollectionAdapter.toResponse(writer, customScalarAdapters, it.contentCarousel1Fragment)
    }
    value.onContentPageCarousel4?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      CarouselItemAdapter.d(writer, customScalarAdapters, it.contentCarousel4Fragment)
    }
    value.onContentPageCarousel5?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      ContentCarousel5FragmentAdapter.d(writer, customScalarAdapters, it.contentCarousel5Fragment)
    }
    value.onLandingFeatureContent5?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      SectionCodec.writeSection(writer, customScalarAdapters, it.landingFeatureContent5Fragment)
    }
    value.onLandingFeatureContent1?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      HeadlineSectionAdapter.write(writer, customScalarAdapters, it.landingFeatureContent1Fragment)
    }
    value.onContentListItemModule?.let {
      ContentListItemModuleAdapter.d(writer, customScalarAdapters, it)
    }
    value.onFeaturedCollection?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      HeroCollectionAdapter.write(writer, customScalarAdapters, it.featuredCollectionFragment)
    }
    value.onVerticalList4?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      BannerAdapter.toJson(writer, customScalarAdapters, it.verticalList4Fragment)
    }
  }

  /** A ContentListItemModule: __typename, its title and one learning content item. */
  private object ContentListItemModuleAdapter : a_2<OnContentListItemModule> {
    val RESPONSE_NAMES = listOf("__typename", "title", "item")

    /**
     * Names match by position: 0 is __typename, 1 is title, 2 is item. Any other result ends the
     * loop.
     */
    override fun e(reader: e_2, customScalarAdapters: s_2): OnContentListItemModule {
      var __typename: String? = null
      var title: String? = null
      var item: Item1? = null
      loop@ while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> __typename = c_2.a.e(reader, customScalarAdapters)
          1 -> title = c_2.a.e(reader, customScalarAdapters)
          // The item is read by ItemAdapter, which chooses its fragment from its own __typename.
          2 -> item = c_2.c(ItemAdapter, true).e(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required: each one left unread goes to u_2.W with its name, checked
      // in the order __typename, title, item.
      return OnContentListItemModule(
        __typename = __typename ?: u_2.W(reader, "__typename"),
        title = title ?: u_2.W(reader, "title"),
        item = item ?: u_2.W(reader, "item")
      )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: OnContentListItemModule) {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, value.__typename)
      writer.f1("title")
      c_2.a.d(writer, customScalarAdapters, value.title)
      writer.f1("item")
      c_2.c(ItemAdapter, true).d(writer, customScalarAdapters, value.item)
    }
  }

  /** The module's item: its __typename, and the learning content fragment when it is LearningContent. */
  private object ItemAdapter : a_2<Item1> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Same order as ModuleAdapter.e: __typename first, an IllegalStateException if it is absent,
     * then one applies check.
     */
    override fun e(reader: e_2, customScalarAdapters: s_2): Item1 {
      var __typename: String? = null
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> __typename = c_2.a.e(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var learningContentFragment: LearningContentFragment? = null
      // Uses ModuleAdapter's applies. Only when it holds for "LearningContent" is U0 called and
      // the fragment read; otherwise the fragment stays null.
      if (applies("LearningContent", __typename, customScalarAdapters)) {
        reader.U0()
        learningContentFragment = ContentCarouselsAdapter.read(reader, customScalarAdapters)
      }
      return Item1(__typename, learningContentFragment)
    }

    /**
     * Writes __typename, then the fragment's fields inline when present, and nothing more for
     * other types.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: Item1) {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, value.__typename)
      value.learningContentFragment?.let { ContentCarouselsAdapter.write(writer, customScalarAdapters, it) }
    }
  }
}
