/*
 * Holds a product's feature section read from a GraphQL response: a required __typename, an
 * optional description and an optional list of feature cards. Mapper.map reads the scalars, then
 * maps each list entry through FeatureCard.Mapper. That mapper reads the card's __typename and
 * hands the same reader to FeatureCard.Fragments.Mapper, which reads the spread
 * ProductFeaturesItemFragment. marshaller() walks the same path in reverse and writes a null list
 * entry as null. equals, hashCode and toString descend through the cards and their fragments, and
 * each instance caches its hash and text.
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
 * The features of a product: a description and its feature cards.
 */
public class ProductFeaturesFragment implements GraphqlFragment {
  /**
   * featureCards spreads ProductFeaturesItemFragment, so any document that uses this fragment must
   * also contain that fragment's definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ProductFeaturesFragment on ProductFeatures {\n"
        + "  __typename\n"
        + "  description\n"
        + "  featureCards {\n"
        + "    __typename\n"
        + "    ...ProductFeaturesItemFragment\n"
        + "  }\n"
        + "}";

  /**
   * Indices: 0 __typename, 1 description, 2 featureCards, matching the positions used by marshal()
   * and Mapper.map().
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("featureCards", "featureCards", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String description;

  final List<FeatureCard> featureCards;

  private transient volatile String $toString;

  /**
   * hashCode() stores $hashCode before it sets $hashCodeMemoized, and both are volatile, so a
   * thread that sees the flag also sees the finished hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ProductFeaturesFragment(String __typename, String description, List<FeatureCard> featureCards) {
    // Only __typename is required; description and featureCards may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.description = description;
    this.featureCards = featureCards;
  }

  public String __typename() {
    return this.__typename;
  }

  public String description() {
    return this.description;
  }

  public List<FeatureCard> featureCards() {
    return this.featureCards;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], description);
        writer.writeList($responseFields[2], featureCards, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // A null card is written as a null list entry instead of calling marshaller() on it.
              listItemWriter.writeObject(item != null ? ((FeatureCard) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ProductFeaturesFragment{"
        + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "featureCards=" + featureCards
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductFeaturesFragment) {
      ProductFeaturesFragment that = (ProductFeaturesFragment) o;
      return this.__typename.equals(that.__typename)
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.featureCards == null) ? (that.featureCards == null) : this.featureCards.equals(that.featureCards));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three multiply-then-XOR rounds run, one per field in declaration order, and a null field
    // counts as 0.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (featureCards == null) ? 0 : featureCards.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One feature card: its __typename plus the spread item fragment held in Fragments, both
   * required.
   */
  public static class FeatureCard {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FeatureCard(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A card with no readable item fragment is rejected here instead of holding a null.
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
          // The fragment's fields go into the same writer as the card's typename, because the
          // spread adds fields to the card object itself.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeatureCard{"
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
      if (o instanceof FeatureCard) {
        FeatureCard that = (FeatureCard) o;
        // Both fields are non-null after construction, so they are compared directly.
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
     * Holds the fragments spread into a card; here that is only ProductFeaturesItemFragment.
     */
    public static class Fragments {
      final ProductFeaturesItemFragment productFeaturesItemFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProductFeaturesItemFragment productFeaturesItemFragment) {
        this.productFeaturesItemFragment = Utils.checkNotNull(productFeaturesItemFragment, "productFeaturesItemFragment == null");
      }

      public ProductFeaturesItemFragment productFeaturesItemFragment() {
        return this.productFeaturesItemFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(productFeaturesItemFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "productFeaturesItemFragment=" + productFeaturesItemFragment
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
          return this.productFeaturesItemFragment.equals(that.productFeaturesItemFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one field the hash is 1000003 XOR the item fragment's hash; a fragment hash of 65
          // gives 999938.
          h ^= productFeaturesItemFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A forFragment entry keyed on __typename, which readFragment uses to read the spread
         * fragment from the card object itself.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Stateless and reused for every card.
         */
        final ProductFeaturesItemFragment.Mapper productFeaturesItemFragmentFieldMapper = new ProductFeaturesItemFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ProductFeaturesItemFragment productFeaturesItemFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductFeaturesItemFragment>() {
            @Override
            public ProductFeaturesItemFragment read(ResponseReader reader) {
              return productFeaturesItemFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(productFeaturesItemFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FeatureCard> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FeatureCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes on the reader positioned on the card object, so the item fragment is read from
        // the same object that supplied __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FeatureCard(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<ProductFeaturesFragment> {
    /**
     * One FeatureCard.Mapper is reused across all list entries.
     */
    final FeatureCard.Mapper featureCardFieldMapper = new FeatureCard.Mapper();

    @Override
    public ProductFeaturesFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String description = reader.readString($responseFields[1]);
      // readList calls this once per entry; each entry is read as a nested object and mapped by
      // featureCardFieldMapper.
      final List<FeatureCard> featureCards = reader.readList($responseFields[2], new ResponseReader.ListReader<FeatureCard>() {
        @Override
        public FeatureCard read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<FeatureCard>() {
            @Override
            public FeatureCard read(ResponseReader reader) {
              return featureCardFieldMapper.map(reader);
            }
          });
        }
      });
      // description and featureCards are passed on as the reader returned them, including null.
      return new ProductFeaturesFragment(__typename, description, featureCards);
    }
  }
}
