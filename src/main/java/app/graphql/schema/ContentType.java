package app.graphql.schema;

import app.graphql.api.ObjectType;
import app.graphql.api.UnionType;

/**
 * Holds the Content union.
 */
public abstract class ContentType {
   public static final UnionType CONTENT;

   static {
      // Reading the member type makes sure its class is initialized first.
      ObjectType recipeListItem = RecipeListItemType.RECIPE_LIST_ITEM;
      CONTENT = new UnionType("Content");
   }
}
