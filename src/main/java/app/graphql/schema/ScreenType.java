package app.graphql.schema;

import app.graphql.api.ObjectType;
import app.graphql.api.UnionType;

/**
 * Holds the Screen union, whose static block depends on RecipeType and LearningContentType.
 */
public abstract class ScreenType {
   public static final UnionType SCREEN;

   static {
      // Reading the member types makes sure their classes are initialized first.
      ObjectType recipe = RecipeType.RECIPE;
      ObjectType learningContent = LearningContentType.learningContentType;
      SCREEN = new UnionType("Screen");
   }
}
