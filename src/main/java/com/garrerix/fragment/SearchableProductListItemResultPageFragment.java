/*
 * Holds one page of product list search results as a value object that is read from and written
 * back to a GraphQL response. The top-level Mapper reads the fields in the order of
 * $responseFields and passes each list element to Hit.Mapper. Hit.Mapper reads a type name, then
 * hands the same reader to Fragments.Mapper, which builds the nested ProductListItemFragment. The
 * marshallers reverse this path, with each level writing its own fields and then calling the next
 * level's marshaller. toString and hashCode are computed once and cached in volatile transient
 * fields.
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
 * One page of a product list search: the product list items found and the paging counts.
 */
public class SearchableProductListItemResultPageFragment implements GraphqlFragment {
  /**
   * The spread of ProductListItemFragment inside hits is why each Hit carries a Fragments holder
   * rather than plain fields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SearchableProductListItemResultPageFragment on SearchableProductListItemResultPage {\n"
        + "  __typename\n"
        + "  hits {\n"
        + "    __typename\n"
        + "    ...ProductListItemFragment\n"
        + "  }\n"
        + "  nbHits\n"
        + "  nbPages\n"
        + "  page\n"
        + "}";

  /**
   * The marshaller and Mapper address these entries by position 0 to 4, so reordering them breaks
   * both. Only __typename is marked non-optional; the list and the three counts may be absent.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("hits", "hits", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("nbHits", "nbHits", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("nbPages", "nbPages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("page", "page", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<Hit> hits;

  final Integer nbHits;

  final Integer nbPages;

  final Integer page;

  /**
   * The field is volatile so other threads see a fully built string. Two threads may both build
   * it, but they produce equal strings because every field is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash can legitimately be 0, so $hashCode alone
   * cannot signal "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked and a null throws; the other four may be null. The hits list is
   * stored as passed, not copied, so later changes to the caller's list show through here.
   */
  public SearchableProductListItemResultPageFragment(String __typename, List<Hit> hits, Integer nbHits, Integer nbPages, Integer page) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.hits = hits;
    this.nbHits = nbHits;
    this.nbPages = nbPages;
    this.page = page;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Hit> hits() {
    return this.hits;
  }

  public Integer nbHits() {
    return this.nbHits;
  }

  public Integer nbPages() {
    return this.nbPages;
  }

  public Integer page() {
    return this.page;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeList($responseFields[1], hits, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // A null element is written as a null object rather than skipped, so list positions
              // stay aligned with the source.
              listItemWriter.writeObject(item != null ? ((Hit) item).marshaller() : null);
            }
          }
        });
        writer.writeInt($responseFields[2], nbHits);
        writer.writeInt($responseFields[3], nbPages);
        writer.writeInt($responseFields[4], page);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SearchableProductListItemResultPageFragment{"
        + "__typename=" + __typename + ", "
          + "hits=" + hits + ", "
          + "nbHits=" + nbHits + ", "
          + "nbPages=" + nbPages + ", "
          + "page=" + page
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchableProductListItemResultPageFragment) {
      SearchableProductListItemResultPageFragment that = (SearchableProductListItemResultPageFragment) o;
      // The constructor rejects a null __typename, so it is compared directly. The four nullable
      // fields treat two nulls as equal.
      return this.__typename.equals(that.__typename)
       && ((this.hits == null) ? (that.hits == null) : this.hits.equals(that.hits))
       && ((this.nbHits == null) ? (that.nbHits == null) : this.nbHits.equals(that.nbHits))
       && ((this.nbPages == null) ? (that.nbPages == null) : this.nbPages.equals(that.nbPages))
       && ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
      // null counting as 0. Field order therefore changes the result, and int overflow wraps
      // silently. For example, with every field null except __typename, h = ((1*1000003) ^
      // typenameHash) * 1000003^4.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (hits == null) ? 0 : hits.hashCode();
      h *= 1000003;
      h ^= (nbHits == null) ? 0 : nbHits.hashCode();
      h *= 1000003;
      h ^= (nbPages == null) ? 0 : nbPages.hashCode();
      h *= 1000003;
      h ^= (page == null) ? 0 : page.hashCode();
      $hashCode = h;
      // The flag is written after $hashCode, and both are volatile, so a thread that reads the
      // flag as true also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static class Hit {
    /**
     * Both entries describe __typename; the marshaller and Mapper below use only entry 0.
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
     * Both arguments are required, so every Hit built here has a non-null Fragments.
     */
    public Hit(String __typename, Fragments fragments) {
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
          // The fragment's fields are written into the same writer, so they sit beside __typename
          // in the hit object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hit{"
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
      if (o instanceof Hit) {
        Hit that = (Hit) o;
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

    public static class Fragments {
      final ProductListItemFragment productListItemFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProductListItemFragment productListItemFragment) {
        this.productListItemFragment = Utils.checkNotNull(productListItemFragment, "productListItemFragment == null");
      }

      public ProductListItemFragment productListItemFragment() {
        return this.productListItemFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment emits the ProductListItemFragment's fields inline, which matches the
            // spread in FRAGMENT_DEFINITION.
            writer.writeFragment(productListItemFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "productListItemFragment=" + productListItemFragment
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
          return this.productListItemFragment.equals(that.productListItemFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= productListItemFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This single fragment entry is what readFragment receives when it decides whether to
         * build the ProductListItemFragment for this object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * A single ProductListItemFragment.Mapper instance is created per Fragments.Mapper and
         * reused for every hit it maps.
         */
        final ProductListItemFragment.Mapper productListItemFragmentFieldMapper = new ProductListItemFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If the reader yields null here, the Fragments constructor throws, so a hit whose
          // fragment cannot be read fails the whole mapping.
          final ProductListItemFragment productListItemFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductListItemFragment>() {
            @Override
            public ProductListItemFragment read(ResponseReader reader) {
              return productListItemFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(productListItemFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Hit> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Hit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from the same reader without opening a sub-object, because the
        // fragment's fields share the hit's level with __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Hit(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<SearchableProductListItemResultPageFragment> {
    /**
     * One Hit.Mapper (and, through it, one Fragments.Mapper) is shared across all list elements
     * mapped by this instance.
     */
    final Hit.Mapper hitFieldMapper = new Hit.Mapper();

    @Override
    public SearchableProductListItemResultPageFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Each list item is read as an object and mapped with hitFieldMapper, so a page with three
      // hits calls hitFieldMapper.map three times, once per element.
      final List<Hit> hits = reader.readList($responseFields[1], new ResponseReader.ListReader<Hit>() {
        @Override
        public Hit read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Hit>() {
            @Override
            public Hit read(ResponseReader reader) {
              return hitFieldMapper.map(reader);
            }
          });
        }
      });
      // The counts are boxed Integers, so an absent or null value stays null instead of becoming
      // 0.
      final Integer nbHits = reader.readInt($responseFields[2]);
      final Integer nbPages = reader.readInt($responseFields[3]);
      final Integer page = reader.readInt($responseFields[4]);
      // Fields are read in $responseFields order before construction. A null __typename from the
      // reader makes the constructor throw.
      return new SearchableProductListItemResultPageFragment(__typename, hits, nbHits, nbPages, page);
    }
  }
}
