/*
 * Builds the SearchLearningContentResultPage object type after reading ApiTypes.RESULT_PAGE_TYPE,
 * which makes ApiTypes initialize first.
 */
package app.graphql.schema;

import app.adapter.AdapterUtils;
import app.graphql.api.ObjectType;

public abstract class SearchLearningContentResultPageType {
   public static final ObjectType SEARCH_LEARNING_CONTENT_RESULT_PAGE;

   static {
      AdapterUtils.singletonList(ApiTypes.RESULT_PAGE_TYPE);
      SEARCH_LEARNING_CONTENT_RESULT_PAGE = new ObjectType("SearchLearningContentResultPage");
   }
}
