/*
 * Converts a recipe object with fifteen named fields to a RecipeFragment and back. e hands each
 * nested object or list to its own adapter, such as RatingsAndReviewsAdapter for reviews and
 * ContentWrapperAdapter2 for steps. d writes every field in the order of RESPONSE_NAMES. Only
 * __typename and id have fallback calls when missing.
 */
package app.graphql2

object RecipeAdapter2 : u5.a_2<RecipeFragment> {
  /**
   * Fifteen names indexed 0 to 14; the branches in e use these positions, for example 9 is
   * ratingsAndReviews, so the list and the branches must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "_meta", "id",
      "beforeYouGetStarted", "grillCommand", "recipeMetaSection", "assets", "author", "steps",
      "ratingsAndReviews", "youtubeLink", "recipeMigrationSection", "disableServingSizeSlider",
      "ingredientSummary", "servingSizes")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2):
      RecipeFragment {
    // Every field starts null, so one that is absent from the input stays null unless it has a
    // fallback below.
    var typename: String? = null
    var meta: MetaData2? = null
    var id: String? = null
    var beforeYouGetStarted: BeforeYouGetStarted? = null
    var grillCommand: String? = null
    var recipeMetaSection: RecipeMetaSection3? = null
    var assets: List<Asset2?>? = null
    var author: Author2? = null
    var steps: List<Step?>? = null
    var ratingsAndReviews: RatingsAndReviews2? = null
    var youtubeLink: VideoLink? = null
    var recipeMigrationSection: RecipeMigrationSection? = null
    var disableServingSizeSlider: Boolean? = null
    var ingredientSummary: IngredientSummary2? = null
    var servingSizes: List<PeopleCount?>? = null
    // Fields may arrive in any order, and if the same index comes twice, the later value
    // overwrites the earlier one.
    loop@while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        // _meta uses SectionAdapter2 while recipeMetaSection uses SectionAdapter; d pairs them the
        // same way, so the two must not be swapped.
        1 -> {
          meta =
              u5.c_2.b(u5.c_2.c(SectionAdapter2, true)).e(reader,
                  customScalarAdapters)
        }
        2 -> id = u5.c_2.a.e(reader, customScalarAdapters)
        3 -> {
          beforeYouGetStarted =
              u5.c_2.b(u5.c_2.c(RecipeBeforeStart, false)).e(reader,
                  customScalarAdapters)
        }
        4 -> grillCommand = u5.c_2.e.e(reader, customScalarAdapters)
        // The SectionAdapter result is cast to RecipeMetaSection3?, so that adapter must produce
        // this type or the cast fails at run time.
        5 -> {
          recipeMetaSection =
              u5.c_2.b(u5.c_2.c(SectionAdapter, true)).e(reader,
                  customScalarAdapters) as RecipeMetaSection3?
        }
        6 -> {
          assets =
              u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(ModuleWrapperAdapter,
                  true)))).e(reader, customScalarAdapters)
        }
        7 -> {
          author =
              u5.c_2.b(u5.c_2.c(ArticleModuleWrapperAdapter, true)).e(reader,
                  customScalarAdapters)
        }
        // Declared as List<Step?>?, so both the list and any of its items can be null.
        8 -> {
          steps =
              u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(ContentWrapperAdapter2,
                  true)))).e(reader, customScalarAdapters)
        }
        // RatingsAndReviewsAdapter reads __typename and then the reviews fragment from this same
        // nested object.
        9 -> {
          ratingsAndReviews =
              u5.c_2.b(u5.c_2.c(RatingsAndReviewsAdapter, true)).e(reader,
                  customScalarAdapters)
        }
        10 -> {
          youtubeLink =
              u5.c_2.b(u5.c_2.c(TypenameFragmentAdapter, true)).e(reader,
                  customScalarAdapters)
        }
        11 -> {
          recipeMigrationSection =
              u5.c_2.b(u5.c_2.c(SlugIdAdapter, false)).e(reader,
                  customScalarAdapters)
        }
        // The same u5.c_2.h adapter is used here and in d, so changing one side alone would break
        // the pairing.
        12 -> disableServingSizeSlider = u5.c_2.h.e(reader,
            customScalarAdapters)
        13 -> {
          ingredientSummary =
              u5.c_2.b(u5.c_2.c(IngredientSummaryAdapter, true)).e(reader,
                  customScalarAdapters)
        }
        14 -> {
          servingSizes =
              u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(PeopleAdapter,
                  false)))).e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // The fallback call gets the reader and the field name, and only __typename and id use it;
    // each of the other thirteen fields may be null.
    return RecipeFragment(
      __typename = typename ?: z4.u_2.W(reader, "__typename"),
      _meta = meta,
      id = id ?: z4.u_2.W(reader, "id"),
      beforeYouGetStarted = beforeYouGetStarted,
      grillCommand = grillCommand,
      recipeMetaSection = recipeMetaSection,
      assets = assets,
      author = author,
      steps = steps,
      ratingsAndReviews = ratingsAndReviews,
      youtubeLink = youtubeLink,
      recipeMigrationSection = recipeMigrationSection,
      disableServingSizeSlider = disableServingSizeSlider,
      ingredientSummary = ingredientSummary,
      servingSizes = servingSizes
    )
  }

  /**
   * Calls f1 for all fifteen keys in list order, each followed by the same adapter chain e uses
   * for that field.
   */
  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: RecipeFragment
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    writer.f1("_meta")
    u5.c_2.b(u5.c_2.c(SectionAdapter2, true)).d(writer, customScalarAdapters,
        value._meta)
    writer.f1("id")
    u5.c_2.a.d(writer, customScalarAdapters, value.id)
    writer.f1("beforeYouGetStarted")
    u5.c_2.b(u5.c_2.c(RecipeBeforeStart, false)).d(writer, customScalarAdapters,
        value.beforeYouGetStarted)
    writer.f1("grillCommand")
    u5.c_2.e.d(writer, customScalarAdapters, value.grillCommand)
    writer.f1("recipeMetaSection")
    u5.c_2.b(u5.c_2.c(SectionAdapter, true)).d(writer, customScalarAdapters,
        value.recipeMetaSection)
    writer.f1("assets")
    u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(ModuleWrapperAdapter, true)))).d(writer,
        customScalarAdapters, value.assets)
    writer.f1("author")
    u5.c_2.b(u5.c_2.c(ArticleModuleWrapperAdapter, true)).d(writer,
        customScalarAdapters, value.author)
    writer.f1("steps")
    // value.steps is cast to List<Step?>? to match the chain built on ContentWrapperAdapter2, as
    // in branch 8 of e.
    u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(ContentWrapperAdapter2, true)))).d(writer,
        customScalarAdapters, value.steps as List<Step?>?)
    writer.f1("ratingsAndReviews")
    u5.c_2.b(u5.c_2.c(RatingsAndReviewsAdapter, true)).d(writer,
        customScalarAdapters, value.ratingsAndReviews)
    writer.f1("youtubeLink")
    u5.c_2.b(u5.c_2.c(TypenameFragmentAdapter, true)).d(writer,
        customScalarAdapters, value.youtubeLink)
    writer.f1("recipeMigrationSection")
    u5.c_2.b(u5.c_2.c(SlugIdAdapter, false)).d(writer, customScalarAdapters,
        value.recipeMigrationSection)
    writer.f1("disableServingSizeSlider")
    u5.c_2.h.d(writer, customScalarAdapters, value.disableServingSizeSlider)
    writer.f1("ingredientSummary")
    u5.c_2.b(u5.c_2.c(IngredientSummaryAdapter, true)).d(writer,
        customScalarAdapters, value.ingredientSummary)
    writer.f1("servingSizes")
    // servingSizes is cast to List<PeopleCount?>? for the chain built on PeopleAdapter, mirroring
    // branch 14 of e.
    u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(PeopleAdapter, false)))).d(writer,
        customScalarAdapters, value.servingSizes as List<PeopleCount?>?)
  }
}
