/*
 * Holds one list item of a video listing as an immutable value, read from and written back to a
 * GraphQL response through the Apollo runtime. The Mapper reads the ten fields in the order of
 * $responseFields and builds the object. Three nested types, Asset, YoutubeLink and VimeoLink,
 * each read their own __typename and then delegate to a Fragments holder, which parses the shared
 * AssetFragment or VideoFragment from the same JSON object. marshaller() walks the same tree in
 * the same order to write it out. Every class caches its toString and hashCode after the first
 * call, so instances must stay unchanged once built.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.type.CustomType;

import java.util.Collections;
import java.util.List;

/**
 * A GarrerixTV list item: the video fields without the related recipe.
 */
public class TVListItemFragment implements GraphqlFragment {
  /**
   * Selection text for this fragment; the nested selections spread AssetFragment and
   * VideoFragment, and those spreads are what the nested Fragments classes parse and write.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TVListItemFragment on GarrerixTVListItem {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  description\n"
        + "  segment\n"
        + "  asset {\n"
        + "    __typename\n"
        + "    ...AssetFragment\n"
        + "  }\n"
        + "  youtubeLink {\n"
        + "    __typename\n"
        + "    ...VideoFragment\n"
        + "  }\n"
        + "  vimeoLink {\n"
        + "    __typename\n"
        + "    ...VideoFragment\n"
        + "  }\n"
        + "  thumbnailUrl\n"
        + "  categories\n"
        + "}";

  /**
   * Field descriptors shared by marshaller() and Mapper.map(), both of which address them by index
   * 0 to 9, so reordering an entry means changing both index lists; __typename is the only entry
   * marked non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("segment", "segment", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("asset", "asset", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("youtubeLink", "youtubeLink", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("vimeoLink", "vimeoLink", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Only field the constructor rejects as null, which lets equals() and hashCode() call methods on
   * it without a null check.
   */
  final String __typename;

  final String id;

  final String title;

  final String description;

  final String segment;

  /**
   * May be null; marshaller() and equals() treat a null asset as its own value rather than calling
   * into it.
   */
  final Asset asset;

  final YoutubeLink youtubeLink;

  final VimeoLink vimeoLink;

  final String thumbnailUrl;

  /**
   * Stored as the caller passed it, with no copy, so the list must not be changed afterwards or
   * the cached toString and hashCode will no longer match its contents.
   */
  final List<String> categories;

  /**
   * Lazily built result of toString(); null means not yet computed.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true, because 0 is also a legal hash value.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written; since both are volatile, a thread that reads true here also
   * sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * All arguments except __typename may be null, matching the optional flags in $responseFields.
   */
  public TVListItemFragment(String __typename, String id, String title, String description, String segment, Asset asset, YoutubeLink youtubeLink, VimeoLink vimeoLink, String thumbnailUrl, List<String> categories) {
    // Fails at construction with a NullPointerException carrying this message, so no instance ever
    // exists with a null __typename.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.description = description;
    this.segment = segment;
    this.asset = asset;
    this.youtubeLink = youtubeLink;
    this.vimeoLink = vimeoLink;
    this.thumbnailUrl = thumbnailUrl;
    this.categories = categories;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  public String description() {
    return this.description;
  }

  public String segment() {
    return this.segment;
  }

  public Asset asset() {
    return this.asset;
  }

  public YoutubeLink youtubeLink() {
    return this.youtubeLink;
  }

  public VimeoLink vimeoLink() {
    return this.vimeoLink;
  }

  public String thumbnailUrl() {
    return this.thumbnailUrl;
  }

  public List<String> categories() {
    return this.categories;
  }

  /**
   * Returns a writer callback rather than writing at once; each call to marshal emits the fields
   * in $responseFields order using the values fixed at construction.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The id descriptor was built with forCustomType, so the cast to CustomTypeField matches
        // what index 1 holds.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], description);
        writer.writeString($responseFields[4], segment);
        // Passes null instead of calling marshaller() on a missing asset; the same pattern is used
        // for the two link fields below.
        writer.writeObject($responseFields[5], asset != null ? asset.marshaller() : null);
        writer.writeObject($responseFields[6], youtubeLink != null ? youtubeLink.marshaller() : null);
        writer.writeObject($responseFields[7], vimeoLink != null ? vimeoLink.marshaller() : null);
        writer.writeString($responseFields[8], thumbnailUrl);
        // The ListWriter is only a callback; the writer supplies the items and an item writer for
        // each string of categories.
        writer.writeList($responseFields[9], categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Each element is cast to String, so categories must hold only strings.
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null and build the string; both build the same text from immutable
    // fields, so either assignment is correct.
    if ($toString == null) {
      $toString = "TVListItemFragment{"
        + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "segment=" + segment + ", "
          + "asset=" + asset + ", "
          + "youtubeLink=" + youtubeLink + ", "
          + "vimeoLink=" + vimeoLink + ", "
          + "thumbnailUrl=" + thumbnailUrl + ", "
          + "categories=" + categories
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TVListItemFragment) {
      TVListItemFragment that = (TVListItemFragment) o;
      // Null-tolerant field-by-field comparison; __typename is compared directly because the
      // constructor guarantees it is non-null.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.segment == null) ? (that.segment == null) : this.segment.equals(that.segment))
       && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset))
       && ((this.youtubeLink == null) ? (that.youtubeLink == null) : this.youtubeLink.equals(that.youtubeLink))
       && ((this.vimeoLink == null) ? (that.vimeoLink == null) : this.vimeoLink.equals(that.vimeoLink))
       && ((this.thumbnailUrl == null) ? (that.thumbnailUrl == null) : this.thumbnailUrl.equals(that.thumbnailUrl))
       && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor over the ten fields with a null field contributing 0; for example, with
    // __typename "A" (hash 65) the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 65 =
    // 999938, and later multiplications overflow int silently.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (segment == null) ? 0 : segment.hashCode();
      h *= 1000003;
      h ^= (asset == null) ? 0 : asset.hashCode();
      h *= 1000003;
      h ^= (youtubeLink == null) ? 0 : youtubeLink.hashCode();
      h *= 1000003;
      h ^= (vimeoLink == null) ? 0 : vimeoLink.hashCode();
      h *= 1000003;
      h ^= (thumbnailUrl == null) ? 0 : thumbnailUrl.hashCode();
      h *= 1000003;
      h ^= (categories == null) ? 0 : categories.hashCode();
      // The hash is stored before the flag is raised, so a reader that sees the flag never reads a
      // stale hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Wrapper for the asset object: its own __typename plus the fields parsed by AssetFragment,
   * which the response carries in the same JSON object.
   */
  public static class Asset {
    /**
     * Only the first descriptor is addressed by marshaller() and Mapper.map() in this class.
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

    public Asset(String __typename, Fragments fragments) {
      // Both parts are required, so an Asset cannot exist without its parsed AssetFragment.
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
     * Writes __typename, then lets the fragment write its own fields into the same writer, so
     * fragment fields come out flat in the asset object rather than nested under a key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A fresh fragment marshaller is created on every marshal call and run at once against
          // the current writer.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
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
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        // Neither side is checked for null because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-xor scheme as the outer hashCode, over two fields.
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
     * Holds the parsed AssetFragment for one asset; it is non-null because the constructor checks
     * it.
     */
    public static class Fragments {
      final AssetFragment assetFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AssetFragment assetFragment) {
        this.assetFragment = Utils.checkNotNull(assetFragment, "assetFragment == null");
      }

      public AssetFragment assetFragment() {
        return this.assetFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the nested marshaller the current writer instead of opening a
            // new object, which keeps the fragment's fields at the asset's level.
            writer.writeFragment(assetFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        // Cached like the outer toString; the text includes AssetFragment's own toString.
        if ($toString == null) {
          $toString = "Fragments{"
            + "assetFragment=" + assetFragment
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
          // Equality rests entirely on AssetFragment.equals, so two holders match exactly when
          // their fragments do.
          return this.assetFragment.equals(that.assetFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field the result is 1000003 xor the fragment hash, computed once and
        // cached.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= assetFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Parses the AssetFragment spread out of the reader positioned on the asset object.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename, which the reader uses to decide whether and
         * how to read the fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Mapper and reused for every asset this mapper parses.
         */
        final ResponseFieldMapper<AssetFragment> assetFragmentFieldMapper = AssetFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader callback receives a reader for the same object and passes it to the
          // AssetFragment mapper; the result goes to the Fragments constructor, which throws if it
          // is null.
          final AssetFragment assetFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AssetFragment>() {
            @Override
            public AssetFragment read(ResponseReader reader) {
              return assetFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(assetFragment);
        }
      }
    }

    /**
     * Builds an Asset from the reader that the outer Mapper supplies for the asset field.
     */
    public static final class Mapper implements ResponseFieldMapper<Asset> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Asset map(ResponseReader reader) {
        // __typename is read before the fragments and from the same reader, matching the order in
        // which marshaller() writes them.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Asset(__typename, fragments);
      }
    }
  }

  /**
   * Same shape as Asset, but the nested fragment is VideoFragment.
   */
  public static class YoutubeLink {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public YoutubeLink(String __typename, Fragments fragments) {
      // As with Asset, both the type name and the parsed fragment holder are required.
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
     * Writes __typename, then the VideoFragment fields flat into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "YoutubeLink{"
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
      if (o instanceof YoutubeLink) {
        YoutubeLink that = (YoutubeLink) o;
        // Non-null fields from the constructor allow direct equals calls on both.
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
     * Holder for the VideoFragment parsed from the youtubeLink object; the class is separate from
     * VimeoLink.Fragments even though the two have the same contents.
     */
    public static class Fragments {
      final VideoFragment videoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(VideoFragment videoFragment) {
        this.videoFragment = Utils.checkNotNull(videoFragment, "videoFragment == null");
      }

      public VideoFragment videoFragment() {
        return this.videoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the video fragment's fields into the current writer rather than into a new
            // nested object.
            writer.writeFragment(videoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "videoFragment=" + videoFragment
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
          // Delegates entirely to VideoFragment.equals.
          return this.videoFragment.equals(that.videoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= videoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Parses the VideoFragment spread for one youtubeLink object using the __typename-keyed
       * fragment descriptor.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Mapper obtained from VideoFragment's Companion once and reused for every link this
         * mapper parses.
         */
        final ResponseFieldMapper<VideoFragment> videoFragmentFieldMapper = VideoFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback passes the same object's reader to the VideoFragment mapper; the
          // Fragments constructor rejects a null result.
          final VideoFragment videoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VideoFragment>() {
            @Override
            public VideoFragment read(ResponseReader reader) {
              return videoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(videoFragment);
        }
      }
    }

    /**
     * Reads __typename first, then the fragment from the same reader, mirroring marshaller().
     */
    public static final class Mapper implements ResponseFieldMapper<YoutubeLink> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public YoutubeLink map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new YoutubeLink(__typename, fragments);
      }
    }
  }

  /**
   * Same structure as YoutubeLink, kept as a separate class for the vimeoLink field.
   */
  public static class VimeoLink {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VimeoLink(String __typename, Fragments fragments) {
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
          // Fragment fields follow __typename in the same writer, as in the other two wrappers.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VimeoLink{"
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
      // The instanceof test uses this class, so a VimeoLink never equals a YoutubeLink even when
      // both hold equal type names and video fragments.
      if (o instanceof VimeoLink) {
        VimeoLink that = (VimeoLink) o;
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
     * Holder for the VideoFragment parsed from the vimeoLink object.
     */
    public static class Fragments {
      final VideoFragment videoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(VideoFragment videoFragment) {
        this.videoFragment = Utils.checkNotNull(videoFragment, "videoFragment == null");
      }

      public VideoFragment videoFragment() {
        return this.videoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates writing to VideoFragment's marshaller on the current writer.
            writer.writeFragment(videoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "videoFragment=" + videoFragment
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
          return this.videoFragment.equals(that.videoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Computed once as 1000003 xor the fragment hash, then cached.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= videoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Parses the VideoFragment spread for one vimeoLink object.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ResponseFieldMapper<VideoFragment> videoFragmentFieldMapper = VideoFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Same delegation as the YoutubeLink fragments mapper: the same object's reader goes to
          // VideoFragment's mapper.
          final VideoFragment videoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VideoFragment>() {
            @Override
            public VideoFragment read(ResponseReader reader) {
              return videoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(videoFragment);
        }
      }
    }

    /**
     * Reads the vimeoLink object's __typename and then its fragment holder from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<VimeoLink> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public VimeoLink map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new VimeoLink(__typename, fragments);
      }
    }
  }

  /**
   * Entry point for parsing: it reads each field by its $responseFields index and passes the
   * values to the constructor.
   */
  public static final class Mapper implements ResponseFieldMapper<TVListItemFragment> {
    /**
     * The three nested mappers are built once here and reused on every map call; they hold only
     * other mappers.
     */
    final Asset.Mapper assetFieldMapper = new Asset.Mapper();

    final YoutubeLink.Mapper youtubeLinkFieldMapper = new YoutubeLink.Mapper();

    final VimeoLink.Mapper vimeoLinkFieldMapper = new VimeoLink.Mapper();

    @Override
    public TVListItemFragment map(ResponseReader reader) {
      // Read order matches marshaller()'s write order and the index of each descriptor; a null
      // __typename makes the constructor throw at the end.
      final String __typename = reader.readString($responseFields[0]);
      // ID is declared as a custom type, and here it is read into a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String description = reader.readString($responseFields[3]);
      final String segment = reader.readString($responseFields[4]);
      // Each object field is read through a callback that hands the nested reader to the matching
      // field mapper.
      final Asset asset = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Asset>() {
        @Override
        public Asset read(ResponseReader reader) {
          return assetFieldMapper.map(reader);
        }
      });
      final YoutubeLink youtubeLink = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<YoutubeLink>() {
        @Override
        public YoutubeLink read(ResponseReader reader) {
          return youtubeLinkFieldMapper.map(reader);
        }
      });
      final VimeoLink vimeoLink = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<VimeoLink>() {
        @Override
        public VimeoLink read(ResponseReader reader) {
          return vimeoLinkFieldMapper.map(reader);
        }
      });
      final String thumbnailUrl = reader.readString($responseFields[8]);
      // Reads each element of categories as a plain string through the item reader.
      final List<String> categories = reader.readList($responseFields[9], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Arguments follow the constructor's parameter order, which is also the $responseFields
      // order.
      return new TVListItemFragment(__typename, id, title, description, segment, asset, youtubeLink, vimeoLink, thumbnailUrl, categories);
    }
  }
}
