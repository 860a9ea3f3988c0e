/*
 * Holds an optional list of category strings as a GraphQL input object and writes it out through
 * Apollo's field marshaller. The Builder starts with the list absent, build() hands its Input to
 * the package-private constructor, and marshaller() later reads that same Input to decide whether
 * the field appears at all. Equality and the cached hash both depend only on that Input wrapper.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class SearchableGarrerixTVFilterInput implements InputType {
  /**
   * Absent means the key is left out of the request; defined with a null value means an explicit
   * null is sent.
   */
  private final Input<List<String>> categories;

  /**
   * Set once the hash has been computed; volatile so another thread that sees the flag also sees
   * the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  SearchableGarrerixTVFilterInput(Input<List<String>> categories) {
    this.categories = categories;
  }

  public List<String> categories() {
    return this.categories.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (categories.defined) {
          // A null list passes a null ListWriter, so the field is written as null rather than as
          // an empty list.
          writer.writeList("categories", categories.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : categories.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // With one field the result is (1 * 1000003) ^ categories.hashCode(), that is 1000003 ^
      // categories.hashCode().
      h = h * 1000003 ^ categories.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchableGarrerixTVFilterInput) {
      SearchableGarrerixTVFilterInput that = (SearchableGarrerixTVFilterInput) o;
      return this.categories.equals(that.categories);
    }
    return false;
  }

  public static final class Builder {
    private Input<List<String>> categories = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for null, so categories(null) sends an
     * explicit null instead of omitting the key.
     */
    public Builder categories(List<String> categories) {
      this.categories = Input.fromNullable(categories);
      return this;
    }

    public Builder categoriesInput(Input<List<String>> categories) {
      // Rejects a null wrapper with a NullPointerException; to leave the field out, pass
      // Input.absent() instead.
      this.categories = Utils.checkNotNull(categories, "categories == null");
      return this;
    }

    public SearchableGarrerixTVFilterInput build() {
      return new SearchableGarrerixTVFilterInput(categories);
    }
  }
}
