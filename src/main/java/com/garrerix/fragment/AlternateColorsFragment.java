/*
 * Holds one parsed response object made of a type name and an optional list of colour entries,
 * each of which wraps a nested AlternateColorFragment. Mapper reads the outer object and hands
 * each list item to Color.Mapper. Color.Mapper reads the entry's type name, then lets
 * Fragments.Mapper read AlternateColorFragment from the same reader, so the nested fragment's
 * fields sit on the colour object itself rather than under a separate key. marshaller walks the
 * same tree the other way: type name, then each colour through its own marshaller, then the nested
 * fragment. toString and hashCode are computed on the first call and cached in per-instance
 * volatile fields.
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
 * The other colours a product comes in.
 */
public class AlternateColorsFragment implements GraphqlFragment {
  /**
   * Query text for this fragment; the colours selection asks for each entry's type name and
   * spreads AlternateColorFragment into it, so that fragment's definition has to travel in the
   * same query document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AlternateColorsFragment on AlternateColors {\n"
        + "  __typename\n"
        + "  colors {\n"
        + "    __typename\n"
        + "    ...AlternateColorFragment\n"
        + "  }\n"
        + "}";

  /**
   * marshaller and Mapper address these by index: 0 is the required type name, and 1 is the colour
   * list, declared nullable so a response without it is read and stored as null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("colors", "colors", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<Color> colors;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AlternateColorsFragment(String __typename, List<Color> colors) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // colors is not null-checked and the caller's list reference is stored as given, so a null
    // list stays null and equals and hashCode handle that case.
    this.colors = colors;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Color> colors() {
    return this.colors;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The ListWriter is called with the list's items; each entry is written as a nested object
        // through its own marshaller, and a null entry is written as null instead of being
        // dereferenced.
        writer.writeList($responseFields[1], colors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Color) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and returned from the cache afterwards; because the field is
    // volatile, two threads making the first call at once at worst both build the text.
    if ($toString == null) {
      $toString = "AlternateColorsFragment{"
        + "__typename=" + __typename + ", "
          + "colors=" + colors
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AlternateColorsFragment) {
      AlternateColorsFragment that = (AlternateColorsFragment) o;
      // __typename can be compared directly because the constructor rejects null; colors may be
      // null, so two null lists count as equal while a null and a non-null list do not.
      return this.__typename.equals(that.__typename)
       && ((this.colors == null) ? (that.colors == null) : this.colors.equals(that.colors));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A separate flag marks the hash as computed because 0 is a possible hash and cannot double as
    // a "not yet computed" marker. The running value is multiplied by 1000003 before each field's
    // hash is XORed in; for __typename "A" (hash 65) the first step gives 1000003 ^ 65 = 999938,
    // and the next multiply overflows int and wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (colors == null) ? 0 : colors.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One colour entry: its type name plus the nested fragment data, both of which the constructor
   * requires to be non-null.
   */
  public static class Color {
    /**
     * Entry 0 supplies the type name that Color.Mapper reads and marshaller writes before the
     * nested fragment is handled.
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

    public Color(String __typename, Fragments fragments) {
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
          // The nested fragment writes into the same writer rather than as a child object,
          // mirroring how Mapper reads it from the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Color{"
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
      if (o instanceof Color) {
        Color that = (Color) o;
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
     * Wrapper for the fragment spread into each colour entry; the constructor rejects a null
     * AlternateColorFragment.
     */
    public static class Fragments {
      final AlternateColorFragment alternateColorFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AlternateColorFragment alternateColorFragment) {
        this.alternateColorFragment = Utils.checkNotNull(alternateColorFragment, "alternateColorFragment == null");
      }

      public AlternateColorFragment alternateColorFragment() {
        return this.alternateColorFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(alternateColorFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "alternateColorFragment=" + alternateColorFragment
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
          return this.alternateColorFragment.equals(that.alternateColorFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= alternateColorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename; readFragment hands the reader to the ObjectReader
         * below, and a null result makes the Fragments constructor throw through checkNotNull.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every colour entry that mapper reads.
         */
        final AlternateColorFragment.Mapper alternateColorFragmentFieldMapper = new AlternateColorFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AlternateColorFragment alternateColorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AlternateColorFragment>() {
            @Override
            public AlternateColorFragment read(ResponseReader reader) {
              return alternateColorFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(alternateColorFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Color> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Color map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Both reads use the same reader, so the type name and the nested fragment fields come
        // from one colour object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Color(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<AlternateColorsFragment> {
    final Color.Mapper colorFieldMapper = new Color.Mapper();

    @Override
    public AlternateColorsFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The ListReader is called for the list's elements; each element is read as an object and
      // passed to the shared Color.Mapper.
      final List<Color> colors = reader.readList($responseFields[1], new ResponseReader.ListReader<Color>() {
        @Override
        public Color read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Color>() {
            @Override
            public Color read(ResponseReader reader) {
              return colorFieldMapper.map(reader);
            }
          });
        }
      });
      // The constructor rejects a null type name through checkNotNull, so a response missing
      // __typename fails here instead of producing a partial object.
      return new AlternateColorsFragment(__typename, colors);
    }
  }
}
