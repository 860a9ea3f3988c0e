/*
 * Builds the SearchableRecipeListItemResultPage object type after reading
 * ApiTypes.RESULT_PAGE_TYPE, which makes ApiTypes initialize before it.
 */
package app.graphql.schema;

import app.adapter.AdapterUtils;
import app.graphql.api.ObjectType;

public abstract class SearchableRecipeListItemResultPageType {
   public static final ObjectType SEARCHABLE_RECIPE_LIST_ITEM_RESULT_PAGE;

   static {
      AdapterUtils.singletonList(ApiTypes.RESULT_PAGE_TYPE);
      SEARCHABLE_RECIPE_LIST_ITEM_RESULT_PAGE = new ObjectType("SearchableRecipeListItemResultPage");
   }
}
