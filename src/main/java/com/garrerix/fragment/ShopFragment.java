/*
 * Reads and writes a shop record from a GraphQL response: a currency string, an optional inventory
 * object and three nullable decimal amounts. ShopFragment.Mapper reads the fields in
 * $responseFields order and hands the inventory object to Inventory.Mapper. Inventory.Mapper reads
 * the typename and then passes the same reader to Fragments.Mapper, which builds an
 * InventoryFragment. marshaller() writes the same fields in the same order and descends into the
 * inventory only when one is present. Each class caches toString() and its hash code the first
 * time they are requested.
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
 * A product's shop details: currency, inventory, price and order quantities.
 */
public class ShopFragment implements GraphqlFragment {
  /**
   * The query text for this fragment. The inventory selection spreads InventoryFragment, which is
   * why Inventory holds a Fragments wrapper instead of fields of its own.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ShopFragment on Shop {\n"
        + "  __typename\n"
        + "  currency\n"
        + "  inventory {\n"
        + "    __typename\n"
        + "    ...InventoryFragment\n"
        + "  }\n"
        + "  min_order_quantity\n"
        + "  price\n"
        + "  step_quantity\n"
        + "}";

  /**
   * Position in this array is what marshaller() and Mapper.map() agree on: 0 typename, 1 currency,
   * 2 inventory, 3 min_order_quantity, 4 price, 5 step_quantity. Entry 0 alone is declared
   * non-nullable.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("currency", "currency", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("inventory", "inventory", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("min_order_quantity", "min_order_quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("step_quantity", "step_quantity", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String currency;

  final Inventory inventory;

  /**
   * The quantities and the price are boxed Doubles, so they can hold fractional amounts or be
   * null. equals() compares them with Double.equals, under which 0.0 and -0.0 differ and NaN
   * equals NaN.
   */
  final Double min_order_quantity;

  final Double price;

  final Double step_quantity;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Becomes true only after $hashCode is written. Both fields are volatile, so any thread that
   * sees true also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ShopFragment(String __typename, String currency, Inventory inventory, Double min_order_quantity, Double price, Double step_quantity) {
    // Only the typename is enforced. Any of the other five values may be null, and equals() and
    // hashCode() treat null as a value of its own.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.currency = currency;
    this.inventory = inventory;
    this.min_order_quantity = min_order_quantity;
    this.price = price;
    this.step_quantity = step_quantity;
  }

  public String __typename() {
    return this.__typename;
  }

  public String currency() {
    return this.currency;
  }

  public Inventory inventory() {
    return this.inventory;
  }

  public Double min_order_quantity() {
    return this.min_order_quantity;
  }

  public Double price() {
    return this.price;
  }

  public Double step_quantity() {
    return this.step_quantity;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], currency);
        // The inventory is optional. When it is null, a null marshaller is written instead of
        // descending into the nested object.
        writer.writeObject($responseFields[2], inventory != null ? inventory.marshaller() : null);
        writer.writeDouble($responseFields[3], min_order_quantity);
        writer.writeDouble($responseFields[4], price);
        writer.writeDouble($responseFields[5], step_quantity);
      }
    };
  }

  @Override
  public String toString() {
    // Built once, on first call. The inventory renders through its own cached toString(), and a
    // null field renders as "null".
    if ($toString == null) {
      $toString = "ShopFragment{"
        + "__typename=" + __typename + ", "
          + "currency=" + currency + ", "
          + "inventory=" + inventory + ", "
          + "min_order_quantity=" + min_order_quantity + ", "
          + "price=" + price + ", "
          + "step_quantity=" + step_quantity
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShopFragment) {
      ShopFragment that = (ShopFragment) o;
      // Every field must match, with null matching only null. For example, two shops with price
      // 2.5 whose currency is "EUR" on one side and null on the other are not equal.
      return this.__typename.equals(that.__typename)
       && ((this.currency == null) ? (that.currency == null) : this.currency.equals(that.currency))
       && ((this.inventory == null) ? (that.inventory == null) : this.inventory.equals(that.inventory))
       && ((this.min_order_quantity == null) ? (that.min_order_quantity == null) : this.min_order_quantity.equals(that.min_order_quantity))
       && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
       && ((this.step_quantity == null) ? (that.step_quantity == null) : this.step_quantity.equals(that.step_quantity));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The same fold runs over six fields: multiply by 1000003, then XOR the field's hash, with 0
      // for null. With typename hash t and the other five fields null, the result is (1000003 ^ t)
      // multiplied by 1000003 five more times, wrapping on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (currency == null) ? 0 : currency.hashCode();
      h *= 1000003;
      h ^= (inventory == null) ? 0 : inventory.hashCode();
      h *= 1000003;
      h ^= (min_order_quantity == null) ? 0 : min_order_quantity.hashCode();
      h *= 1000003;
      h ^= (price == null) ? 0 : price.hashCode();
      h *= 1000003;
      h ^= (step_quantity == null) ? 0 : step_quantity.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static class Inventory {
    /**
     * Only entry 0 is used here. The InventoryFragment is read through the field declared in
     * Fragments.Mapper.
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
     * Both arguments are required. An Inventory therefore always carries an InventoryFragment,
     * even though ShopFragment itself may have no inventory at all.
     */
    public Inventory(String __typename, Fragments fragments) {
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
          // Writes the fragment's fields into the same writer as the typename, so they sit inside
          // the inventory object rather than one level deeper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Inventory{"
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
      if (o instanceof Inventory) {
        Inventory that = (Inventory) o;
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
      /**
       * Never null after construction, which lets equals() and hashCode() call it directly.
       */
      final InventoryFragment inventoryFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(InventoryFragment inventoryFragment) {
        this.inventoryFragment = Utils.checkNotNull(inventoryFragment, "inventoryFragment == null");
      }

      public InventoryFragment inventoryFragment() {
        return this.inventoryFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(inventoryFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "inventoryFragment=" + inventoryFragment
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
          return this.inventoryFragment.equals(that.inventoryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          // With a single field the fold reduces to 1000003 XOR the fragment's hash. For example,
          // a fragment hash of 0 gives 1000003.
          h *= 1000003;
          h ^= inventoryFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field has no type conditions, so readFragment passes the inventory object's
         * reader straight to the ObjectReader below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Constructed directly from InventoryFragment.Mapper and kept for every call to map().
         */
        final InventoryFragment.Mapper inventoryFragmentFieldMapper = new InventoryFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final InventoryFragment inventoryFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InventoryFragment>() {
            @Override
            public InventoryFragment read(ResponseReader reader) {
              return inventoryFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(inventoryFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Inventory> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Inventory map(ResponseReader reader) {
        // The typename is read before the same reader goes to the fragments mapper, so the
        // InventoryFragment is decoded from the inventory object's own fields.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Inventory(__typename, fragments);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<ShopFragment> {
    /**
     * Created once per ShopFragment.Mapper and reused for every shop it reads.
     */
    final Inventory.Mapper inventoryFieldMapper = new Inventory.Mapper();

    @Override
    public ShopFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String currency = reader.readString($responseFields[1]);
      // When the response has an inventory, inventoryFieldMapper decodes it from the nested
      // object's reader; otherwise the local stays null, which the constructor accepts.
      final Inventory inventory = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Inventory>() {
        @Override
        public Inventory read(ResponseReader reader) {
          return inventoryFieldMapper.map(reader);
        }
      });
      // All three amounts are nullable. A missing value stays null rather than becoming 0.0, which
      // matters to any caller that computes with them.
      final Double min_order_quantity = reader.readDouble($responseFields[3]);
      final Double price = reader.readDouble($responseFields[4]);
      final Double step_quantity = reader.readDouble($responseFields[5]);
      // The argument order must follow the constructor's parameter order. The three Doubles sit
      // next to each other, so swapping two of them would still compile.
      return new ShopFragment(__typename, currency, inventory, min_order_quantity, price, step_quantity);
    }
  }
}
