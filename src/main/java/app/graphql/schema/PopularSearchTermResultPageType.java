/*
 * Builds the PopularSearchTermResultPage object type after reading ApiTypes.RESULT_PAGE_TYPE,
 * which makes ApiTypes initialize first.
 */
package app.graphql.schema;

import app.adapter.AdapterUtils;
import app.graphql.api.ObjectType;

public abstract class PopularSearchTermResultPageType {
   public static final ObjectType POPULAR_SEARCH_TERM_RESULT_PAGE;

   static {
      AdapterUtils.singletonList(ApiTypes.RESULT_PAGE_TYPE);
      POPULAR_SEARCH_TERM_RESULT_PAGE = new ObjectType("PopularSearchTermResultPage");
   }
}
