/*
 * Holds one product record read from a GraphQL response and turns it back into response fields.
 * Mapper.map reads each field from a ResponseReader by its index in $responseFields, sends the
 * nested pricing object to Pricing.Mapper, and passes the values to the constructor. marshaller()
 * walks the same table in the same order to write the values back through a ResponseWriter. The
 * FRAGMENT_DEFINITION text, the $responseFields table and the constructor arguments must list the
 * same fields, so a field added to one must be added to all three. Apart from a cached toString
 * text, instances do not change after construction.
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
 * One Home Depot pellet product, as selected by the fragment that GetHomeDepotPelletProductsQuery
 * sends with its document: names and SKUs, the nested pricing and the image URL.
 */
@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class HomeDepotPelletProductsFragment implements GraphqlFragment {
  // Each name selected here has a matching entry in $responseFields, including the __typename
  // inside pricing, which matches Pricing.$responseFields[0].
  public static final String FRAGMENT_DEFINITION = "fragment HomeDepotPelletProductsFragment on HomeDepotProducts {\n"
      + "  __typename\n"
      + "  name\n"
      + "  homeDepotSku\n"
      + "  garrerixSku\n"
      + "  homeDepotOmisd\n"
      + "  pricing {\n"
      + "    __typename\n"
      + "    price\n"
      + "    currency\n"
      + "  }\n"
      + "  imageUrl\n"
      + "}";

  // marshal() and Mapper.map() address entries by index: 0 __typename, 1 name, 2 homeDepotSku,
  // 3 garrerixSku, 4 homeDepotOmisd, 5 pricing, 6 imageUrl. Only __typename is required.
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("homeDepotSku", "homeDepotSku", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("garrerixSku", "garrerixSku", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("homeDepotOmisd", "homeDepotOmisd", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pricing", "pricing", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String name;

  final String homeDepotSku;

  final String garrerixSku;

  final String homeDepotOmisd;

  final Pricing pricing;

  final String imageUrl;

  // Cache for toString(), built on the first call. Every field it reads is final, so two threads
  // that race here build equal text, and volatile without locking is enough.
  private transient volatile String $toString;

  public HomeDepotPelletProductsFragment(String __typename, String name, String homeDepotSku,
      String garrerixSku, String homeDepotOmisd, Pricing pricing, String imageUrl) {
    // __typename is the one required field, so a null from the reader fails here rather than
    // later; every other field may be null when the response leaves it out.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = name;
    this.homeDepotSku = homeDepotSku;
    this.garrerixSku = garrerixSku;
    this.homeDepotOmisd = homeDepotOmisd;
    this.pricing = pricing;
    this.imageUrl = imageUrl;
  }

  public String __typename() {
    return this.__typename;
  }

  public String name() {
    return this.name;
  }

  public String homeDepotSku() {
    return this.homeDepotSku;
  }

  public String garrerixSku() {
    return this.garrerixSku;
  }

  public String homeDepotOmisd() {
    return this.homeDepotOmisd;
  }

  public Pricing pricing() {
    return this.pricing;
  }

  public String imageUrl() {
    return this.imageUrl;
  }

  // The class defines no equals or hashCode, so two instances holding the same values are unequal
  // under equals; compare the fields directly when value equality is needed.
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes follow table order; a null optional value is handed straight to the writer.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        writer.writeString($responseFields[2], homeDepotSku);
        writer.writeString($responseFields[3], garrerixSku);
        writer.writeString($responseFields[4], homeDepotOmisd);
        // A missing pricing is written as a null object instead of calling marshaller() on null.
        writer.writeObject($responseFields[5], pricing != null ? pricing.marshaller() : null);
        writer.writeString($responseFields[6], imageUrl);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "HomeDepotPelletProductsFragment{"
        + "__typename=" + __typename + ", "
        + "name=" + name + ", "
        + "homeDepotSku=" + homeDepotSku + ", "
        + "garrerixSku=" + garrerixSku + ", "
        + "homeDepotOmisd=" + homeDepotOmisd + ", "
        + "pricing=" + pricing + ", "
        + "imageUrl=" + imageUrl
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements ResponseFieldMapper<HomeDepotPelletProductsFragment> {
    /**
     * One Pricing.Mapper is kept per Mapper and reused for every nested read, since it holds no
     * state.
     */
    final Pricing.Mapper pricingFieldMapper = new Pricing.Mapper();

    @Override
    public HomeDepotPelletProductsFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      final String homeDepotSku = reader.readString($responseFields[2]);
      final String garrerixSku = reader.readString($responseFields[3]);
      final String homeDepotOmisd = reader.readString($responseFields[4]);
      // The callback maps the nested pricing object through the shared Pricing.Mapper.
      final Pricing pricing = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Pricing>() {
        @Override
        public Pricing read(ResponseReader reader) {
          return pricingFieldMapper.map(reader);
        }
      });
      final String imageUrl = reader.readString($responseFields[6]);
      // Argument order must match the constructor's parameter order; all arguments but pricing are
      // Strings, so swapping two of them would still compile.
      return new HomeDepotPelletProductsFragment(__typename, name, homeDepotSku, garrerixSku, homeDepotOmisd, pricing, imageUrl);
    }
  }

  /**
   * The nested pricing selection: a price and its currency, both optional.
   */
  public static class Pricing {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currency", "currency", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Kept boxed so an absent price stays null instead of becoming 0.0.
     */
    final Double price;

    final String currency;

    public Pricing(String __typename, Double price, String currency) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.price = price;
      this.currency = currency;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double price() {
      return this.price;
    }

    public String currency() {
      return this.currency;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], price);
          writer.writeString($responseFields[2], currency);
        }
      };
    }

    @Override
    public String toString() {
      // Not cached, unlike the outer class; for example a typename T, price 12.5 and currency USD
      // give Pricing{__typename=T, price=12.5, currency=USD}.
      return "Pricing{__typename=" + __typename + ", price=" + price + ", currency=" + currency + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Pricing> {
      @Override
      public Pricing map(ResponseReader reader) {
        // Reads follow the same index order that marshal() uses for writing.
        final String __typename = reader.readString($responseFields[0]);
        final Double price = reader.readDouble($responseFields[1]);
        final String currency = reader.readString($responseFields[2]);
        return new Pricing(__typename, price, currency);
      }
    }
  }
}
