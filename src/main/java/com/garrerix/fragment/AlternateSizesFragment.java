/*
 * Holds one parsed response object made of a type name and an optional list of size entries, each
 * wrapping a nested LinkFragment. Mapper reads the outer object and passes each list element to
 * Size.Mapper, which reads the entry's type name and then lets Fragments.Mapper read LinkFragment
 * from that same reader. The link's fields are therefore read from the size object itself, not
 * from a child key. marshaller writes the tree back in the same order, entry by entry. toString
 * and hashCode are worked out once per instance and then served from volatile cache fields.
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
 * The other sizes a product comes in, as links.
 */
public class AlternateSizesFragment implements GraphqlFragment {
  /**
   * Query text for this fragment; each size entry selects its type name and spreads LinkFragment,
   * whose definition must be sent in the same query document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AlternateSizesFragment on AlternateSizes {\n"
        + "  __typename\n"
        + "  sizes {\n"
        + "    __typename\n"
        + "    ...LinkFragment\n"
        + "  }\n"
        + "}";

  /**
   * Indexed by marshaller and Mapper: 0 is the required type name, and 1 is the size list,
   * declared nullable so it may be absent and is then held as null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("sizes", "sizes", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<Size> sizes;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AlternateSizesFragment(String __typename, List<Size> sizes) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // sizes is stored as passed, with no null check, so equals and hashCode test for a null list
    // before comparing contents.
    this.sizes = sizes;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Size> sizes() {
    return this.sizes;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Each list element is written as a nested object through its own marshaller; a null
        // element is written as null, so the cast never sees null.
        writer.writeList($responseFields[1], sizes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Size) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once on the first call; the volatile field means a concurrent first call can at worst
    // build the text twice.
    if ($toString == null) {
      $toString = "AlternateSizesFragment{"
        + "__typename=" + __typename + ", "
          + "sizes=" + sizes
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AlternateSizesFragment) {
      AlternateSizesFragment that = (AlternateSizesFragment) o;
      // The type name is non-null by construction and compared directly; sizes goes through a
      // null-aware comparison, so two instances with no list are equal.
      return this.__typename.equals(that.__typename)
       && ((this.sizes == null) ? (that.sizes == null) : this.sizes.equals(that.sizes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The flag, not a zero hash value, records that the hash is known, since 0 is itself a
    // possible result. Each field's hash is XORed in after multiplying by 1000003; with __typename
    // "A" (hash 65) the first field yields 999938, and the following multiply wraps around in int
    // arithmetic.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (sizes == null) ? 0 : sizes.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One size entry: its type name and the nested link data, both required by the constructor.
   */
  public static class Size {
    /**
     * Entry 0 supplies the type name that Size.Mapper reads and marshaller writes ahead of the
     * nested link fragment.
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

    public Size(String __typename, Fragments fragments) {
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
          // The link fragment is written into the same writer as the type name, matching how
          // Mapper reads both from one reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Size{"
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
      if (o instanceof Size) {
        Size that = (Size) o;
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
     * Wrapper for the LinkFragment spread into each size entry; a null LinkFragment is rejected at
     * construction.
     */
    public static class Fragments {
      final LinkFragment linkFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(LinkFragment linkFragment) {
        this.linkFragment = Utils.checkNotNull(linkFragment, "linkFragment == null");
      }

      public LinkFragment linkFragment() {
        return this.linkFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(linkFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "linkFragment=" + linkFragment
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
          return this.linkFragment.equals(that.linkFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= linkFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename; readFragment passes the reader to the ObjectReader
         * below, and if that yields null, the Fragments constructor throws.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One LinkFragment.Mapper per Fragments.Mapper, shared across all size entries it reads.
         */
        final LinkFragment.Mapper linkFragmentFieldMapper = new LinkFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final LinkFragment linkFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LinkFragment>() {
            @Override
            public LinkFragment read(ResponseReader reader) {
              return linkFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(linkFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Size> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Size map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The type name and the fragment are both read from the same reader, so they come from one
        // size object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Size(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<AlternateSizesFragment> {
    final Size.Mapper sizeFieldMapper = new Size.Mapper();

    @Override
    public AlternateSizesFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readList invokes the ListReader for its elements; each is read as an object and mapped by
      // the shared Size.Mapper.
      final List<Size> sizes = reader.readList($responseFields[1], new ResponseReader.ListReader<Size>() {
        @Override
        public Size read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Size>() {
            @Override
            public Size read(ResponseReader reader) {
              return sizeFieldMapper.map(reader);
            }
          });
        }
      });
      // checkNotNull in the constructor turns a missing __typename into an exception here, while a
      // missing sizes list is kept as null.
      return new AlternateSizesFragment(__typename, sizes);
    }
  }
}
