/*
 * Models a product search filter with four optional string lists (grillSeries, color, geos, sku)
 * and one optional single string (categories), each wrapped in an Apollo Input. The Builder
 * collects the wrappers, defaulting every one to absent, and build() passes them positionally to
 * the constructor in the order grillSeries, categories, color, geos, sku. marshaller() walks the
 * same five fields in that order, writing only those that were defined, so an unset field is
 * omitted while one set to null is sent as null. equals and hashCode fold over all five wrappers,
 * and the hash is cached after its first computation.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class SearchableProductFilterInput implements InputType {
  private final Input<List<String>> grillSeries;

  /**
   * Unlike the other fields here, categories is a single string, so it is written with writeString
   * and not as a list.
   */
  private final Input<String> categories;

  private final Input<List<String>> color;

  private final Input<List<String>> geos;

  private final Input<List<String>> sku;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Package-private; callers go through builder(), whose fields start absent and whose setters
   * never store a null wrapper.
   */
  SearchableProductFilterInput(Input<List<String>> grillSeries, Input<String> categories,
      Input<List<String>> color, Input<List<String>> geos, Input<List<String>> sku) {
    this.grillSeries = grillSeries;
    this.categories = categories;
    this.color = color;
    this.geos = geos;
    this.sku = sku;
  }

  /**
   * Returns the raw value, which is null both for an absent field and for one explicitly set to
   * null.
   */
  public List<String> grillSeries() {
    return this.grillSeries.value;
  }

  public String categories() {
    return this.categories.value;
  }

  public List<String> color() {
    return this.color.value;
  }

  public List<String> geos() {
    return this.geos.value;
  }

  public List<String> sku() {
    return this.sku.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (grillSeries.defined) {
          // When the list itself is null a null ListWriter is passed so the key is written as
          // null; otherwise the anonymous writer emits each string in list order, so ["A","B"]
          // yields two writeString calls.
          writer.writeList("grillSeries", grillSeries.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Items are passed as they are, so a null element in the list reaches writeString as
              // null.
              for (String $item : grillSeries.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        // categories is written between grillSeries and color, matching the constructor's
        // parameter order.
        if (categories.defined) {
          writer.writeString("categories", categories.value);
        }
        if (color.defined) {
          writer.writeList("color", color.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : color.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (geos.defined) {
          writer.writeList("geos", geos.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : geos.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (sku.defined) {
          writer.writeList("sku", sku.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : sku.value) {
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
      // Each step is h = h * 1000003 ^ next, starting from 1; the first field's term is multiplied
      // four more times, so every field's position affects the final value, and overflow wraps as
      // ordinary Java int arithmetic.
      h = h * 1000003 ^ grillSeries.hashCode();
      h = h * 1000003 ^ categories.hashCode();
      h = h * 1000003 ^ color.hashCode();
      h = h * 1000003 ^ geos.hashCode();
      h = h * 1000003 ^ sku.hashCode();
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
    if (o instanceof SearchableProductFilterInput) {
      SearchableProductFilterInput that = (SearchableProductFilterInput) o;
      // Short-circuits on the first differing field, and compares the Input wrappers themselves
      // rather than only their values.
      return this.grillSeries.equals(that.grillSeries)
       && this.categories.equals(that.categories)
       && this.color.equals(that.color)
       && this.geos.equals(that.geos)
       && this.sku.equals(that.sku);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so a filter built with no setter calls marshals no fields at all.
     */
    private Input<List<String>> grillSeries = Input.absent();

    private Input<String> categories = Input.absent();

    private Input<List<String>> color = Input.absent();

    private Input<List<String>> geos = Input.absent();

    private Input<List<String>> sku = Input.absent();

    Builder() {
    }

    public Builder grillSeries(List<String> grillSeries) {
      this.grillSeries = Input.fromNullable(grillSeries);
      return this;
    }

    /**
     * Takes a single String, not a list, matching the type of the categories field.
     */
    public Builder categories(String categories) {
      this.categories = Input.fromNullable(categories);
      return this;
    }

    public Builder color(List<String> color) {
      this.color = Input.fromNullable(color);
      return this;
    }

    public Builder geos(List<String> geos) {
      this.geos = Input.fromNullable(geos);
      return this;
    }

    public Builder sku(List<String> sku) {
      this.sku = Input.fromNullable(sku);
      return this;
    }

    /**
     * The ...Input setters take the wrapper directly and throw on a null wrapper; the plain
     * setters above wrap any value, null included, as defined.
     */
    public Builder grillSeriesInput(Input<List<String>> grillSeries) {
      this.grillSeries = Utils.checkNotNull(grillSeries, "grillSeries == null");
      return this;
    }

    public Builder categoriesInput(Input<String> categories) {
      this.categories = Utils.checkNotNull(categories, "categories == null");
      return this;
    }

    public Builder colorInput(Input<List<String>> color) {
      this.color = Utils.checkNotNull(color, "color == null");
      return this;
    }

    public Builder geosInput(Input<List<String>> geos) {
      this.geos = Utils.checkNotNull(geos, "geos == null");
      return this;
    }

    public Builder skuInput(Input<List<String>> sku) {
      this.sku = Utils.checkNotNull(sku, "sku == null");
      return this;
    }

    public SearchableProductFilterInput build() {
      return new SearchableProductFilterInput(grillSeries, categories, color, geos, sku);
    }
  }
}
