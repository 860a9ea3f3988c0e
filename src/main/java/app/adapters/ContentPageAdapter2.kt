/*
 * Converts ScreenQuery.Header to and from its response form. The e method reads __typename first.
 * Then, for each of four type names whose U7.a_2.k check passes, it hands the same reader to a
 * dedicated parser. The d method writes __typename followed by the fields of whichever variant
 * properties are non-null. Reading and writing take different routes: parsing goes to the named
 * parsers, while writing is spelled out field by field here.
 */
package app.adapters

import app.graphql.ScreenQuery
import app.graphql2.ContentPageHeader
import app.graphql2.FeaturedImageAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object ContentPageAdapter2 : a_2<ScreenQuery.Header> {
  /**
   * Only __typename is listed, so the loop in e stores a value only on result 0, its position
   * here, and breaks on any other result.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(
    reader: e_2,
    customScalarAdapters: s_2,
  ): ScreenQuery.Header {
    var __typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename aborts the read with IllegalStateException, because every variant check
    // below takes it as input, so a null typename never reaches the Header constructor.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var _onContentPageHeader3: ScreenQuery.OnContentPageHeader3? = null
    // The four checks are separate ifs, not a when. A typename that passes more than one fills
    // several variant fields, and one that passes none yields a Header with all four variants
    // null. Each passing branch calls reader.U0() before its parser reads.
    if (U7.a_2.k(U7.a_2.F("ContentPageHeader3"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      _onContentPageHeader3 = HeroBannerParser.parse(reader, customScalarAdapters)
    }
    var _onContentPageHeader8: ScreenQuery.OnContentPageHeader8? = null
    if (U7.a_2.k(U7.a_2.F("ContentPageHeader8"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      _onContentPageHeader8 = ProductImageParser.parse(reader, customScalarAdapters)
    }
    var _onFeatureCarouselHeader: ScreenQuery.OnFeatureCarouselHeader? = null
    if (U7.a_2.k(U7.a_2.F("FeatureCarouselHeader"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      _onFeatureCarouselHeader = HomeSectionParser.parse(reader, customScalarAdapters)
    }
    var _onCarouselHeader: ScreenQuery.OnCarouselHeader? = null
    if (U7.a_2.k(U7.a_2.F("CarouselHeader"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      _onCarouselHeader = ContentHeadlineParser.parseHeadlineItems(reader, customScalarAdapters)
    }
    return ScreenQuery.Header(__typename, _onContentPageHeader3, _onContentPageHeader8, _onFeatureCarouselHeader, _onCarouselHeader)
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: ScreenQuery.Header,
  ) {
    // __typename is always written first. Each variant block below adds fields only when its
    // property is non-null, so a Header with no variants writes just the typename.
    writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.__typename)
    value.onContentPageHeader3?.let {
      writer.f1("headlineOne")
      c_2.a.d(writer, customScalarAdapters, it.headlineOne)
      writer.f1("headlineTwo")
      c_2.a.d(writer, customScalarAdapters, it.headlineTwo)
      writer.f1("backgroundImage")
      c_2.c(ContentRefAdapter, true).d(writer, customScalarAdapters, it.backgroundImage)
    }
    // Apart from its own __typename, this variant's fields come from the nested contentPageHeader8
    // object. backgroundColor goes through c_2.e, while the text fields use c_2.a.
    value.onContentPageHeader8?.let {
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, it.__typename)
      // Fields of the ContentPageHeader fragment
      val contentPageHeader: ContentPageHeader = it.contentPageHeader8
      writer.f1("__typename")
      c_2.a.d(writer, customScalarAdapters, contentPageHeader.typename)
      writer.f1("headlineOne")
      c_2.a.d(writer, customScalarAdapters, contentPageHeader.headlineOne)
      writer.f1("headlineTwo")
      c_2.a.d(writer, customScalarAdapters, contentPageHeader.headlineTwo)
      writer.f1("headlineThree")
      c_2.a.d(writer, customScalarAdapters, contentPageHeader.headlineThree)
      writer.f1("description")
      c_2.a.d(writer, customScalarAdapters, contentPageHeader.description)
      writer.f1("backgroundColor")
      c_2.e.d(writer, customScalarAdapters, contentPageHeader.backgroundColor)
      writer.f1("featuredImage")
      c_2.c(FeaturedImageAdapter, true).d(writer, customScalarAdapters, contentPageHeader.featuredImage)
    }
    // The feature carousel nests two object adapters: featureItem through
    // LearningContentFragmentAdapter and carousel through ContentPageAdapter.
    value.onFeatureCarouselHeader?.let {
      writer.f1("headline")
      c_2.a.d(writer, customScalarAdapters, it.headline)
      writer.f1("featureItem")
      c_2.c(LearningContentFragmentAdapter, true).d(writer, customScalarAdapters, it.featureItem)
      writer.f1("carousel")
      c_2.c(ContentPageAdapter, true).d(writer, customScalarAdapters, it.carousel)
    }
    value.onCarouselHeader?.let {
      writer.f1("headline")
      c_2.a.d(writer, customScalarAdapters, it.headline)
      writer.f1("items")
      // items is a list, so CarouselItemAdapter gets one more wrapping call and is written with l
      // instead of d.
      c_2.a(c_2.c(CarouselItemAdapter, true)).l(writer, customScalarAdapters, it.items)
    }
  }
}
