/*
 * Holds the schema descriptors shared by the other schema classes as public static finals. Each
 * one is built once from a name string when the class initializes, in the order the fields are
 * declared. Other classes read the fields directly. LearningContentType and LinkWithIconType read
 * some of them inside their own static blocks, so using those classes first initializes this one.
 * Argument descriptors are separate instances for each field, even where their name strings are
 * the same.
 */
package app.graphql.schema;

import I3.F_2;

import u5.C_2;
import u5.G_2;
import u5.O_2;
import u5.t_2;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and works only
 * as a holder of constants.
 */
@SuppressWarnings({"unused", "MemberVisibilityCanBePrivate", "SpellCheckingInspection"})
public abstract class SchemaTypes {
  public static final t_2 idType = new t_2("ID"); // Built-in scalar type

  public static final t_2 intType = new t_2("Int"); // Built-in scalar type

  public static final t_2 stringType = new t_2("String"); // Built-in scalar type

  // region Object type definitions

  public static final G_2 zendaTraContentType = new G_2("ZendaTraContent");

  public static final G_2 zendaTraFaqItemType = new G_2("ZendaTraFAQItem");

  public static final G_2 zendaTraHeroType = new G_2("ZendaTraHero");

  public static final O_2 zendaTraItemType = new O_2("ZendaTraItem");

  public static final G_2 zendaTraResourceItemType = new G_2("ZendaTraResourceItem");

  public static final G_2 grillModelType = new G_2("GrillModel");

  public static final G_2 headerAssetsType = new G_2("HeaderAssets");

  public static final G_2 imageType = new G_2("Image");

  public static final G_2 ingredientSummaryType = new G_2("IngredientSummary");

  public static final G_2 ingredientSummaryGroupType = new G_2("IngredientSummaryGroup");

  // Constructed but not kept
  static {
    // Static blocks and field initializers run in the order they are written. This construction
    // happens after ingredientSummaryGroupType and before landingFeatureContent5ItemType, so
    // moving it shifts any side effect of the constructor relative to its neighbours.
    new G_2("LandingFeatureContent5");
  }

  public static final O_2 landingFeatureContent5ItemType = new O_2("LandingFeatureContent5Item");

  public static final G_2 landingFeatureContent5ItemConnectionType = new G_2("LandingFeatureContent5ItemConnection");

  // The name string here is "LearningContentType", the same text as the LearningContentType class
  // name. That class builds its own field from "LearningContent" instead.
  public static final G_2 learningContentEnumType = new G_2("LearningContentType");

  // LinkWithIconType's static block passes this field to z4.u_2.U. Reading it from there triggers
  // this class's initialization first, so it is assigned before that use.
  public static final C_2 linkInterfaceType = new C_2("LinkInterface");

  public static final G_2 listNotesResultPageType = new G_2("ListNotesResultPage");

  public static final G_2 listRatingsResultPageType = new G_2("ListRatingsResultPage");

  public static final G_2 measureType = new G_2("Measure");

  public static final G_2 metaType = new G_2("Meta");

  public static final G_2 mutationType = new G_2("Mutation");

  public static final G_2 noteType = new G_2("Note");

  // LearningContentType puts this field first and premiumContentType second into the C_2 array it
  // passes to z4.u_2.V.
  public static final C_2 pageType = new C_2("Page");

  public static final G_2 pageInfoType = new G_2("PageInfo");

  public static final G_2 popularSearchTermType = new G_2("PopularSearchTerm");

  public static final C_2 premiumContentType = new C_2("PremiumContent");

  public static final G_2 probeGuideType = new G_2("ProbeGuide");

  public static final G_2 probeGuideTipType = new G_2("ProbeGuideTip");

  // endregion

  // region Argument definitions

  public static final F_2 firstArgument = new F_2("first");

  public static final F_2 afterArgument = new F_2("after");

  // From here on, every argument descriptor is named "input". Each field is its own instance, so
  // the field a caller picks, not the name string, is what tells them apart by reference.
  public static final F_2 zendaTraContentInputArgument = new F_2("input");

  public static final F_2 grillModelInputArgument = new F_2("input");

  public static final F_2 imageSizeInputArgument = new F_2("input");

  public static final F_2 listPopularSearchesInputArgument = new F_2("input");

  public static final F_2 listPremiumContentInputArgument = new F_2("input");

  public static final F_2 metaInputArgument = new F_2("input");

  public static final F_2 summarizeNotesArgument = new F_2("input");

  public static final F_2 upsertCookMetadataInputArgument = new F_2("input");

  // inputArgument1 through inputArgument12 are twelve more separate instances that share the name
  // "input". Adding another one needs a new field, not a new name.
  public static final F_2 inputArgument1 = new F_2("input");

  public static final F_2 inputArgument2 = new F_2("input");

  public static final F_2 inputArgument3 = new F_2("input");

  public static final F_2 inputArgument4 = new F_2("input");

  public static final F_2 inputArgument5 = new F_2("input");

  public static final F_2 inputArgument6 = new F_2("input");

  public static final F_2 inputArgument7 = new F_2("input");

  public static final F_2 inputArgument8 = new F_2("input");

  public static final F_2 inputArgument9 = new F_2("input");

  public static final F_2 inputArgument10 = new F_2("input");

  public static final F_2 inputArgument11 = new F_2("input");

  public static final F_2 inputArgument12 = new F_2("input");

  public static final F_2 deleteNoteArgument = new F_2("input");

  public static final F_2 grantNoteArgument = new F_2("input");

  public static final F_2 rateNoteArgument = new F_2("input");

  public static final F_2 releaseRatingArgument = new F_2("input");

  // endregion

}
