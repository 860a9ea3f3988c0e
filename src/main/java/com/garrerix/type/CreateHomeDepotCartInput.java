/*
 * Wraps an optional list of cart items and writes it as a GraphQL input object whose products
 * field holds one nested object per item. Nothing is required, so build() performs no checks, and
 * a builder that is never touched produces an input without a products key. Each item writes
 * itself through its own marshaller while the list is being written.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Products to create a Home Depot cart from.
 */
public final class CreateHomeDepotCartInput implements InputType {
  private final Input<List<HomeDepotCartInput>> products;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  CreateHomeDepotCartInput(Input<List<HomeDepotCartInput>> products) {
    this.products = products;
  }

  /**
   * Returns null both when no list was set and when null was set explicitly.
   */
  public List<HomeDepotCartInput> products() {
    return this.products.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (products.defined) {
          // A list that is defined but null is written as an explicit null. Otherwise a ListWriter
          // writes each element when the writer calls it.
          writer.writeList("products", products.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (HomeDepotCartInput $item : products.value) {
                // A null element becomes a null entry in the list instead of failing. Each
                // non-null item hands off to its own marshaller.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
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
      h *= 1000003;
      // With one field the result is 1000003 XOR the hash of the products Input wrapper.
      h ^= products.hashCode();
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
    if (o instanceof CreateHomeDepotCartInput) {
      CreateHomeDepotCartInput that = (CreateHomeDepotCartInput) o;
      return this.products.equals(that.products);
    }
    return false;
  }

  public static final class Builder {
    private Input<List<HomeDepotCartInput>> products = Input.absent();

    Builder() {
    }

    public Builder products(List<HomeDepotCartInput> products) {
      this.products = Input.fromNullable(products);
      return this;
    }

    public Builder productsInput(Input<List<HomeDepotCartInput>> products) {
      this.products = Utils.checkNotNull(products, "products == null");
      return this;
    }

    /**
     * There are no required fields, so building never throws. products stays absent unless one of
     * the two setters was called.
     */
    public CreateHomeDepotCartInput build() {
      return new CreateHomeDepotCartInput(products);
    }
  }
}
