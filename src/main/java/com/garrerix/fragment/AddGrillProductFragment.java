/*
 * Holds a GraphQL fragment selection over a grill record and converts between response data and
 * three immutable value types. Mapper reads the root fields with a ResponseReader. It hands the
 * nested details object to Details.Mapper, which hands colors to Colors.Mapper, and each object is
 * built bottom-up through its constructor. marshaller() walks the same tree the other way, writing
 * each field through a ResponseWriter. Each class keeps a static $responseFields array whose
 * positions are shared by its reader and writer, and caches its toString and hashCode results in
 * transient volatile fields.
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

/**
 * Value type for one fragment result. All four data fields are final and set only in the
 * constructor, so the cached string and hash below never need to be reset.
 */
public class AddGrillProductFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment. Its selected names must stay in step with the $responseFields
   * arrays of this class, Details and Colors, since each ResponseField there names one of these
   * selections.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AddGrillProductFragment on SimpleGrill {\n"
      + "  __typename\n"
      + "  id\n"
      + "  wifire_enabled\n"
      + "  details {\n"
      + "    __typename\n"
      + "    device_type_id\n"
      + "    image_name\n"
      + "    image_url\n"
      + "    product_manual_url\n"
      + "    product_name\n"
      + "    product_description\n"
      + "    colors {\n"
      + "      __typename\n"
      + "      black\n"
      + "      brown\n"
      + "      gold\n"
      + "      dark_red\n"
      + "      dark_grey\n"
      + "      dark_green\n"
      + "      coffee_brown\n"
      + "      navy_blue\n"
      + "    }\n"
      + "    referenceProductId\n"
      + "  }\n"
      + "}";

  /**
   * Root field descriptors in the order marshal and Mapper.map index them: 0 __typename, 1 id, 2
   * wifire_enabled, 3 details. The fourth argument of each forX call marks a field optional, so
   * only __typename is required. Reordering this array shifts every numeric index used below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("id", "id", null, true, Collections.emptyList()),
    ResponseField.forBoolean("wifire_enabled", "wifire_enabled", null, true, Collections.emptyList()),
    ResponseField.forObject("details", "details", null, true, Collections.emptyList())
  };

  final String __typename;

  final String id;

  final Boolean wifire_enabled;

  /**
   * Nested object that may be null, since its descriptor is optional and the constructor does not
   * check it.
   */
  final Details details;

  /**
   * Lazily built toString result. transient keeps it out of the serialized form, and volatile lets
   * a value written by one thread be seen by others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, and both are volatile, so a thread that reads true here also sees the
   * stored hash. Two threads racing may both compute it, but they get the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked: a null there fails at once through Utils.checkNotNull with the
   * message shown, which lets equals and hashCode call its methods without null tests. The other
   * three arguments are stored as given, null included.
   */
  public AddGrillProductFragment(String __typename, String id, Boolean wifire_enabled,
      Details details) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.wifire_enabled = wifire_enabled;
    this.details = details;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public Boolean wifire_enabled() {
    return this.wifire_enabled;
  }

  public Details details() {
    return this.details;
  }

  /**
   * Returns a writer callback that emits the four root fields in $responseFields order. Nothing is
   * written until the caller invokes marshal.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AddGrillProductFragment.this.__typename);
        writer.writeString($responseFields[1], AddGrillProductFragment.this.id);
        writer.writeBoolean($responseFields[2], AddGrillProductFragment.this.wifire_enabled);
        // A null details is written as a null object rather than dereferenced. Otherwise
        // Details.marshaller() supplies its own callback, so the nested fields are written
        // recursively.
        writer.writeObject($responseFields[3], AddGrillProductFragment.this.details != null ? AddGrillProductFragment.this.details.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and reused after that. A null field prints as the text null, and
    // details contributes its own cached string.
    if ($toString == null) {
      $toString = "AddGrillProductFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "wifire_enabled=" + wifire_enabled + ", "
        + "details=" + details
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddGrillProductFragment) {
      AddGrillProductFragment that = (AddGrillProductFragment) o;
      // __typename is compared directly because the constructor rules out null. Every other field
      // treats two nulls as equal and a null against a non-null as unequal. Because of instanceof,
      // a subclass instance with equal fields also matches.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.wifire_enabled == null) ? (that.wifire_enabled == null) : this.wifire_enabled.equals(that.wifire_enabled))
       && ((this.details == null) ? (that.details == null) : this.details.equals(that.details));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
    // with a null field adding 0. Example with only __typename set, hash t: h = 1*1000003 =
    // 1000003, then 1000003 ^ t, then three more multiplications by 1000003 with nothing XORed in.
    // The multiplications still run for null fields, so the same value in a different field gives
    // a different hash, and int overflow just wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : this.id.hashCode();
      h *= 1000003;
      h ^= (wifire_enabled == null) ? 0 : this.wifire_enabled.hashCode();
      h *= 1000003;
      h ^= (details == null) ? 0 : this.details.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a fragment from a ResponseReader by reading the four root fields in index order and
   * passing them to the constructor. A null __typename read here makes the constructor throw.
   */
  public static final class Mapper implements ResponseFieldMapper<AddGrillProductFragment> {
    /**
     * One Details.Mapper per Mapper, reused for every details object this mapper reads.
     */
    final Details.Mapper detailsFieldMapper = new Details.Mapper();

    @Override
    public AddGrillProductFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      final Boolean wifire_enabled = reader.readBoolean($responseFields[2]);
      // The anonymous ObjectReader hands the nested reader to detailsFieldMapper, so Details is
      // built by the same read-then-construct steps one level down.
      final Details details = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Details>() {
        @Override
        public Details read(ResponseReader reader) {
          return detailsFieldMapper.map(reader);
        }
      });
      // Constructs the result only after all reads, so the nested details is fully built before
      // the outer object exists.
      return new AddGrillProductFragment(__typename, id, wifire_enabled, details);
    }
  }

  /**
   * Immutable value for the details selection. It follows the same pattern as the outer class,
   * with nine descriptors and colors as its one nested object.
   */
  public static class Details {
    /**
     * Indices 0 to 8 follow the selection order inside details. Index 1 is the only integer, read
     * and written with readInt and writeInt, and index 7 is the nested colors object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("device_type_id", "device_type_id", null, true, Collections.emptyList()),
      ResponseField.forString("image_name", "image_name", null, true, Collections.emptyList()),
      ResponseField.forString("image_url", "image_url", null, true, Collections.emptyList()),
      ResponseField.forString("product_manual_url", "product_manual_url", null, true, Collections.emptyList()),
      ResponseField.forString("product_name", "product_name", null, true, Collections.emptyList()),
      ResponseField.forString("product_description", "product_description", null, true, Collections.emptyList()),
      ResponseField.forObject("colors", "colors", null, true, Collections.emptyList()),
      ResponseField.forString("referenceProductId", "referenceProductId", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer device_type_id;

    final String image_name;

    final String image_url;

    final String product_manual_url;

    final String product_name;

    final String product_description;

    final Colors colors;

    final String referenceProductId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same contract as the outer constructor: __typename must be non-null, and everything else may
     * be null, including device_type_id as a boxed Integer.
     */
    public Details(String __typename, Integer device_type_id, String image_name, String image_url,
        String product_manual_url, String product_name, String product_description,
        Colors colors, String referenceProductId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.device_type_id = device_type_id;
      this.image_name = image_name;
      this.image_url = image_url;
      this.product_manual_url = product_manual_url;
      this.product_name = product_name;
      this.product_description = product_description;
      this.colors = colors;
      this.referenceProductId = referenceProductId;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer device_type_id() {
      return this.device_type_id;
    }

    public String image_name() {
      return this.image_name;
    }

    public String image_url() {
      return this.image_url;
    }

    public String product_manual_url() {
      return this.product_manual_url;
    }

    public String product_name() {
      return this.product_name;
    }

    public String product_description() {
      return this.product_description;
    }

    public Colors colors() {
      return this.colors;
    }

    public String referenceProductId() {
      return this.referenceProductId;
    }

    /**
     * Called from the outer marshal for a non-null details. It writes all nine fields in
     * descriptor order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Details.this.__typename);
          writer.writeInt($responseFields[1], Details.this.device_type_id);
          writer.writeString($responseFields[2], Details.this.image_name);
          writer.writeString($responseFields[3], Details.this.image_url);
          writer.writeString($responseFields[4], Details.this.product_manual_url);
          writer.writeString($responseFields[5], Details.this.product_name);
          writer.writeString($responseFields[6], Details.this.product_description);
          // Same null guard as for details: a missing colors object is written as null, and
          // otherwise the work passes to Colors.marshaller().
          writer.writeObject($responseFields[7], Details.this.colors != null ? Details.this.colors.marshaller() : null);
          writer.writeString($responseFields[8], Details.this.referenceProductId);
        }
      };
    }

    /**
     * Cached like the outer toString. colors prints through Colors.toString, so one call on the
     * root fragment can build and cache strings at all three levels.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Details{"
          + "__typename=" + __typename + ", "
          + "device_type_id=" + device_type_id + ", "
          + "image_name=" + image_name + ", "
          + "image_url=" + image_url + ", "
          + "product_manual_url=" + product_manual_url + ", "
          + "product_name=" + product_name + ", "
          + "product_description=" + product_description + ", "
          + "colors=" + colors + ", "
          + "referenceProductId=" + referenceProductId
        + "}";
      }
      return $toString;
    }

    /**
     * Nine-way field comparison with the same null rules as the outer equals. Two Details that
     * differ only in image_url, null in one and set in the other, are unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Details) {
        Details that = (Details) o;
        return this.__typename.equals(that.__typename)
         && ((this.device_type_id == null) ? (that.device_type_id == null) : this.device_type_id.equals(that.device_type_id))
         && ((this.image_name == null) ? (that.image_name == null) : this.image_name.equals(that.image_name))
         && ((this.image_url == null) ? (that.image_url == null) : this.image_url.equals(that.image_url))
         && ((this.product_manual_url == null) ? (that.product_manual_url == null) : this.product_manual_url.equals(that.product_manual_url))
         && ((this.product_name == null) ? (that.product_name == null) : this.product_name.equals(that.product_name))
         && ((this.product_description == null) ? (that.product_description == null) : this.product_description.equals(that.product_description))
         && ((this.colors == null) ? (that.colors == null) : this.colors.equals(that.colors))
         && ((this.referenceProductId == null) ? (that.referenceProductId == null) : this.referenceProductId.equals(that.referenceProductId));
      }
      return false;
    }

    /**
     * Same 1000003 multiply-and-XOR chain over nine fields. With all optional fields null, the
     * result is (1000003 ^ hash of __typename) multiplied by 1000003 eight more times, wrapping on
     * overflow.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (device_type_id == null) ? 0 : this.device_type_id.hashCode();
        h *= 1000003;
        h ^= (image_name == null) ? 0 : this.image_name.hashCode();
        h *= 1000003;
        h ^= (image_url == null) ? 0 : this.image_url.hashCode();
        h *= 1000003;
        h ^= (product_manual_url == null) ? 0 : this.product_manual_url.hashCode();
        h *= 1000003;
        h ^= (product_name == null) ? 0 : this.product_name.hashCode();
        h *= 1000003;
        h ^= (product_description == null) ? 0 : this.product_description.hashCode();
        h *= 1000003;
        h ^= (colors == null) ? 0 : this.colors.hashCode();
        h *= 1000003;
        h ^= (referenceProductId == null) ? 0 : this.referenceProductId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the nine Details fields in index order. referenceProductId is read after colors, so
     * the read order mirrors the descriptor array.
     */
    public static final class Mapper implements ResponseFieldMapper<Details> {
      /**
       * Colors.Mapper holds no state, so one instance serves every colors object read through this
       * mapper.
       */
      final Colors.Mapper colorsFieldMapper = new Colors.Mapper();

      @Override
      public Details map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer device_type_id = reader.readInt($responseFields[1]);
        final String image_name = reader.readString($responseFields[2]);
        final String image_url = reader.readString($responseFields[3]);
        final String product_manual_url = reader.readString($responseFields[4]);
        final String product_name = reader.readString($responseFields[5]);
        final String product_description = reader.readString($responseFields[6]);
        // Nested read for colors, handled one level down by colorsFieldMapper.
        final Colors colors = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Colors>() {
          @Override
          public Colors read(ResponseReader reader) {
            return colorsFieldMapper.map(reader);
          }
        });
        final String referenceProductId = reader.readString($responseFields[8]);
        return new Details(__typename, device_type_id, image_name, image_url, product_manual_url, product_name, product_description, colors, referenceProductId);
      }
    }
  }

  /**
   * Leaf value of the tree: nine string fields, no nested objects, and the same constructor,
   * equality, hash and caching rules as its parents.
   */
  public static class Colors {
    /**
     * Index 0 is the required __typename. Indices 1 to 8 are the optional color strings, in the
     * order marshal and map use them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("black", "black", null, true, Collections.emptyList()),
      ResponseField.forString("brown", "brown", null, true, Collections.emptyList()),
      ResponseField.forString("gold", "gold", null, true, Collections.emptyList()),
      ResponseField.forString("dark_red", "dark_red", null, true, Collections.emptyList()),
      ResponseField.forString("dark_grey", "dark_grey", null, true, Collections.emptyList()),
      ResponseField.forString("dark_green", "dark_green", null, true, Collections.emptyList()),
      ResponseField.forString("coffee_brown", "coffee_brown", null, true, Collections.emptyList()),
      ResponseField.forString("navy_blue", "navy_blue", null, true, Collections.emptyList())
    };

    final String __typename;

    final String black;

    final String brown;

    final String gold;

    final String dark_red;

    final String dark_grey;

    final String dark_green;

    final String coffee_brown;

    final String navy_blue;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. The eight color strings are stored as given.
     */
    public Colors(String __typename, String black, String brown, String gold, String dark_red,
        String dark_grey, String dark_green, String coffee_brown, String navy_blue) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.black = black;
      this.brown = brown;
      this.gold = gold;
      this.dark_red = dark_red;
      this.dark_grey = dark_grey;
      this.dark_green = dark_green;
      this.coffee_brown = coffee_brown;
      this.navy_blue = navy_blue;
    }

    public String __typename() {
      return this.__typename;
    }

    public String black() {
      return this.black;
    }

    public String brown() {
      return this.brown;
    }

    public String gold() {
      return this.gold;
    }

    public String dark_red() {
      return this.dark_red;
    }

    public String dark_grey() {
      return this.dark_grey;
    }

    public String dark_green() {
      return this.dark_green;
    }

    public String coffee_brown() {
      return this.coffee_brown;
    }

    public String navy_blue() {
      return this.navy_blue;
    }

    /**
     * Writes the nine string fields in descriptor order. As a leaf it has no nested writer to
     * call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Colors.this.__typename);
          writer.writeString($responseFields[1], Colors.this.black);
          writer.writeString($responseFields[2], Colors.this.brown);
          writer.writeString($responseFields[3], Colors.this.gold);
          writer.writeString($responseFields[4], Colors.this.dark_red);
          writer.writeString($responseFields[5], Colors.this.dark_grey);
          writer.writeString($responseFields[6], Colors.this.dark_green);
          writer.writeString($responseFields[7], Colors.this.coffee_brown);
          writer.writeString($responseFields[8], Colors.this.navy_blue);
        }
      };
    }

    /**
     * Cached on first call. Each null color appears as null in the text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Colors{"
          + "__typename=" + __typename + ", "
          + "black=" + black + ", "
          + "brown=" + brown + ", "
          + "gold=" + gold + ", "
          + "dark_red=" + dark_red + ", "
          + "dark_grey=" + dark_grey + ", "
          + "dark_green=" + dark_green + ", "
          + "coffee_brown=" + coffee_brown + ", "
          + "navy_blue=" + navy_blue
        + "}";
      }
      return $toString;
    }

    /**
     * Equal only when __typename matches and each color string matches, with nulls matching only
     * nulls.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Colors) {
        Colors that = (Colors) o;
        return this.__typename.equals(that.__typename)
         && ((this.black == null) ? (that.black == null) : this.black.equals(that.black))
         && ((this.brown == null) ? (that.brown == null) : this.brown.equals(that.brown))
         && ((this.gold == null) ? (that.gold == null) : this.gold.equals(that.gold))
         && ((this.dark_red == null) ? (that.dark_red == null) : this.dark_red.equals(that.dark_red))
         && ((this.dark_grey == null) ? (that.dark_grey == null) : this.dark_grey.equals(that.dark_grey))
         && ((this.dark_green == null) ? (that.dark_green == null) : this.dark_green.equals(that.dark_green))
         && ((this.coffee_brown == null) ? (that.coffee_brown == null) : this.coffee_brown.equals(that.coffee_brown))
         && ((this.navy_blue == null) ? (that.navy_blue == null) : this.navy_blue.equals(that.navy_blue));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR chain as Details, with eight multiplications after __typename, one for
     * each color.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (black == null) ? 0 : this.black.hashCode();
        h *= 1000003;
        h ^= (brown == null) ? 0 : this.brown.hashCode();
        h *= 1000003;
        h ^= (gold == null) ? 0 : this.gold.hashCode();
        h *= 1000003;
        h ^= (dark_red == null) ? 0 : this.dark_red.hashCode();
        h *= 1000003;
        h ^= (dark_grey == null) ? 0 : this.dark_grey.hashCode();
        h *= 1000003;
        h ^= (dark_green == null) ? 0 : this.dark_green.hashCode();
        h *= 1000003;
        h ^= (coffee_brown == null) ? 0 : this.coffee_brown.hashCode();
        h *= 1000003;
        h ^= (navy_blue == null) ? 0 : this.navy_blue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless reader for the leaf level, called by Details.Mapper through its ObjectReader.
     */
    public static final class Mapper implements ResponseFieldMapper<Colors> {
      @Override
      public Colors map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String black = reader.readString($responseFields[1]);
        final String brown = reader.readString($responseFields[2]);
        final String gold = reader.readString($responseFields[3]);
        final String dark_red = reader.readString($responseFields[4]);
        final String dark_grey = reader.readString($responseFields[5]);
        final String dark_green = reader.readString($responseFields[6]);
        final String coffee_brown = reader.readString($responseFields[7]);
        final String navy_blue = reader.readString($responseFields[8]);
        // Arguments must follow the constructor's parameter order. All nine are String, so the
        // compiler cannot flag two transposed colors.
        return new Colors(__typename, black, brown, gold, dark_red, dark_grey, dark_green, coffee_brown, navy_blue);
      }
    }
  }
}
