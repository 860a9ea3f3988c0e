/*
 * Holds a product's category names read from a GraphQL response: a required __typename and an
 * optional list of strings. Mapper.map reads each list item as a plain string, and marshaller()
 * writes the list back item by item. Equality, the hash and the toString text depend on both
 * fields, and the hash and the text are cached.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * The categories of a product.
 */
public class ProductCategoryFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment ProductCategoryFragment on ProductCategory {\n"
        + "  __typename\n"
        + "  categories\n"
        + "}";

  /**
   * Index 0 is __typename and index 1 is the categories list; marshal() and Mapper.map() both use
   * these positions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<String> categories;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ProductCategoryFragment(String __typename, List<String> categories) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.categories = categories;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<String> categories() {
    return this.categories;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Each item is cast to String and written as a scalar list entry.
        writer.writeList($responseFields[1], categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Cached on the first call, so later changes to the categories list do not show in the text.
      $toString = "ProductCategoryFragment{"
        + "__typename=" + __typename + ", "
          + "categories=" + categories
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductCategoryFragment) {
      ProductCategoryFragment that = (ProductCategoryFragment) o;
      return this.__typename.equals(that.__typename)
       && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // A null list adds 0. A list's hash depends on its items and their order, so the same names
      // in another order give a different hash.
      h ^= (categories == null) ? 0 : categories.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ProductCategoryFragment> {
    @Override
    public ProductCategoryFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readList calls this once per entry and reads each entry as a string.
      final List<String> categories = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      return new ProductCategoryFragment(__typename, categories);
    }
  }
}
