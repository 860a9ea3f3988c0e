/*
 * Builds the Product object type after reading SchemaTypes.pageType, which makes SchemaTypes
 * initialize first.
 */
package app.graphql.schema;

import app.adapter.AdapterUtils;
import app.graphql.api.ObjectType;

public abstract class ProductType {
   public static final ObjectType PRODUCT;

   static {
      AdapterUtils.singletonList(SchemaTypes.pageType);
      PRODUCT = new ObjectType("Product");
   }
}
