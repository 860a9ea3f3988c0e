/*
 * Holds one product record from a GraphQL response and converts it both ways between that response
 * and Java objects. The nested Mapper reads the fields in a fixed order from a ResponseReader and
 * builds an immutable-style value. marshaller() writes them back through a ResponseWriter in the
 * same order, using the same descriptor array. Categories and product geos are nested objects,
 * each wrapping a separately defined fragment through its own Fragments holder. Each class caches
 * its toString and hashCode results after the first call.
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

public class ProductDataFragment implements GraphqlFragment {
  /**
   * GraphQL text for this fragment; the categories and productGeos selections pull in two other
   * fragments by spread, which the nested Category and ProductGeo classes then wrap.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ProductDataFragment on ProductData {\n"
      + "  __typename\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    ...ProductCategoryFragment\n"
      + "  }\n"
      + "  grillSeries\n"
      + "  newArrivalEnd\n"
      + "  newArrivalStart\n"
      + "  pairings\n"
      + "  productGeos {\n"
      + "    __typename\n"
      + "    ...ProductGeoFragment\n"
      + "  }\n"
      + "  productType\n"
      + "  sku\n"
      + "  storefrontType\n"
      + "}";

  /**
   * Descriptor indexes are positional: the marshaller and the Mapper both address fields as
   * $responseFields[0] through [9], so adding, removing or reordering an entry means changing
   * both, plus the constructor, equals, hashCode and toString. Only __typename is declared
   * non-optional (false); all the others are optional (true).
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("grillSeries", "grillSeries", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("newArrivalEnd", "newArrivalEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("newArrivalStart", "newArrivalStart", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("pairings", "pairings", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("productGeos", "productGeos", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("productType", "productType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sku", "sku", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("storefrontType", "storefrontType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null, because the constructor rejects null; equals and hashCode rely on this and call
   * its methods without a null check.
   */
  final String __typename;

  final List<Category> categories;

  final String grillSeries;

  final String newArrivalEnd;

  final String newArrivalStart;

  /**
   * Unlike categories and productGeos, this list holds plain strings, so it is written and read as
   * scalars rather than nested objects.
   */
  final List<String> pairings;

  final List<ProductGeo> productGeos;

  final String productType;

  final String sku;

  final String storefrontType;

  /**
   * Cached result of toString; stays null until the first call builds it.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written; because both fields are volatile, a thread that sees true
   * also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is null-checked; every other argument may be null. Lists are stored as passed,
   * so callers should leave them unchanged afterwards, since toString and hashCode cache their
   * first result.
   */
  public ProductDataFragment(String __typename, List<Category> categories,
      String grillSeries, String newArrivalEnd,
      String newArrivalStart, List<String> pairings,
      List<ProductGeo> productGeos, String productType, String sku,
      String storefrontType) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.categories = categories;
    this.grillSeries = grillSeries;
    this.newArrivalEnd = newArrivalEnd;
    this.newArrivalStart = newArrivalStart;
    this.pairings = pairings;
    this.productGeos = productGeos;
    this.productType = productType;
    this.sku = sku;
    this.storefrontType = storefrontType;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Category> categories() {
    return this.categories;
  }

  public String grillSeries() {
    return this.grillSeries;
  }

  public String newArrivalEnd() {
    return this.newArrivalEnd;
  }

  public String newArrivalStart() {
    return this.newArrivalStart;
  }

  public List<String> pairings() {
    return this.pairings;
  }

  public List<ProductGeo> productGeos() {
    return this.productGeos;
  }

  public String productType() {
    return this.productType;
  }

  public String sku() {
    return this.sku;
  }

  public String storefrontType() {
    return this.storefrontType;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // A new marshaller is built on each call; it reads this object's fields when marshal runs, in
    // descriptor order 0 to 9.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ProductDataFragment.this.__typename);
        // Each category is written as a nested object by its own marshaller, which adds its
        // __typename and the spread fragment's fields.
        writer.writeList($responseFields[1], ProductDataFragment.this.categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Category $item : (List<Category>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[2], ProductDataFragment.this.grillSeries);
        writer.writeString($responseFields[3], ProductDataFragment.this.newArrivalEnd);
        writer.writeString($responseFields[4], ProductDataFragment.this.newArrivalStart);
        // Pairings go out as plain string list items, with no nested object.
        writer.writeList($responseFields[5], ProductDataFragment.this.pairings, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
              listItemWriter.writeString($item);
            }
          }
        });
        // Same pattern as categories: each ProductGeo marshals itself as a nested object.
        writer.writeList($responseFields[6], ProductDataFragment.this.productGeos, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (ProductGeo $item : (List<ProductGeo>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[7], ProductDataFragment.this.productType);
        writer.writeString($responseFields[8], ProductDataFragment.this.sku);
        writer.writeString($responseFields[9], ProductDataFragment.this.storefrontType);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and then reused. Two threads calling at the same moment may both build the
    // string, but they produce the same text, so the last write is harmless.
    if ($toString == null) {
      $toString = "ProductDataFragment{"
        + "__typename=" + __typename + ", "
        + "categories=" + categories + ", "
        + "grillSeries=" + grillSeries + ", "
        + "newArrivalEnd=" + newArrivalEnd + ", "
        + "newArrivalStart=" + newArrivalStart + ", "
        + "pairings=" + pairings + ", "
        + "productGeos=" + productGeos + ", "
        + "productType=" + productType + ", "
        + "sku=" + sku + ", "
        + "storefrontType=" + storefrontType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductDataFragment) {
      ProductDataFragment that = (ProductDataFragment) o;
      // __typename is compared directly because the constructor guarantees it is non-null; every
      // other field counts as equal when both sides are null or when equals holds. List fields use
      // List.equals, which compares element by element and so depends on the equals of Category
      // and ProductGeo.
      return this.__typename.equals(that.__typename)
       && (this.categories == null ? that.categories == null : this.categories.equals(that.categories))
       && (this.grillSeries == null ? that.grillSeries == null : this.grillSeries.equals(that.grillSeries))
       && (this.newArrivalEnd == null ? that.newArrivalEnd == null : this.newArrivalEnd.equals(that.newArrivalEnd))
       && (this.newArrivalStart == null ? that.newArrivalStart == null : this.newArrivalStart.equals(that.newArrivalStart))
       && (this.pairings == null ? that.pairings == null : this.pairings.equals(that.pairings))
       && (this.productGeos == null ? that.productGeos == null : this.productGeos.equals(that.productGeos))
       && (this.productType == null ? that.productType == null : this.productType.equals(that.productType))
       && (this.sku == null ? that.sku == null : this.sku.equals(that.sku))
       && (this.storefrontType == null ? that.storefrontType == null : this.storefrontType.equals(that.storefrontType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on the first call and cached. Each step multiplies by 1000003 and XORs in a field
    // hash, with 0 for a null field; int overflow simply wraps. With one field of hash 5, the
    // result would be 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (categories == null) ? 0 : categories.hashCode();
      h *= 1000003;
      h ^= (grillSeries == null) ? 0 : grillSeries.hashCode();
      h *= 1000003;
      h ^= (newArrivalEnd == null) ? 0 : newArrivalEnd.hashCode();
      h *= 1000003;
      h ^= (newArrivalStart == null) ? 0 : newArrivalStart.hashCode();
      h *= 1000003;
      h ^= (pairings == null) ? 0 : pairings.hashCode();
      h *= 1000003;
      h ^= (productGeos == null) ? 0 : productGeos.hashCode();
      h *= 1000003;
      h ^= (productType == null) ? 0 : productType.hashCode();
      h *= 1000003;
      h ^= (sku == null) ? 0 : sku.hashCode();
      h *= 1000003;
      h ^= (storefrontType == null) ? 0 : storefrontType.hashCode();
      // The hash is stored before the flag is raised, so no thread can see the flag set while
      // $hashCode is still unwritten.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into a ProductDataFragment. The child mappers are created once per
   * Mapper and reused for every list element it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ProductDataFragment> {
    final ProductDataFragment.Category.Mapper categoryFieldMapper = new ProductDataFragment.Category.Mapper();

    final ProductDataFragment.ProductGeo.Mapper productGeoFieldMapper = new ProductDataFragment.ProductGeo.Mapper();

    @Override
    public ProductDataFragment map(ResponseReader reader) {
      // Reads proceed in descriptor order, and each value is bound to the same index that the
      // marshaller writes.
      final String __typename = reader.readString($responseFields[0]);
      // Every list element is read as a nested object and handed to the Category mapper with a
      // reader positioned on that element.
      final List<Category> categories = reader.readList($responseFields[1], new ResponseReader.ListReader<Category>() {
        @Override
        public Category read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
            @Override
            public Category read(ResponseReader reader) {
              return categoryFieldMapper.map(reader);
            }
          });
        }
      });
      final String grillSeries = reader.readString($responseFields[2]);
      final String newArrivalEnd = reader.readString($responseFields[3]);
      final String newArrivalStart = reader.readString($responseFields[4]);
      // Pairings are read as bare strings, one per list item.
      final List<String> pairings = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Works like categories, with each element mapped through the ProductGeo mapper.
      final List<ProductGeo> productGeos = reader.readList($responseFields[6], new ResponseReader.ListReader<ProductGeo>() {
        @Override
        public ProductGeo read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ProductGeo>() {
            @Override
            public ProductGeo read(ResponseReader reader) {
              return productGeoFieldMapper.map(reader);
            }
          });
        }
      });
      final String productType = reader.readString($responseFields[7]);
      final String sku = reader.readString($responseFields[8]);
      final String storefrontType = reader.readString($responseFields[9]);
      // All ten values go to the constructor, which throws if __typename came back null.
      return new ProductDataFragment(__typename, categories, grillSeries, newArrivalEnd, newArrivalStart, pairings, productGeos, productType, sku, storefrontType);
    }
  }

  /**
   * One entry of the categories list: its own __typename plus a Fragments holder carrying the
   * spread category fragment.
   */
  public static class Category {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A null for either makes construction fail, which stops the
     * enclosing Mapper from building the product.
     */
    public Category(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the Fragments marshaller write the spread fragment's
     * fields into the same object rather than a child object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ProductDataFragment.Category.this.__typename);
          ProductDataFragment.Category.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductDataFragment.Category) {
        ProductDataFragment.Category that = (ProductDataFragment.Category) o;
        // Neither field can be null after construction, so both are compared without null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the outer class, over two fields: (1000003 ^ typenameHash)
      // * 1000003 ^ fragmentsHash, wrapping on overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then passes the same reader to the Fragments mapper, because the spread
     * fragment's fields sit in this same response object.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductDataFragment.Category> {
      final ProductDataFragment.Category.Fragments.Mapper fragmentsFieldMapper = new ProductDataFragment.Category.Fragments.Mapper();

      @Override
      public ProductDataFragment.Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ProductDataFragment.Category.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ProductDataFragment.Category(__typename, fragments);
      }
    }

    /**
     * Wraps the ProductCategoryFragment value that was spread into a category selection; that
     * value is required and never null.
     */
    public static class Fragments {
      final ProductCategoryFragment productCategoryFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProductCategoryFragment productCategoryFragment) {
        this.productCategoryFragment = Utils.checkNotNull(productCategoryFragment, "productCategoryFragment == null");
      }

      public ProductCategoryFragment productCategoryFragment() {
        return this.productCategoryFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object currently being written,
            // instead of nesting them under a new key.
            writer.writeFragment(productCategoryFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "productCategoryFragment=" + productCategoryFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ProductDataFragment.Category.Fragments) {
          ProductDataFragment.Category.Fragments that = (ProductDataFragment.Category.Fragments) o;
          // The wrapped fragment is never null, so its equals is called directly.
          return this.productCategoryFragment.equals(that.productCategoryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // One field only: the result is 1000003 ^ productCategoryFragment.hashCode(); an inner
          // hash of 0 gives 1000003.
          int h = 1;
          h *= 1000003;
          h ^= productCategoryFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ProductDataFragment.Category.Fragments> {
        /**
         * A fragment-type descriptor keyed on __typename; readFragment uses it to decide how to
         * read the spread fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ProductCategoryFragment.Mapper productCategoryFragmentFieldMapper = new ProductCategoryFragment.Mapper();

        @Override
        public ProductDataFragment.Category.Fragments map(ResponseReader reader) {
          // Delegates to the shared ProductCategoryFragment mapper using the same reader, then
          // wraps the result. If the read yields null, the Fragments constructor rejects it.
          final ProductCategoryFragment productCategoryFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductCategoryFragment>() {
            @Override
            public ProductCategoryFragment read(ResponseReader reader) {
              return productCategoryFragmentFieldMapper.map(reader);
            }
          });
          return new ProductDataFragment.Category.Fragments(productCategoryFragment);
        }
      }
    }
  }

  /**
   * One entry of the productGeos list; the structure and every rule match Category, with
   * ProductGeoFragment as the spread fragment.
   */
  public static class ProductGeo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null. A failure here stops the outer Mapper from building the
     * product.
     */
    public ProductGeo(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first; the spread fragment's fields then follow into the same
          // object.
          writer.writeString($responseFields[0], ProductDataFragment.ProductGeo.this.__typename);
          ProductDataFragment.ProductGeo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductGeo{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductDataFragment.ProductGeo) {
        ProductDataFragment.ProductGeo that = (ProductDataFragment.ProductGeo) o;
        // Both fields are guaranteed non-null by the constructor, so no null checks are needed.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed as (1000003 ^ typenameHash) * 1000003 ^ fragmentsHash, then cached behind the
      // memo flag.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares one reader between __typename and the fragment mapper, since both read from the same
     * response object.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductDataFragment.ProductGeo> {
      final ProductDataFragment.ProductGeo.Fragments.Mapper fragmentsFieldMapper = new ProductDataFragment.ProductGeo.Fragments.Mapper();

      @Override
      public ProductDataFragment.ProductGeo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ProductDataFragment.ProductGeo.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ProductDataFragment.ProductGeo(__typename, fragments);
      }
    }

    /**
     * Holds the required ProductGeoFragment value spread into a geo selection.
     */
    public static class Fragments {
      final ProductGeoFragment productGeoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProductGeoFragment productGeoFragment) {
        this.productGeoFragment = Utils.checkNotNull(productGeoFragment, "productGeoFragment == null");
      }

      public ProductGeoFragment productGeoFragment() {
        return this.productGeoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's own fields into the geo object being written.
            writer.writeFragment(productGeoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "productGeoFragment=" + productGeoFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ProductDataFragment.ProductGeo.Fragments) {
          ProductDataFragment.ProductGeo.Fragments that = (ProductDataFragment.ProductGeo.Fragments) o;
          // Equality is delegated entirely to the wrapped fragment.
          return this.productGeoFragment.equals(that.productGeoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Yields 1000003 ^ productGeoFragment.hashCode(), computed once and then cached.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= productGeoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ProductDataFragment.ProductGeo.Fragments> {
        /**
         * A fragment descriptor keyed on __typename, used only by readFragment below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ProductGeoFragment.Mapper productGeoFragmentFieldMapper = new ProductGeoFragment.Mapper();

        @Override
        public ProductDataFragment.ProductGeo.Fragments map(ResponseReader reader) {
          // Reads the spread fragment from the current object through the shared
          // ProductGeoFragment mapper. A null result is rejected by the constructor that follows.
          final ProductGeoFragment productGeoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductGeoFragment>() {
            @Override
            public ProductGeoFragment read(ResponseReader reader) {
              return productGeoFragmentFieldMapper.map(reader);
            }
          });
          return new ProductDataFragment.ProductGeo.Fragments(productGeoFragment);
        }
      }
    }
  }
}
