package app.graphql.schema;

import app.graphql.api.ObjectType;
import app.graphql.api.UnionType;

/**
 * Holds the ContentListItem union, which depends on LearningContentType.
 */
public abstract class ContentListItemType {
   public static final UnionType CONTENT_LIST_ITEM;

   static {
      // Reading the member type makes sure its class is initialized first.
      ObjectType learningContent = LearningContentType.learningContentType;
      CONTENT_LIST_ITEM = new UnionType("ContentListItem");
   }
}
