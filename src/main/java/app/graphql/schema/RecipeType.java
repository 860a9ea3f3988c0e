/*
 * Builds the Recipe object type after reading both SchemaTypes interface fields, which forces
 * SchemaTypes to initialize first.
 */
package app.graphql.schema;

import app.adapter.AdapterUtils;
import app.graphql.api.InterfaceType;
import app.graphql.api.ObjectType;

public abstract class RecipeType {
   public static final ObjectType RECIPE;

   static {
      AdapterUtils.listOf(new InterfaceType[]{SchemaTypes.pageType, SchemaTypes.premiumContentType});
      RECIPE = new ObjectType("Recipe");
   }
}
