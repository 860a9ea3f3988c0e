package app.graphql.schema;

import app.graphql.api.ObjectType;
import app.graphql.api.UnionType;

/**
 * Holds the ContentPageCarouselItem union. Its static block depends on RecipeType and
 * LearningContentType being initialized first.
 */
public abstract class ContentPageCarouselItemType {
   public static final UnionType CONTENT_PAGE_CAROUSEL_ITEM;

   static {
      // Reading the member types makes sure their classes are initialized first.
      ObjectType recipe = RecipeType.RECIPE;
      ObjectType learningContent = LearningContentType.learningContentType;
      CONTENT_PAGE_CAROUSEL_ITEM = new UnionType("ContentPageCarouselItem");
   }
}
