/*
 * Reads a product list item from a GraphQL response into an immutable tree of objects and writes
 * it back. The item has scalar fields, a list of images, a list of category strings and five
 * nested objects. Mapper walks $responseFields in index order and hands each object field to a
 * nested mapper kept per type. Each nested type reads its own __typename and then lets its
 * Fragments.Mapper read one named fragment from the same reader. marshaller replays the same order
 * through a ResponseWriter. Every class here caches toString and hashCode after first use and
 * compares all of its fields in equals.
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
 * A product as a list item: its metadata, images, owner's manual, product data, rating summary and shop details.
 */
public class ProductListItemFragment implements GraphqlFragment {
  /**
   * Query text for the whole selection. Each nested object asks for __typename plus one spread
   * fragment, and every nested class matches this by pairing a __typename with a Fragments holder.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ProductListItemFragment on ProductListItem {\n"
        + "  __typename\n"
        + "  _meta {\n"
        + "    __typename\n"
        + "    ...MetadataFragment\n"
        + "  }\n"
        + "  id\n"
        + "  color\n"
        + "  description\n"
        + "  images {\n"
        + "    __typename\n"
        + "    ...AssetFragment\n"
        + "  }\n"
        + "  ownerManual {\n"
        + "    __typename\n"
        + "    ...OwnerManualFragment\n"
        + "  }\n"
        + "  productData {\n"
        + "    __typename\n"
        + "    ...ProductDataFragment\n"
        + "  }\n"
        + "  ratingSummary {\n"
        + "    __typename\n"
        + "    ...RatingSummaryFragment\n"
        + "  }\n"
        + "  relatedCategories\n"
        + "  shop {\n"
        + "    __typename\n"
        + "    ...ShopFragment\n"
        + "  }\n"
        + "  slug\n"
        + "  title\n"
        + "}";

  /**
   * Thirteen descriptors at indices 0 to 12, used by position in both Mapper.map and marshaller,
   * so any insertion or reordering must be mirrored in both. Only __typename is required. id is
   * declared with CustomType.ID so it goes through the custom-type read and write calls, and
   * images and relatedCategories are declared as lists.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("_meta", "_meta", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("ownerManual", "ownerManual", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("productData", "productData", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("ratingSummary", "ratingSummary", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("relatedCategories", "relatedCategories", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("shop", "shop", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * May be null; when present it always carries a metadata fragment, because Meta requires one.
   */
  final Meta _meta;

  /**
   * Read through the custom-type path for CustomType.ID but held as a String.
   */
  final String id;

  final String color;

  final String description;

  /**
   * Each element is a full Image wrapper, mapped one at a time by Image.Mapper; the list itself
   * may be null.
   */
  final List<Image> images;

  final OwnerManual ownerManual;

  final ProductData productData;

  final RatingSummary ratingSummary;

  /**
   * Plain strings, read and written item by item without any nested mapper.
   */
  final List<String> relatedCategories;

  final Shop shop;

  final String slug;

  final String title;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * The cached hash has its own flag so that a computed value of 0 still counts as cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ProductListItemFragment(String __typename, Meta _meta, String id, String color, String description, List<Image> images, OwnerManual ownerManual, ProductData productData, RatingSummary ratingSummary, List<String> relatedCategories, Shop shop, String slug, String title) {
    // Only __typename is checked. Every other argument, lists included, may be null and is
    // assigned as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this._meta = _meta;
    this.id = id;
    this.color = color;
    this.description = description;
    this.images = images;
    this.ownerManual = ownerManual;
    this.productData = productData;
    this.ratingSummary = ratingSummary;
    this.relatedCategories = relatedCategories;
    this.shop = shop;
    this.slug = slug;
    this.title = title;
  }

  public String __typename() {
    return this.__typename;
  }

  public Meta _meta() {
    return this._meta;
  }

  public String id() {
    return this.id;
  }

  public String color() {
    return this.color;
  }

  public String description() {
    return this.description;
  }

  public List<Image> images() {
    return this.images;
  }

  public OwnerManual ownerManual() {
    return this.ownerManual;
  }

  public ProductData productData() {
    return this.productData;
  }

  public RatingSummary ratingSummary() {
    return this.ratingSummary;
  }

  public List<String> relatedCategories() {
    return this.relatedCategories;
  }

  public Shop shop() {
    return this.shop;
  }

  public String slug() {
    return this.slug;
  }

  public String title() {
    return this.title;
  }

  /**
   * Returns a callback; nothing is written until marshal is invoked with a ResponseWriter.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null nested object is written as null; otherwise the child's marshaller writes its
        // __typename and then its fragment fields.
        writer.writeObject($responseFields[1], _meta != null ? _meta.marshaller() : null);
        // The cast works because the descriptor at index 2 was built with forCustomType, and
        // writeCustom takes a CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
        writer.writeString($responseFields[3], color);
        writer.writeString($responseFields[4], description);
        // Images are written in list order, and a null element becomes a null object entry rather
        // than being skipped.
        writer.writeList($responseFields[5], images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
            }
          }
        });
        // The next three objects follow the same null-or-marshaller pattern as _meta, at indices
        // 6, 7 and 8.
        writer.writeObject($responseFields[6], ownerManual != null ? ownerManual.marshaller() : null);
        writer.writeObject($responseFields[7], productData != null ? productData.marshaller() : null);
        writer.writeObject($responseFields[8], ratingSummary != null ? ratingSummary.marshaller() : null);
        writer.writeList($responseFields[9], relatedCategories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // Each item is cast to String, matching the List<String> field it came from.
              listItemWriter.writeString((String) item);
            }
          }
        });
        // Shop is written at index 10, after the category list, keeping descriptor order.
        writer.writeObject($responseFields[10], shop != null ? shop.marshaller() : null);
        writer.writeString($responseFields[11], slug);
        writer.writeString($responseFields[12], title);
      }
    };
  }

  @Override
  public String toString() {
    // Built once from the current field values. Nested objects and lists contribute their own
    // toString output, so a large image list makes a long string.
    if ($toString == null) {
      $toString = "ProductListItemFragment{"
        + "__typename=" + __typename + ", "
          + "_meta=" + _meta + ", "
          + "id=" + id + ", "
          + "color=" + color + ", "
          + "description=" + description + ", "
          + "images=" + images + ", "
          + "ownerManual=" + ownerManual + ", "
          + "productData=" + productData + ", "
          + "ratingSummary=" + ratingSummary + ", "
          + "relatedCategories=" + relatedCategories + ", "
          + "shop=" + shop + ", "
          + "slug=" + slug + ", "
          + "title=" + title
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductListItemFragment) {
      ProductListItemFragment that = (ProductListItemFragment) o;
      // Makes thirteen comparisons in descriptor order. __typename needs no null check, the rest
      // treat two nulls as equal, and lists use List.equals, which compares elements in order.
      return this.__typename.equals(that.__typename)
       && ((this._meta == null) ? (that._meta == null) : this._meta.equals(that._meta))
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.ownerManual == null) ? (that.ownerManual == null) : this.ownerManual.equals(that.ownerManual))
       && ((this.productData == null) ? (that.productData == null) : this.productData.equals(that.productData))
       && ((this.ratingSummary == null) ? (that.ratingSummary == null) : this.ratingSummary.equals(that.ratingSummary))
       && ((this.relatedCategories == null) ? (that.relatedCategories == null) : this.relatedCategories.equals(that.relatedCategories))
       && ((this.shop == null) ? (that.shop == null) : this.shop.equals(that.shop))
       && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain over all thirteen fields in descriptor
    // order, with null as 0, so equal objects get equal hashes. The product wraps in int without
    // error.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (_meta == null) ? 0 : _meta.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (color == null) ? 0 : color.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (ownerManual == null) ? 0 : ownerManual.hashCode();
      h *= 1000003;
      h ^= (productData == null) ? 0 : productData.hashCode();
      h *= 1000003;
      h ^= (ratingSummary == null) ? 0 : ratingSummary.hashCode();
      h *= 1000003;
      h ^= (relatedCategories == null) ? 0 : relatedCategories.hashCode();
      h *= 1000003;
      h ^= (shop == null) ? 0 : shop.hashCode();
      h *= 1000003;
      h ^= (slug == null) ? 0 : slug.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Wrapper for the _meta object: its __typename plus a Fragments holder carrying a
   * MetadataFragment read from the same response object.
   */
  public static class Meta {
    /**
     * Mapper and marshaller address index 0 of this array for __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null; set once by the constructor.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a Meta always has a non-null fragment behind it.
     */
    public Meta(String __typename, Fragments fragments) {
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
          // The fragment writes into the same writer, so its fields sit beside __typename in one
          // object and not under a child key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Meta{"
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
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        // Both fields are guaranteed non-null by the constructor, so they are compared directly.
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
        // Two-field hash: (1000003 ^ typenameHash) * 1000003 ^ fragmentsHash, with int wrap.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the single named fragment spread into _meta; equals, hashCode and toString all
     * delegate to it.
     */
    public static class Fragments {
      final MetadataFragment metadataFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MetadataFragment metadataFragment) {
        // Rejects a null fragment, so a Meta cannot be built when the fragment read yields
        // nothing.
        this.metadataFragment = Utils.checkNotNull(metadataFragment, "metadataFragment == null");
      }

      public MetadataFragment metadataFragment() {
        return this.metadataFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the fragment's marshaller the current writer instead of opening
            // a child object.
            writer.writeFragment(metadataFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "metadataFragment=" + metadataFragment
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
          return this.metadataFragment.equals(that.metadataFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= metadataFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename, which readFragment below uses to read the
         * spread fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Obtained from MetadataFragment's companion factory once per mapper instance and reused
         * on every map call.
         */
        final ResponseFieldMapper<MetadataFragment> metadataFragmentFieldMapper = MetadataFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment's fields from the same reader that Meta.Mapper received; a null
          // result is rejected by the Fragments constructor.
          final MetadataFragment metadataFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MetadataFragment>() {
            @Override
            public MetadataFragment read(ResponseReader reader) {
              return metadataFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(metadataFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Meta> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Meta map(ResponseReader reader) {
        // __typename is read first and then the same reader is passed on, so both reads target one
        // response object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Meta(__typename, fragments);
      }
    }
  }

  /**
   * One element of the images list, holding __typename plus an AssetFragment read from the same
   * object.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both the type name and the fragment holder are mandatory for every image element.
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
          // The asset fragment's fields are written into this element's object right after
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // A direct comparison is safe because the constructor rejects null for both fields.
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
     * Holds the AssetFragment; equality, hashing and toString all go through it.
     */
    public static class Fragments {
      final AssetFragment assetFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AssetFragment assetFragment) {
        // A null AssetFragment aborts construction of this element and therefore of the list being
        // mapped.
        this.assetFragment = Utils.checkNotNull(assetFragment, "assetFragment == null");
      }

      public AssetFragment assetFragment() {
        return this.assetFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The asset fields are written inline through the current writer.
            writer.writeFragment(assetFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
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
          return this.assetFragment.equals(that.assetFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= assetFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Shared AssetFragment mapper from the companion factory, reused for every image element.
         */
        final ResponseFieldMapper<AssetFragment> assetFragmentFieldMapper = AssetFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the asset fragment from the element object currently being mapped.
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

    public static final class Mapper implements ResponseFieldMapper<Image> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        // Called once per list element by the top-level Mapper's list reader, always with that
        // element's reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }
  }

  /**
   * Wrapper for the ownerManual object, pairing __typename with an OwnerManualFragment.
   */
  public static class OwnerManual {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OwnerManual(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Requires a fragment holder, so a present ownerManual always exposes OwnerManualFragment.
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
          // Writes __typename and then the manual fragment's fields into one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OwnerManual{"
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
      if (o instanceof OwnerManual) {
        OwnerManual that = (OwnerManual) o;
        // Non-null fields are compared directly.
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
     * Holds the OwnerManualFragment and delegates equals, hashCode and toString to it.
     */
    public static class Fragments {
      final OwnerManualFragment ownerManualFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(OwnerManualFragment ownerManualFragment) {
        this.ownerManualFragment = Utils.checkNotNull(ownerManualFragment, "ownerManualFragment == null");
      }

      public OwnerManualFragment ownerManualFragment() {
        return this.ownerManualFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment marshaller receives the current writer, so nothing nests.
            writer.writeFragment(ownerManualFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "ownerManualFragment=" + ownerManualFragment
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
          return this.ownerManualFragment.equals(that.ownerManualFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= ownerManualFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Taken from OwnerManualFragment's companion factory and kept for the mapper's lifetime.
         */
        final ResponseFieldMapper<OwnerManualFragment> ownerManualFragmentFieldMapper = OwnerManualFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads from the ownerManual object's own reader; a null result fails in the Fragments
          // constructor.
          final OwnerManualFragment ownerManualFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OwnerManualFragment>() {
            @Override
            public OwnerManualFragment read(ResponseReader reader) {
              return ownerManualFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(ownerManualFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<OwnerManual> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OwnerManual map(ResponseReader reader) {
        // The reads follow the same order as marshal: type name first, then the fragment from the
        // same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new OwnerManual(__typename, fragments);
      }
    }
  }

  /**
   * Wrapper for the productData object, the same shape as the other nested types, pairing
   * __typename with a ProductDataFragment.
   */
  public static class ProductData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProductData(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both parts are required; a missing fragment stops the whole product from being built.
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
          // The product data fields are written after __typename into the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductData{"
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
      if (o instanceof ProductData) {
        ProductData that = (ProductData) o;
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
     * Holds the ProductDataFragment; equals, hashCode and toString delegate to it.
     */
    public static class Fragments {
      final ProductDataFragment productDataFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProductDataFragment productDataFragment) {
        this.productDataFragment = Utils.checkNotNull(productDataFragment, "productDataFragment == null");
      }

      public ProductDataFragment productDataFragment() {
        return this.productDataFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes inline through the current writer, the same as the other fragment holders.
            writer.writeFragment(productDataFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "productDataFragment=" + productDataFragment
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
          return this.productDataFragment.equals(that.productDataFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= productDataFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Built with new ProductDataFragment.Mapper() rather than a companion factory, unlike the
         * metadata, asset, owner manual and rating summary holders.
         */
        final ProductDataFragment.Mapper productDataFragmentFieldMapper = new ProductDataFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result from this read fails in the Fragments constructor.
          final ProductDataFragment productDataFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductDataFragment>() {
            @Override
            public ProductDataFragment read(ResponseReader reader) {
              return productDataFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(productDataFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ProductData> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ProductData map(ResponseReader reader) {
        // Type name first, then the fragment read from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ProductData(__typename, fragments);
      }
    }
  }

  /**
   * Wrapper for the ratingSummary object, pairing __typename with a RatingSummaryFragment.
   */
  public static class RatingSummary {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RatingSummary(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are mandatory, which keeps the direct comparisons in equals and hashCode free
      // of null checks.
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
          // Writes __typename and then the rating summary fragment's fields into one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RatingSummary{"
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
      if (o instanceof RatingSummary) {
        RatingSummary that = (RatingSummary) o;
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
     * Holds the RatingSummaryFragment; equality, hashing and toString delegate to it.
     */
    public static class Fragments {
      final RatingSummaryFragment ratingSummaryFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(RatingSummaryFragment ratingSummaryFragment) {
        this.ratingSummaryFragment = Utils.checkNotNull(ratingSummaryFragment, "ratingSummaryFragment == null");
      }

      public RatingSummaryFragment ratingSummaryFragment() {
        return this.ratingSummaryFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment marshaller writes into the current object.
            writer.writeFragment(ratingSummaryFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "ratingSummaryFragment=" + ratingSummaryFragment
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
          return this.ratingSummaryFragment.equals(that.ratingSummaryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= ratingSummaryFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Taken from RatingSummaryFragment's companion factory and reused across map calls.
         */
        final ResponseFieldMapper<RatingSummaryFragment> ratingSummaryFragmentFieldMapper = RatingSummaryFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the ratingSummary object's reader; a null result fails in the
          // Fragments constructor.
          final RatingSummaryFragment ratingSummaryFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RatingSummaryFragment>() {
            @Override
            public RatingSummaryFragment read(ResponseReader reader) {
              return ratingSummaryFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(ratingSummaryFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<RatingSummary> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RatingSummary map(ResponseReader reader) {
        // The order matches marshal: type name first, then the fragment from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new RatingSummary(__typename, fragments);
      }
    }
  }

  /**
   * Wrapper for the shop object, pairing __typename with a ShopFragment.
   */
  public static class Shop {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Shop(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both parts are required, so a present shop always has shop details.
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
          // Writes __typename and then the shop fragment's fields into one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Shop{"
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
      if (o instanceof Shop) {
        Shop that = (Shop) o;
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
     * Holds the ShopFragment; equals, hashCode and toString delegate to it.
     */
    public static class Fragments {
      final ShopFragment shopFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ShopFragment shopFragment) {
        this.shopFragment = Utils.checkNotNull(shopFragment, "shopFragment == null");
      }

      public ShopFragment shopFragment() {
        return this.shopFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the shop fields inline through the current writer.
            writer.writeFragment(shopFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "shopFragment=" + shopFragment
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
          return this.shopFragment.equals(that.shopFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= shopFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Constructed directly with new ShopFragment.Mapper(), the same as the product data
         * holder.
         */
        final ShopFragment.Mapper shopFragmentFieldMapper = new ShopFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result from this read fails in the Fragments constructor.
          final ShopFragment shopFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ShopFragment>() {
            @Override
            public ShopFragment read(ResponseReader reader) {
              return shopFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(shopFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Shop> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Shop map(ResponseReader reader) {
        // Type name first, then the fragment read from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Shop(__typename, fragments);
      }
    }
  }

  /**
   * Top-level mapper. It creates one child mapper per nested type along with itself and reuses
   * them on every map call, including for every image in the list.
   */
  public static final class Mapper implements ResponseFieldMapper<ProductListItemFragment> {
    final Meta.Mapper metaFieldMapper = new Meta.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final OwnerManual.Mapper ownerManualFieldMapper = new OwnerManual.Mapper();

    final ProductData.Mapper productDataFieldMapper = new ProductData.Mapper();

    final RatingSummary.Mapper ratingSummaryFieldMapper = new RatingSummary.Mapper();

    final Shop.Mapper shopFieldMapper = new Shop.Mapper();

    @Override
    public ProductListItemFragment map(ResponseReader reader) {
      // Fields are read in descriptor order, 0 to 12, matching the order marshaller writes them.
      final String __typename = reader.readString($responseFields[0]);
      // Meta.Mapper receives the reader for the _meta object, and whatever this read returns, null
      // included, is stored in _meta.
      final Meta _meta = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Meta>() {
        @Override
        public Meta read(ResponseReader reader) {
          return metaFieldMapper.map(reader);
        }
      });
      // Read as custom type ID and held as a String; the cast matches the descriptor built by
      // forCustomType.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String color = reader.readString($responseFields[3]);
      final String description = reader.readString($responseFields[4]);
      // The outer ListReader handles each element, and the inner ObjectReader turns that element
      // into an Image through the shared imageFieldMapper.
      final List<Image> images = reader.readList($responseFields[5], new ResponseReader.ListReader<Image>() {
        @Override
        public Image read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        }
      });
      // The next three objects use the same ObjectReader pattern as _meta, each with its own child
      // mapper.
      final OwnerManual ownerManual = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<OwnerManual>() {
        @Override
        public OwnerManual read(ResponseReader reader) {
          return ownerManualFieldMapper.map(reader);
        }
      });
      final ProductData productData = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<ProductData>() {
        @Override
        public ProductData read(ResponseReader reader) {
          return productDataFieldMapper.map(reader);
        }
      });
      final RatingSummary ratingSummary = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<RatingSummary>() {
        @Override
        public RatingSummary read(ResponseReader reader) {
          return ratingSummaryFieldMapper.map(reader);
        }
      });
      // Elements are plain strings, read directly with no nested mapper.
      final List<String> relatedCategories = reader.readList($responseFields[9], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // The shop object is mapped at index 10, after the category list.
      final Shop shop = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Shop>() {
        @Override
        public Shop read(ResponseReader reader) {
          return shopFieldMapper.map(reader);
        }
      });
      final String slug = reader.readString($responseFields[11]);
      final String title = reader.readString($responseFields[12]);
      // The argument order must match the constructor's parameters, which follow descriptor order;
      // a null __typename fails here and no partial object is returned.
      return new ProductListItemFragment(__typename, _meta, id, color, description, images, ownerManual, productData, ratingSummary, relatedCategories, shop, slug, title);
    }
  }
}
