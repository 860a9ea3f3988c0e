/*
 * Models a group of grills read from a response: a required __typename, an optional name, and an
 * optional list of products, each of which carries an AddGrillProductFragment. Mapper reads the
 * three fields in order, and for each list item Product.Mapper reads __typename and then hands the
 * same reader to Fragments.Mapper. The marshallers write the same fields back in the same order,
 * and a null list item is written as a null object. Fields are final once built, while toString
 * and hashCode are computed on first use and cached in volatile fields.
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
 * A group of grills offered when pairing: its name and its grills.
 */
public class AddGrillProductGroupFragment implements GraphqlFragment {
  /**
   * Text that documents spreading this fragment include; it itself spreads
   * AddGrillProductFragment, so that definition must travel in the same document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AddGrillProductGroupFragment on SimpleGrillGroup {\n"
        + "  __typename\n"
        + "  name\n"
        + "  products {\n"
        + "    __typename\n"
        + "    ...AddGrillProductFragment\n"
        + "  }\n"
        + "}";

  /**
   * The index order is shared by marshaller() and Mapper (0 __typename, 1 name, 2 products); only
   * __typename has optional set to false.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String name;

  final List<Product> products;

  /**
   * Volatile caches: two threads may both compute a value, but they get the same result because
   * every field it depends on is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legal hash value, so $hashCode alone cannot mean "not
   * yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; name and products may be null, and the products list is stored as
   * passed in.
   */
  public AddGrillProductGroupFragment(String __typename, String name, List<Product> products) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = name;
    this.products = products;
  }

  public String __typename() {
    return this.__typename;
  }

  public String name() {
    return this.name;
  }

  public List<Product> products() {
    return this.products;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        writer.writeList($responseFields[2], products, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // ListWriter hands over a raw List, so each item is cast back to Product before its
            // marshaller is fetched.
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Product) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once; later calls return the cached text, and the cache stays accurate because all
    // three fields are final.
    if ($toString == null) {
      $toString = "AddGrillProductGroupFragment{"
        + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "products=" + products
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddGrillProductGroupFragment) {
      AddGrillProductGroupFragment that = (AddGrillProductGroupFragment) o;
      // __typename can be compared directly because the constructor keeps it non-null; the other
      // two use null-safe checks, so two groups with null names count as equal.
      return this.__typename.equals(that.__typename)
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.products == null) ? (that.products == null) : this.products.equals(that.products));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 (int overflow wraps) and XORs in one field's hash, with a
      // null field adding 0. For example, if __typename's hash were 5, the step after this line
      // would give 1000003 ^ 5 = 1000006.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (products == null) ? 0 : products.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One item of the products list: a type name plus the AddGrillProductFragment view of the same
   * object.
   */
  public static class Product {
    /**
     * Only entry 0 is used; the fragment's fields come from AddGrillProductFragment.
     */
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
     * Both fields are required here, so the equals and hashCode below use them without null
     * checks.
     */
    public Product(String __typename, Fragments fragments) {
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
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer after __typename, so its fields sit flat
          // inside the product object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product{"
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
      if (o instanceof Product) {
        Product that = (Product) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the single fragment spread on a product; equality and hash depend only on that
     * fragment.
     */
    public static class Fragments {
      final AddGrillProductFragment addGrillProductFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AddGrillProductFragment addGrillProductFragment) {
        this.addGrillProductFragment = Utils.checkNotNull(addGrillProductFragment, "addGrillProductFragment == null");
      }

      public AddGrillProductFragment addGrillProductFragment() {
        return this.addGrillProductFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(addGrillProductFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "addGrillProductFragment=" + addGrillProductFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.addGrillProductFragment.equals(that.addGrillProductFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= addGrillProductFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AddGrillProductFragment.Mapper addGrillProductFragmentFieldMapper = new AddGrillProductFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The reader is the product's own, so AddGrillProductFragment.Mapper reads its fields
          // from the product object; a null result is rejected by the constructor.
          final AddGrillProductFragment addGrillProductFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AddGrillProductFragment>() {
            @Override
            public AddGrillProductFragment read(ResponseReader reader) {
              return addGrillProductFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(addGrillProductFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Product> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Product map(ResponseReader reader) {
        // __typename must be read before the shared reader goes to the fragment mapper, the same
        // order marshaller() writes in.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Product(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<AddGrillProductGroupFragment> {
    /**
     * Created once per group mapper and reused for every list item.
     */
    final Product.Mapper productFieldMapper = new Product.Mapper();

    @Override
    public AddGrillProductGroupFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      // Each item of the products list is read as an object and mapped through Product.Mapper.
      final List<Product> products = reader.readList($responseFields[2], new ResponseReader.ListReader<Product>() {
        @Override
        public Product read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Product>() {
            @Override
            public Product read(ResponseReader reader) {
              return productFieldMapper.map(reader);
            }
          });
        }
      });
      // A missing __typename in the response fails in this constructor, while null name or
      // products pass through.
      return new AddGrillProductGroupFragment(__typename, name, products);
    }
  }
}
