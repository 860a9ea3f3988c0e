/*
 * Converts a GraphQL playlist-list-item selection into a Java value with final fields, and
 * serializes it back. Mapper reads __typename, the ID-typed id, title and videos by position in
 * $responseFields. It maps each video with Video.Mapper, whose Fragments.Mapper reads TVFragment
 * from the same object. marshaller() writes the same fields in the same order, and each Video adds
 * its TVFragment fields to its own object. The index-based static arrays are shared by reading and
 * writing, so any field change must update array, Mapper and marshaller together. toString and
 * hashCode results are cached on first use.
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
 * A GarrerixTV playlist list item with its videos.
 */
public class TVPlayListListItemFragment implements GraphqlFragment {
  /**
   * GraphQL text for this fragment on GarrerixTVPlaylistListItem; because videos spreads
   * TVFragment, that fragment's definition must be sent in the same document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TVPlayListListItemFragment on GarrerixTVPlaylistListItem {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  videos {\n"
        + "    __typename\n"
        + "    ...TVFragment\n"
        + "  }\n"
        + "}";

  /**
   * Mapper.map and marshaller() both rely on this order: 0 __typename, 1 id, 2 title, 3 videos.
   * Only __typename is declared non-optional (fourth argument false).
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String title;

  final List<Video> videos;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * __typename must be non-null; id, title and videos are accepted as null.
   */
  public TVPlayListListItemFragment(String __typename, String id, String title, List<Video> videos) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.videos = videos;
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

  public List<Video> videos() {
    return this.videos;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id is the custom ID scalar, hence writeCustom and the cast of entry 1 to
        // CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        // Elements are written one by one through each Video's marshaller; null elements become
        // null items so positions are preserved.
        writer.writeList($responseFields[3], videos, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Video) item).marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Composed once on the first call, then the cached string is returned.
    if ($toString == null) {
      $toString = "TVPlayListListItemFragment{"
        + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "videos=" + videos
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TVPlayListListItemFragment) {
      TVPlayListListItemFragment that = (TVPlayListListItemFragment) o;
      // Direct equals on __typename is sound because it is never null here; the optional fields
      // use null-aware comparisons where two nulls match.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for null.
    // Example: __typename "A" hashes to 65, so after one step h is 1000003 ^ 65 = 999938.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (videos == null) ? 0 : videos.hashCode();
      // Writing $hashCode before the volatile flag means any thread that sees the flag set also
      // sees the finished value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * A video in the list item: its __typename and the TVFragment data read from the same response
   * object.
   */
  public static class Video {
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
     * Neither argument may be null; a Video cannot be built without its fragments.
     */
    public Video(String __typename, Fragments fragments) {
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
          // Runs after __typename with the same writer, so the TVFragment fields are merged into
          // this video's object instead of nested under their own key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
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
      if (o instanceof Video) {
        Video that = (Video) o;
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
     * Holds the fragment spreads on a video, currently only the required TVFragment.
     */
    public static class Fragments {
      final TVFragment tVFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TVFragment tVFragment) {
        this.tVFragment = Utils.checkNotNull(tVFragment, "tVFragment == null");
      }

      public TVFragment tVFragment() {
        return this.tVFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(tVFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVFragment=" + tVFragment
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
          return this.tVFragment.equals(that.tVFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * One fragment field keyed on __typename; readFragment uses it to read TVFragment from the
         * current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TVFragment.Mapper tVFragmentFieldMapper = new TVFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If this yields null, the Fragments constructor throws "tVFragment == null" and the
          // video fails to map.
          final TVFragment tVFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TVFragment>() {
            @Override
            public TVFragment read(ResponseReader reader) {
              return tVFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(tVFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reuses the reader as is, because the TVFragment fields live on the same object as the
        // video's __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Video(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<TVPlayListListItemFragment> {
    /**
     * Built once per Mapper and shared across all list elements.
     */
    final Video.Mapper videoFieldMapper = new Video.Mapper();

    @Override
    public TVPlayListListItemFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      // Every list item is opened as a nested object and turned into a Video by videoFieldMapper,
      // keeping response order.
      final List<Video> videos = reader.readList($responseFields[3], new ResponseReader.ListReader<Video>() {
        @Override
        public Video read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
            @Override
            public Video read(ResponseReader reader) {
              return videoFieldMapper.map(reader);
            }
          });
        }
      });
      // If the reader gave a null __typename, the constructor throws here and no list item is
      // produced.
      return new TVPlayListListItemFragment(__typename, id, title, videos);
    }
  }
}
