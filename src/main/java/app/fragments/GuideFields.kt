/*
 * Builds a fixed list of four object entries, each nesting a W7.e_2.b-wrapped "__typename" and one
 * u5.l entry that reuses another object's list. That content comes from DeliveryFields.fields,
 * ImageAssetFields2.fields, CallToActionFields.selections and ImageBlockFields.selections. Those
 * objects are therefore initialized when this list is first built, and a change in any of them
 * changes what the matching entry here receives.
 */
package app.fragments

import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

object GuideFields {

  /**
   * In each u5.l call the first string and the sole item of its list are the same text, as in
   * every u5.l call shown. _meta takes its type from SchemaTypes.metaType and the three page
   * entries take theirs from DeviceTypes.
   */
  val selections: List<u5.q_2> = listOf(
    u5.k(
      "_meta",
      SchemaTypes.metaType,
      null,
      emptyList(),
      emptyList(),
      listOf(
        u5.k(
          "__typename",
          W7.e_2.b(SchemaTypes.stringType),
          null,
          emptyList(),
          emptyList(),
          emptyList(),
        ),
        u5.l(
          "Meta",
          listOf("Meta"),
          DeliveryFields.fields,
        ),
      ),
    ),
    u5.k(
      "splashScreen",
      DeviceTypes.WELNEVIA_GUIDE_SPLASH_SCREEN,
      null,
      emptyList(),
      emptyList(),
      listOf(
        u5.k(
          "__typename",
          W7.e_2.b(SchemaTypes.stringType),
          null,
          emptyList(),
          emptyList(),
          emptyList(),
        ),
        u5.l(
          "DigitalAssemblyGuideSplashScreen",
          listOf("DigitalAssemblyGuideSplashScreen"),
          ImageAssetFields2.fields,
        ),
      ),
    ),
    u5.k(
      "landingPage",
      DeviceTypes.WELNEVIA_GUIDE_LANDING_PAGE,
      null,
      emptyList(),
      emptyList(),
      listOf(
        u5.k(
          "__typename",
          W7.e_2.b(SchemaTypes.stringType),
          null,
          emptyList(),
          emptyList(),
          emptyList(),
        ),
        u5.l(
          "DigitalAssemblyGuideLandingPage",
          listOf("DigitalAssemblyGuideLandingPage"),
          CallToActionFields.selections,
        ),
      ),
    ),
    u5.k(
      "introPage",
      DeviceTypes.WELNEVIA_GUIDE_INTRO_PAGE,
      null,
      emptyList(),
      emptyList(),
      listOf(
        u5.k(
          "__typename",
          W7.e_2.b(SchemaTypes.stringType),
          null,
          emptyList(),
          emptyList(),
          emptyList(),
        ),
        u5.l(
          "DigitalAssemblyGuideIntroPage",
          listOf("DigitalAssemblyGuideIntroPage"),
          ImageBlockFields.selections,
        ),
      ),
    ),
  )
}
