/*
 * Holds shared schema constants: object types, one interface type and many argument names, all
 * built once when the class is first initialized. Static field initializers and the static block
 * run in the order written. So the static block runs after TOP_RECIPE_LIST_ITEMS_RESPONSE_TYPE is
 * built and before UPLOAD_AVATAR_RESPONSE_TYPE. The three result-page classes read
 * RESULT_PAGE_TYPE from here, which makes this class initialize before their own object types are
 * created.
 */
package app.graphql.schema;

import app.graphql.api.InterfaceType;
import app.graphql.api.ObjectType;
import app.graphql.arguments.ArgumentName;

/**
 * Being abstract, the class cannot be instantiated directly, and every member is static.
 */
public abstract class ApiTypes {
   public static final ObjectType PRODUCT_DATA = new ObjectType("ProductData");
   /**
    * QUERY_KEY, SECOND_QUERY_KEY and THIRD_QUERY_KEY all carry the name "query" but are three
    * separate ArgumentName objects.
    */
   public static final ArgumentName QUERY_KEY = new ArgumentName("query");
   public static final ArgumentName FILTER_KEY = new ArgumentName("filter");
   public static final ArgumentName SORT_KEY = new ArgumentName("sort");
   public static final ArgumentName PAGE_SIZE_KEY = new ArgumentName("pageSize");
   public static final ArgumentName PAGE_KEY = new ArgumentName("page");
   public static final ArgumentName SLOT_ID_KEY = new ArgumentName("slotId");
   /**
    * A SECOND_, THIRD_, FOURTH_ or FIFTH_ prefix marks another ArgumentName whose string is
    * already used above, not a different argument string. The filter, pageSize, sort, page, id and
    * deliveryKey names each appear more than once.
    */
   public static final ArgumentName SECOND_FILTER_KEY = new ArgumentName("filter");
   public static final ArgumentName SECOND_PAGE_SIZE_KEY = new ArgumentName("pageSize");
   public static final ArgumentName RECIPE_ID_KEY = new ArgumentName("recipeId");
   public static final ArgumentName SECOND_SORT_KEY = new ArgumentName("sort");
   public static final ArgumentName THIRD_PAGE_SIZE_KEY = new ArgumentName("pageSize");
   public static final ArgumentName OFFSET_KEY = new ArgumentName("offset");
   public static final ArgumentName SECOND_QUERY_KEY = new ArgumentName("query");
   public static final ArgumentName THIRD_FILTER_KEY = new ArgumentName("filter");
   public static final ArgumentName THIRD_QUERY_KEY = new ArgumentName("query");
   public static final ArgumentName FOURTH_PAGE_SIZE_KEY = new ArgumentName("pageSize");
   public static final ArgumentName SECOND_PAGE_KEY = new ArgumentName("page");
   public static final ArgumentName ID_KEY = new ArgumentName("id");
   public static final ArgumentName LANGUAGE_KEY = new ArgumentName("language");
   public static final ArgumentName SECOND_ID_KEY = new ArgumentName("id");
   public static final ArgumentName SKU_KEY = new ArgumentName("sku");
   public static final ArgumentName THIRD_ID_KEY = new ArgumentName("id");
   public static final ArgumentName FOURTH_ID_KEY = new ArgumentName("id");
   /**
    * The constant is DELIVERY_KEY, but the argument string it carries is "deliveryKey".
    * SECOND_DELIVERY_KEY below carries the same string.
    */
   public static final ArgumentName DELIVERY_KEY = new ArgumentName("deliveryKey");
   public static final ArgumentName SECOND_DELIVERY_KEY = new ArgumentName("deliveryKey");
   public static final ArgumentName FIFTH_ID_KEY = new ArgumentName("id");
   public static final ArgumentName SLUG_KEY = new ArgumentName("slug");
   public static final ObjectType QUERY_TYPE = new ObjectType("Query");
   public static final ObjectType RATING_TYPE = new ObjectType("Rating");
   public static final ObjectType RATING_AUTHOR_TYPE = new ObjectType("RatingAuthor");
   public static final ObjectType RATING_SUMMARY_TYPE = new ObjectType("RatingSummary");
   public static final ObjectType RATINGS_AND_REVIEWS_TYPE = new ObjectType("RatingsAndReviews");
   public static final ObjectType RECIPE_AUTHOR_TYPE = new ObjectType("RecipeAuthor");
   public static final ObjectType RECIPE_AUTHOR_CONNECTION_TYPE = new ObjectType("RecipeAuthorConnection");
   public static final ObjectType RECIPE_CATEGORY_INFORMATION_TYPE = new ObjectType("RecipeCategoryInformation");
   public static final ObjectType RECIPE_COOK_CYCLE_TYPE = new ObjectType("RecipeCookCycle");
   public static final ObjectType RECIPE_INGREDIENT_TYPE = new ObjectType("RecipeIngredient");
   public static final ObjectType RECIPE_INGREDIENTS_TYPE = new ObjectType("RecipeIngredients");
   public static final ObjectType RECIPE_META_SECTION_TYPE = new ObjectType("RecipeMetaSection");
   public static final ObjectType RECIPE_MIGRATION_SECTION_TYPE = new ObjectType("RecipeMigrationSection");
   public static final ObjectType RECIPE_SERVING_SIZE_TYPE = new ObjectType("RecipeServingSize");
   public static final ObjectType RECIPE_STEP_TYPE = new ObjectType("RecipeStep");
   /**
    * This is the only InterfaceType in this class. PopularSearchTermResultPageType,
    * SearchLearningContentResultPageType and SearchableRecipeListItemResultPageType each read it
    * when they are initialized.
    */
   public static final InterfaceType RESULT_PAGE_TYPE = new InterfaceType("ResultPage");
   public static final ObjectType SAVED_CONTENT_TYPE = new ObjectType("SavedContent");
   public static final ObjectType SAVED_CONTENT_MUTATION_RESPONSE_TYPE = new ObjectType("SavedContentMutationResponse");
   public static final ObjectType TEMPERATURE_TYPE = new ObjectType("Temperature");
   public static final ObjectType TERMS_ACCEPTANCE_TYPE = new ObjectType("TermsAcceptance");
   public static final ObjectType TOP_RECIPE_LIST_ITEM_TYPE = new ObjectType("TopRecipeListItem");
   public static final ObjectType TOP_RECIPE_LIST_ITEMS_RESPONSE_TYPE = new ObjectType("TopRecipeListItemsResponse");

   static {
      // The object built here is kept in no field. Its place in the block only fixes when it is
      // built: after the constants above and before the ones below.
      new ObjectType("GarrerixTV");
   }

   public static final ObjectType UPLOAD_AVATAR_RESPONSE_TYPE = new ObjectType("UploadAvatarResponse");
   /**
    * nextToken and limit are two more argument names, declared between the upload-avatar response
    * type and the user types.
    */
   public static final ArgumentName NEXT_TOKEN_KEY = new ArgumentName("nextToken");
   public static final ArgumentName LIMIT_KEY = new ArgumentName("limit");
   public static final ObjectType USER_TYPE = new ObjectType("User");
   public static final ObjectType USER_SAVED_CONTENT_CONNECTION_TYPE = new ObjectType("UserSavedContentConnection");
   public static final ObjectType VERTICAL_LIST_LINK_TYPE = new ObjectType("VerticalListLink");
   public static final ObjectType VIDEO_TYPE = new ObjectType("Video");
   /**
    * Width and height arguments use the short strings "w" and "h". ContentTypes declares its own
    * separate instances with the same strings.
    */
   public static final ArgumentName WIDTH_KEY = new ArgumentName("w");
   public static final ArgumentName HEIGHT_KEY = new ArgumentName("h");
}
