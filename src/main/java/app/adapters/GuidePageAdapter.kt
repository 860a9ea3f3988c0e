/*
 * Converts a guide Page1, whose content depends on its __typename, to and from a response object.
 * Writing emits __typename, then the fields of every non-null variant inline in the same object
 * rather than nested under a key. Reading loops for __typename alone and fails if it is absent. It
 * then runs six independent U7.a_2.k checks, against DigitalGuideLandingPage,
 * DigitalGuideGlossary, DigitalGuideChapterOverviewPage, DigitalGuideInstructionPage,
 * DigitalGuideExitMediaPage and DigitalGuideExitBulletPage. For each check that passes, it calls
 * reader.U0() and hands the same reader to that variant's adapter.
 */
package app.adapters

import app.graphql.DigitalGuideQuery.Page1
import app.graphql2.BannerItemAdapter
import app.graphql2.ProductItemAdapter
import app.graphql2.ChapterOverviewPage
import app.graphql2.ChapterOverviewPageAdapter
import app.graphql2.ExitBulletPage
import app.graphql2.RecipeSectionAdapter
import app.graphql2.ExitBulletPageParser
import app.graphql2.ContentBlockAdapter
import app.graphql2.TitleDescriptionAdapter2
import app.graphql2.ExitMediaPage
import app.graphql2.ItemAdapter
import app.graphql2.AssetAdapter
import app.graphql2.InstructionPage
import app.graphql2.InstructionSectionAdapter
import app.graphql2.ImageAdapter3
import app.graphql2.InstructionStepAdapter
import app.graphql2.LandingPage
import app.graphql2.LandingPageAdapter
import app.graphql2.CtaAdapter
import app.graphql2.IngredientSummaryItemAdapter
import app.graphql2.Glossary
import app.graphql2.ModuleAdapter
import app.graphql2.RequiredFieldsParser

object GuidePageAdapter : u5.a_2<Page1> {
  val RESPONSE_NAMES = z4.u_2.U(
      "__typename",
  )

  /**
   * Variants are written in a fixed order: landing, glossary, chapter overview, instruction, exit
   * media, exit bullet. Nothing separates them, so two non-null variants put their keys side by
   * side in one object.
   */
  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Page1,
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    // Each variant is written only when non-null; a Page1 with all six null writes just the outer
    // __typename.
    val `landingPageValue` = value.landingPage
    if(`landingPageValue` != null) {
      // The variant repeats __typename from its own typename property, after the one written from
      // value.__typename.
      writer.f1("__typename")
      u5.c_2.a.d(writer, customScalarAdapters, `landingPageValue`.typename)
      writer.f1("title")
      u5.c_2.a.d(writer, customScalarAdapters, `landingPageValue`.title)
      writer.f1("subtitle")
      u5.c_2.e.d(writer, customScalarAdapters, `landingPageValue`.subtitle)
      writer.f1("description")
      u5.c_2.e.d(writer, customScalarAdapters, `landingPageValue`.description)
      writer.f1("durationText")
      u5.c_2.e.d(writer, customScalarAdapters, `landingPageValue`.durationText)
      writer.f1("media")
      // Of the two object fields, only cta is also wrapped in u5.c_2.b; media goes to the u5.c_2.c
      // wrapper directly.
      u5.c_2.c(IngredientSummaryItemAdapter,
          true).d(writer, customScalarAdapters, `landingPageValue`.media)
      writer.f1("cta")
      u5.c_2.b(u5.c_2.c(CtaAdapter,
          true)).d(writer, customScalarAdapters, `landingPageValue`.cta)
    }
    val `glossaryValue` = value.glossary
    if(`glossaryValue` != null) {
      // The glossary variant writes no keys here itself; the whole value goes to
      // ModuleAdapter.write, the same call TypenameFragmentAdapter2 makes.
      ModuleAdapter.write(writer, customScalarAdapters, `glossaryValue`)
    }
    val `chapterOverviewPageValue` = value.chapterOverviewPage
    if(`chapterOverviewPageValue` != null) {
      writer.f1("__typename")
      u5.c_2.a.d(writer, customScalarAdapters, `chapterOverviewPageValue`.typename)
      writer.f1("title")
      u5.c_2.a.d(writer, customScalarAdapters, `chapterOverviewPageValue`.title)
      writer.f1("description")
      u5.c_2.e.d(writer, customScalarAdapters, `chapterOverviewPageValue`.description)
      writer.f1("requiredMedia")
      u5.c_2.c(ProductItemAdapter,
          true).d(writer, customScalarAdapters, `chapterOverviewPageValue`.requiredMedia)
      writer.f1("requiredCta")
      u5.c_2.c(BannerItemAdapter,
          true).d(writer, customScalarAdapters, `chapterOverviewPageValue`.requiredCta)
    }
    val `instructionPageValue` = value.instructionPage
    if(`instructionPageValue` != null) {
      writer.f1("__typename")
      u5.c_2.a.d(writer, customScalarAdapters, `instructionPageValue`.typename)
      writer.f1("instructionDescription")
      u5.c_2.a.d(writer, customScalarAdapters, `instructionPageValue`.instructionDescription)
      writer.f1("requiredMedia")
      u5.c_2.c(ImageAdapter3,
          true).d(writer, customScalarAdapters, `instructionPageValue`.requiredMedia)
      writer.f1("squareMedia")
      // squareMedia passes through u5.c_2.c used as an adapter itself, unlike the other fields,
      // which call u5.c_2.c with an adapter and a flag.
      u5.c_2.c.d(writer, customScalarAdapters, `instructionPageValue`.squareMedia)
      writer.f1("hardware")
      u5.c_2.b(u5.c_2.c(InstructionSectionAdapter,
          false)).d(writer, customScalarAdapters, `instructionPageValue`.hardware)
      writer.f1("tip")
      u5.c_2.e.d(writer, customScalarAdapters, `instructionPageValue`.tip)
      // Here title is written last, after tip, while the landing and chapter overview variants
      // write title second.
      writer.f1("title")
      u5.c_2.a.d(writer, customScalarAdapters, `instructionPageValue`.title)
    }
    val `exitMediaPageValue` = value.exitMediaPage
    if(`exitMediaPageValue` != null) {
      writer.f1("__typename")
      u5.c_2.a.d(writer, customScalarAdapters, `exitMediaPageValue`.typename)
      writer.f1("requiredCta")
      u5.c_2.c(ItemAdapter,
          true).d(writer, customScalarAdapters, `exitMediaPageValue`.requiredCta)
      writer.f1("requiredMedia")
      u5.c_2.c(AssetAdapter,
          true).d(writer, customScalarAdapters, `exitMediaPageValue`.requiredMedia)
      writer.f1("requiredSubtitle")
      u5.c_2.a.d(writer, customScalarAdapters, `exitMediaPageValue`.requiredSubtitle)
      writer.f1("title")
      u5.c_2.a.d(writer, customScalarAdapters, `exitMediaPageValue`.title)
    }
    val `exitBulletPageValue` = value.exitBulletPage
    if(`exitBulletPageValue` != null) {
      writer.f1("__typename")
      u5.c_2.a.d(writer, customScalarAdapters, `exitBulletPageValue`.typename)
      writer.f1("requiredCta")
      u5.c_2.c(RecipeSectionAdapter,
          true).d(writer, customScalarAdapters, `exitBulletPageValue`.requiredCta)
      writer.f1("skipCta")
      u5.c_2.b(u5.c_2.c(ContentBlockAdapter,
          true)).d(writer, customScalarAdapters, `exitBulletPageValue`.skipCta)
      writer.f1("description")
      u5.c_2.e.d(writer, customScalarAdapters, `exitBulletPageValue`.description)
      writer.f1("title")
      u5.c_2.a.d(writer, customScalarAdapters, `exitBulletPageValue`.title)
      writer.f1("value")
      // value is the only field written through u5.c_2.a wrapping u5.c_2.c with false, and through
      // method l rather than d.
      u5.c_2.a(u5.c_2.c(TitleDescriptionAdapter2,
          false)).l(writer, customScalarAdapters, `exitBulletPageValue`.value)
    }
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Page1 {
    var `typeNameValue`: String? = null
    // RESPONSE_NAMES holds only __typename, so the loop stores result 0 and stops at any other
    // result from T0; the variant fields are left to the adapters below.
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `typeNameValue` = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = `typeNameValue`
    // The other adapters fall back to z4.u_2.W for a missing required field, but here a missing
    // __typename raises IllegalStateException directly, before any variant is read.
    if(__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var `landingPageValue`: LandingPage? = null
    var `glossaryValue`: Glossary? = null
    var `chapterOverviewPageValue`: ChapterOverviewPage? = null
    var `instructionPageValue`: InstructionPage? = null
    var `exitMediaPageValue`: ExitMediaPage? = null
    var `exitBulletPageValue`: ExitBulletPage? = null
    // These two values, with __typename, go unchanged into each of the six U7.a_2.k checks.
    val typeNames = customScalarAdapters.a
    val otherTypeNames = customScalarAdapters.b
    // Each matching fragment reads its fields from the start of the same object.
    if(U7.a_2.k(U7.a_2.F("DigitalGuideLandingPage"),
        typeNames, __typename, otherTypeNames)) {
      reader.U0()
      `landingPageValue` = LandingPageAdapter.fromReader(reader, customScalarAdapters)
    }
    if(U7.a_2.k(U7.a_2.F("DigitalGuideGlossary"),
        typeNames, __typename, otherTypeNames)) {
      reader.U0()
      `glossaryValue` = ModuleAdapter.read(reader, customScalarAdapters)
    }
    if(U7.a_2.k(U7.a_2.F("DigitalGuideChapterOverviewPage"),
        typeNames, __typename, otherTypeNames)) {
      reader.U0()
      // Each variant adapter is called directly, not through the u5.c_2 wrappers used for fields
      // in d.
      `chapterOverviewPageValue` = ChapterOverviewPageAdapter.fromResponse(reader, customScalarAdapters)
    }
    if(U7.a_2.k(U7.a_2.F("DigitalGuideInstructionPage"),
        typeNames, __typename, otherTypeNames)) {
      reader.U0()
      // The instruction variant is read by InstructionStepAdapter.fromJson;
      // InstructionSectionAdapter appears in d only for the hardware field.
      `instructionPageValue` = InstructionStepAdapter.fromJson(reader, customScalarAdapters)
    }
    if(U7.a_2.k(U7.a_2.F("DigitalGuideExitMediaPage"),
        typeNames, __typename, otherTypeNames)) {
      reader.U0()
      // Exit media is read by RequiredFieldsParser, while d writes its fields inline with
      // ItemAdapter and AssetAdapter, so its read and write shapes are defined in different
      // places.
      `exitMediaPageValue` = RequiredFieldsParser.fromJson(reader, customScalarAdapters)
    }
    if(U7.a_2.k(U7.a_2.F("DigitalGuideExitBulletPage"),
        typeNames, __typename, otherTypeNames)) {
      reader.U0()
      `exitBulletPageValue` = ExitBulletPageParser.parse(reader, customScalarAdapters)
    }
    // A __typename that passes no check still yields a Page1, with all six variants null.
    return Page1(
      __typename = __typename,
      landingPage = `landingPageValue`,
      glossary = `glossaryValue`,
      chapterOverviewPage = `chapterOverviewPageValue`,
      instructionPage = `instructionPageValue`,
      exitMediaPage = `exitMediaPageValue`,
      exitBulletPage = `exitBulletPageValue`
    )
  }
}
