/*
 * Defines a GraphQL query operation for the Apollo runtime that fetches featured learning content
 * and converts between the JSON response and immutable Java value objects. A query instance holds
 * only its two optional image-size variables. The runtime asks it for the document, ID and
 * variables to compose a request body, then hands the response to Data.Mapper. Mapping descends
 * through Data.Mapper, GetFeaturedLearnContent.Mapper, FeaturedContentItem.Mapper and
 * Fragments.Mapper, each reading one level of nesting, while each marshaller walks the same tree
 * the other way to write it back. LearningContentFragment does the detailed mapping of each
 * content item.
 */
package com.garrerix;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.fragment.LearningContentFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
public final class GetFeaturedLearningContentQuery implements Query<GetFeaturedLearningContentQuery.Data, GetFeaturedLearningContentQuery.Data, GetFeaturedLearningContentQuery.Variables> {
  /**
   * Returned by operationId(); composeRequestBody hands the whole query to
   * OperationRequestBodyComposer, which reads this ID along with the document.
   */
  public static final String OPERATION_ID = "efd56a7e95672036a034c494c7d48616f6985ab86f1b6c7d42a6235893bda8bf";
  
  /**
   * Minified once at class load. $imgWidth and $imgHeight are nullable Int variables that only
   * reach the url field of LearningAssetFragment, which both header images and article module
   * images use. All four fragments must stay in this string because the document sent to the
   * server is exactly this text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getFeaturedLearningContent($imgWidth: Int, $imgHeight: Int) {\n"
        + "  getFeaturedLearnContent {\n"
        + "    __typename\n"
        + "    featuredContentItem {\n"
        + "      __typename\n"
        + "      ...LearningContentFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment LearningContentFragment on LearningContent {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  publicationDate\n"
        + "  articleType\n"
        + "  headerAsset {\n"
        + "    __typename\n"
        + "    image {\n"
        + "      __typename\n"
        + "      ...LearningAssetFragment\n"
        + "    }\n"
        + "    youtubeLink {\n"
        + "      __typename\n"
        + "      ...VideoFragment\n"
        + "    }\n"
        + "  }\n"
        + "  featuredContent\n"
        + "  articleModules {\n"
        + "    __typename\n"
        + "    ...ArticleModuleFragment\n"
        + "  }\n"
        + "  type {\n"
        + "    __typename\n"
        + "    categories\n"
        + "  }\n"
        + "}\n"
        + "fragment ArticleModuleFragment on ArticleModule {\n"
        + "  __typename\n"
        + "  markdownText\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ...LearningAssetFragment\n"
        + "  }\n"
        + "  headerText\n"
        + "  pullQuote\n"
        + "  youtubeVideo {\n"
        + "    __typename\n"
        + "    ...VideoFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment LearningAssetFragment on Assets {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  endpoint\n"
        + "  defaultHost\n"
        + "  url(w: $imgWidth, h: $imgHeight)\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  contentUrl\n"
        + "  name\n"
        + "  duration\n"
        + "  uploadDate\n"
        + "  embedUrl\n"
        + "  thumbnailUrl\n"
        + "}"
  );

  /**
   * Must match the operation name declared in QUERY_DOCUMENT, since the request carries both.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getFeaturedLearningContent";
    }
  };

  /**
   * Built once in the constructor, so every request body composed from this query reuses the same
   * variable values.
   */
  private final GetFeaturedLearningContentQuery.Variables variables;

  /**
   * Both arguments must be non-null Input wrappers; pass Input.absent() rather than null to leave
   * a variable out.
   */
  public GetFeaturedLearningContentQuery(Input<Integer> imgWidth,
      Input<Integer> imgHeight) {
    // The check runs before Variables is built because Variables reads the defined flag without
    // any null check of its own.
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    variables = new GetFeaturedLearningContentQuery.Variables(imgWidth, imgHeight);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data needs no wrapping, so the parsed result is returned as is.
   */
  @Override
  public GetFeaturedLearningContentQuery.Data wrapData(GetFeaturedLearningContentQuery.Data data) {
    return data;
  }

  @Override
  public GetFeaturedLearningContentQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is returned on each call; it holds only child mappers, so parses share no state.
   */
  @Override
  public ResponseFieldMapper<GetFeaturedLearningContentQuery.Data> responseFieldMapper() {
    return new GetFeaturedLearningContentQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the Apollo parser, which reads the JSON envelope and calls responseFieldMapper()
   * for the data object.
   */
  @Override
  public Response<GetFeaturedLearningContentQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual work.
   */
  @Override
  public Response<GetFeaturedLearningContentQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<GetFeaturedLearningContentQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetFeaturedLearningContentQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The flags are false for automatic query persistence and true for including the document, so
   * these two overloads always send the full QUERY_DOCUMENT text.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Callers choose both flags here, whereas the other overloads fix them to false and true.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * A fresh builder leaves both variables absent until a setter is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Absent by default, so an unset variable is left out of the request instead of being sent as
     * null.
     */
    private Input<Integer> imgWidth = Input.absent();

    private Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. Calling imgWidth(null)
     * therefore sends an explicit null, while never calling the setter leaves the variable out.
     */
    public Builder imgWidth(Integer imgWidth) {
      this.imgWidth = Input.fromNullable(imgWidth);
      return this;
    }

    public Builder imgHeight(Integer imgHeight) {
      this.imgHeight = Input.fromNullable(imgHeight);
      return this;
    }

    /**
     * Takes a ready Input, so callers can pass Input.absent() to undo an earlier setter; a null
     * wrapper throws with the given message.
     */
    public Builder imgWidthInput(Input<Integer> imgWidth) {
      this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
      return this;
    }

    public Builder imgHeightInput(Input<Integer> imgHeight) {
      this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
      return this;
    }

    /**
     * Builds from the current settings; the builder can be reused, and each build creates its own
     * Variables.
     */
    public GetFeaturedLearningContentQuery build() {
      return new GetFeaturedLearningContentQuery(imgWidth, imgHeight);
    }
  }

  /**
   * Holds the variables twice: in the Input fields read by marshaller() and in valueMap returned
   * by valueMap(). Both paths skip undefined inputs, so they always agree on which keys exist.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is imgWidth, then imgHeight; transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> imgWidth;

    private final Input<Integer> imgHeight;

    Variables(Input<Integer> imgWidth, Input<Integer> imgHeight) {
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // Only defined inputs become entries. With width 300 and height absent, the map is
      // {imgWidth=300}; with height set to null, it also holds imgHeight=null.
      if (imgWidth.defined) {
        this.valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        this.valueMap.put("imgHeight", imgHeight.value);
      }
    }

    public Input<Integer> imgWidth() {
      return imgWidth;
    }

    public Input<Integer> imgHeight() {
      return imgHeight;
    }

    /**
     * Returns a read-only view; nothing changes the backing map after the constructor returns.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined checks as the constructor, and a defined null value reaches
          // writer.writeInt as null.
          if (imgWidth.defined) {
            writer.writeInt("imgWidth", imgWidth.value);
          }
          if (imgHeight.defined) {
            writer.writeInt("imgHeight", imgHeight.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response tree, holding the nullable list under the getFeaturedLearnContent key.
   */
  public static class Data implements Operation.Data {
    /**
     * The true flag marks the field optional, so the mapper accepts a null list in the response
     * instead of rejecting it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getFeaturedLearnContent", "getFeaturedLearnContent", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetFeaturedLearnContent> getFeaturedLearnContent;

    /**
     * These three caches are filled lazily by toString and hashCode, and transient keeps them out
     * of the serialized form.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetFeaturedLearnContent> getFeaturedLearnContent) {
      this.getFeaturedLearnContent = getFeaturedLearnContent;
    }

    public List<GetFeaturedLearnContent> getFeaturedLearnContent() {
      return this.getFeaturedLearnContent;
    }

    /**
     * Writes the list back under the same $responseFields entry used for reading, delegating each
     * element to its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], getFeaturedLearnContent, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (com.garrerix.GetFeaturedLearningContentQuery.GetFeaturedLearnContent  it: (List<com.garrerix.GetFeaturedLearningContentQuery.GetFeaturedLearnContent >) value) {
                listItemWriter.writeObject(it.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused, so later changes inside the list do not show in
      // the cached text.
      if ($toString == null) {
        $toString = "Data{"
          + "getFeaturedLearnContent=" + getFeaturedLearnContent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on the list, and two null lists count as equal.
      if (o instanceof GetFeaturedLearningContentQuery.Data) {
        GetFeaturedLearningContentQuery.Data that = (GetFeaturedLearningContentQuery.Data) o;
        return ((this.getFeaturedLearnContent == null) ? (that.getFeaturedLearnContent == null) : this.getFeaturedLearnContent.equals(that.getFeaturedLearnContent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is (1 * 1000003) ^ listHash, so a null list gives 1000003. The boolean flag, not
      // a zero check, marks the cache as filled, because zero is a valid hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getFeaturedLearnContent == null) ? 0 : getFeaturedLearnContent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper, so the same instance maps every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<GetFeaturedLearningContentQuery.Data> {
      final GetFeaturedLearnContent.Mapper getFeaturedLearnContentFieldMapper = new GetFeaturedLearnContent.Mapper();

      @Override
      public GetFeaturedLearningContentQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element; each element is read as a nested object
        // and passed to GetFeaturedLearnContent.Mapper.
        final List<GetFeaturedLearnContent> getFeaturedLearnContent = reader.readList($responseFields[0], new ResponseReader.ListReader<GetFeaturedLearnContent>() {
          @Override
          public GetFeaturedLearnContent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetFeaturedLearnContent>() {
              @Override
              public GetFeaturedLearnContent read(ResponseReader reader) {
                return getFeaturedLearnContentFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetFeaturedLearningContentQuery.Data(getFeaturedLearnContent);
      }
    }
  }

  /**
   * One entry of the top-level list. __typename is required, while the inner list of items may be
   * null.
   */
  public static class GetFeaturedLearnContent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("featuredContentItem", "featuredContentItem", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<GetFeaturedLearningContentQuery.FeaturedContentItem> featuredContentItem;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetFeaturedLearnContent(String __typename,
        List<GetFeaturedLearningContentQuery.FeaturedContentItem> featuredContentItem) {
      // Throws if the response lacked __typename, which the field array declares as non-optional.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.featuredContentItem = featuredContentItem;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<GetFeaturedLearningContentQuery.FeaturedContentItem> featuredContentItem() {
      return this.featuredContentItem;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Items are written in list order, each through its own marshaller.
          writer.writeList($responseFields[1], featuredContentItem, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (com.garrerix.GetFeaturedLearningContentQuery.FeaturedContentItem  it: (List<com.garrerix.GetFeaturedLearningContentQuery.FeaturedContentItem >) value) {
                listItemWriter.writeObject(it.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetFeaturedLearnContent{"
          + "__typename=" + __typename + ", "
          + "featuredContentItem=" + featuredContentItem
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFeaturedLearningContentQuery.GetFeaturedLearnContent) {
        GetFeaturedLearningContentQuery.GetFeaturedLearnContent that = (GetFeaturedLearningContentQuery.GetFeaturedLearnContent) o;
        return (this.__typename.equals(that.__typename))
         && ((this.featuredContentItem == null) ? (that.featuredContentItem == null) : this.featuredContentItem.equals(that.featuredContentItem));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For typename hash t and list hash l, the result is ((1000003 ^ t) * 1000003) ^ l, with
        // the multiply wrapping on int overflow; a null list contributes 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (featuredContentItem == null) ? 0 : featuredContentItem.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetFeaturedLearningContentQuery.GetFeaturedLearnContent> {
      final FeaturedContentItem.Mapper featuredContentItemFieldMapper = new FeaturedContentItem.Mapper();

      @Override
      public GetFeaturedLearningContentQuery.GetFeaturedLearnContent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<GetFeaturedLearningContentQuery.FeaturedContentItem> featuredContentItem = reader.readList($responseFields[1], new ResponseReader.ListReader<GetFeaturedLearningContentQuery.FeaturedContentItem>() {
          @Override
          public GetFeaturedLearningContentQuery.FeaturedContentItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetFeaturedLearningContentQuery.FeaturedContentItem >() {
              @Override
              public GetFeaturedLearningContentQuery.FeaturedContentItem  read(ResponseReader reader) {
                return featuredContentItemFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetFeaturedLearningContentQuery.GetFeaturedLearnContent(__typename, featuredContentItem);
      }
    }
  }

  /**
   * Each item carries only __typename plus Fragments; its content fields live in
   * LearningContentFragment.
   */
  public static class FeaturedContentItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null because the constructor checks it, but the fragment inside it may be null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FeaturedContentItem(String __typename, Fragments fragments) {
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
     * Writes __typename first, then lets the fragment write its fields into the same writer, so
     * they appear flat in one object instead of nested under a key.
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
        $toString = "FeaturedContentItem{"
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
      if (o instanceof GetFeaturedLearningContentQuery.FeaturedContentItem) {
        GetFeaturedLearningContentQuery.FeaturedContentItem that = (GetFeaturedLearningContentQuery.FeaturedContentItem) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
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

    public static final class Mapper implements ResponseFieldMapper<GetFeaturedLearningContentQuery.FeaturedContentItem> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GetFeaturedLearningContentQuery.FeaturedContentItem map(ResponseReader reader) {
        // Both reads use the same reader, so the fragment fields come from this item's own object
        // and not from a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GetFeaturedLearningContentQuery.FeaturedContentItem(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment spread on this item, so that more spreads could sit beside it without
     * changing FeaturedContentItem.
     */
    public static class Fragments {
      final LearningContentFragment learningContentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null, which Mapper produces when the type condition does not match.
       */
      public Fragments(LearningContentFragment learningContentFragment) {
        this.learningContentFragment = learningContentFragment;
      }

      public LearningContentFragment learningContentFragment() {
        return this.learningContentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final LearningContentFragment $learningContentFragment = learningContentFragment;
            // Nothing is written when the fragment is missing, so the output then holds only
            // __typename.
            if ($learningContentFragment != null) {
              writer.writeFragment($learningContentFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "learningContentFragment=" + learningContentFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof GetFeaturedLearningContentQuery.FeaturedContentItem.Fragments) {
          GetFeaturedLearningContentQuery.FeaturedContentItem.Fragments that = (GetFeaturedLearningContentQuery.FeaturedContentItem.Fragments) o;
          return ((this.learningContentFragment == null) ? (that.learningContentFragment == null) : this.learningContentFragment.equals(that.learningContentFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (learningContentFragment == null) ? 0 : learningContentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<GetFeaturedLearningContentQuery.FeaturedContentItem.Fragments> {
        /**
         * The fragment field is keyed by __typename and guarded by a LearningContent type
         * condition. readFragment therefore maps the object only when its type name is
         * LearningContent and returns null otherwise.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"LearningContent"})))
        };

        /**
         * Obtained from the fragment's companion; it reads the whole LearningContentFragment
         * selection, including nested assets, videos and article modules.
         */
        final ResponseFieldMapper<LearningContentFragment> learningContentFragmentFieldMapper = LearningContentFragment.Companion.Mapper();

        @Override
        public GetFeaturedLearningContentQuery.FeaturedContentItem.Fragments map(ResponseReader reader) {
          // The reader passed on belongs to the same object, so the fragment mapper sees the
          // fields spread into this item.
          final LearningContentFragment learningContentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LearningContentFragment>() {
            @Override
            public LearningContentFragment read(ResponseReader reader) {
              return learningContentFragmentFieldMapper.map(reader);
            }
          });
          return new GetFeaturedLearningContentQuery.FeaturedContentItem.Fragments(learningContentFragment);
        }
      }
    }
  }
}
