/*
 * Builds the RecipeListItem object type after reading SchemaTypes.premiumContentType, so
 * SchemaTypes is initialized before it.
 */
package app.graphql.schema;

import app.adapter.AdapterUtils;
import app.graphql.api.ObjectType;

public abstract class RecipeListItemType {
   public static final ObjectType RECIPE_LIST_ITEM;

   static {
      AdapterUtils.singletonList(SchemaTypes.premiumContentType);
      RECIPE_LIST_ITEM = new ObjectType("RecipeListItem");
   }
}
