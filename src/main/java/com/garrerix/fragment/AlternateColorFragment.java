/*
 * Models one alternate colour of a product read from a response: a required __typename, an
 * optional colour string, and an optional link object that carries a LinkFragment. Mapper reads
 * the three fields in order; for the link, Link.Mapper reads __typename and passes the same reader
 * to Fragments.Mapper, which fills the LinkFragment. Each marshaller writes its fields back in the
 * same order, and a null link is written as null. Fields are final, and toString and hashCode are
 * computed on first use and cached in volatile fields.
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
 * One other colour of a product and the link to it.
 */
public class AlternateColorFragment implements GraphqlFragment {
  /**
   * Definition text for documents that spread this fragment; it spreads LinkFragment, so that
   * definition has to be sent alongside it.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AlternateColorFragment on AlternateColor {\n"
        + "  __typename\n"
        + "  color\n"
        + "  link {\n"
        + "    __typename\n"
        + "    ...LinkFragment\n"
        + "  }\n"
        + "}";

  /**
   * Index order (0 __typename, 1 color, 2 link) is shared by marshaller() and Mapper; only
   * __typename is non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String color;

  final Link link;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Kept apart from $hashCode because a computed hash of 0 is legal and must still count as
   * cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is rejected when null; a colour with no link, or a link with no colour, is
   * accepted.
   */
  public AlternateColorFragment(String __typename, String color, Link link) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.color = color;
    this.link = link;
  }

  public String __typename() {
    return this.__typename;
  }

  public String color() {
    return this.color;
  }

  public Link link() {
    return this.link;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], color);
        // A null link is handed to the writer as null, so no nested marshaller runs for it.
        writer.writeObject($responseFields[2], link != null ? link.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AlternateColorFragment{"
        + "__typename=" + __typename + ", "
          + "color=" + color + ", "
          + "link=" + link
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AlternateColorFragment) {
      AlternateColorFragment that = (AlternateColorFragment) o;
      // The null-safe checks make two fragments with null colour and null link equal whenever
      // their type names match.
      return this.__typename.equals(that.__typename)
       && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
       && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Same scheme as the other fragments: multiply by 1000003, then XOR in each field's hash,
      // with null adding 0. With color and link both null the last two steps only multiply, so the
      // result depends on __typename alone.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (color == null) ? 0 : color.hashCode();
      h *= 1000003;
      h ^= (link == null) ? 0 : link.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The link object: its type name plus the LinkFragment view of the same fields.
   */
  public static class Link {
    /**
     * Only entry 0 is used here; LinkFragment describes its own fields.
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
     * Both are required, which lets equals and hashCode use them directly.
     */
    public Link(String __typename, Fragments fragments) {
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
          // LinkFragment's fields are written flat into the link object, after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Link{"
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
      if (o instanceof Link) {
        Link that = (Link) o;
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
     * Wraps the single LinkFragment spread on the link; its equality and hash come from that
     * fragment alone.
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LinkFragment.Mapper linkFragmentFieldMapper = new LinkFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The link's own reader is reused, so LinkFragment.Mapper reads from the link object; a
          // null result fails in the Fragments constructor.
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

    public static final class Mapper implements ResponseFieldMapper<Link> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Link map(ResponseReader reader) {
        // Reads __typename first, then passes the same reader to the fragment mapper, matching the
        // order marshaller() writes in.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Link(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<AlternateColorFragment> {
    final Link.Mapper linkFieldMapper = new Link.Mapper();

    @Override
    public AlternateColorFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String color = reader.readString($responseFields[1]);
      // The callback gets a reader on the nested link object and delegates to Link.Mapper.
      final Link link = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Link>() {
        @Override
        public Link read(ResponseReader reader) {
          return linkFieldMapper.map(reader);
        }
      });
      // Fails only when __typename was missing; a null colour or link is kept as null.
      return new AlternateColorFragment(__typename, color, link);
    }
  }
}
