/*
 * Immutable input of a string omsid and an int quantity, built through Builder and written by the
 * marshaller as one string and one int. equals and the cached hashCode use both fields.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class HomeDepotCartInput implements InputType {
  private final String omsid;

  private final int quantity;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  HomeDepotCartInput(String omsid, int quantity) {
    this.omsid = omsid;
    this.quantity = quantity;
  }

  public String omsid() {
    return this.omsid;
  }

  public int quantity() {
    return this.quantity;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("omsid", omsid);
        writer.writeInt("quantity", quantity);
      }
    };
  }

  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= omsid.hashCode();
      h *= 1000003;
      // quantity is a primitive, so it is XORed in directly instead of through a hashCode call;
      // for omsid hash 0 and quantity 2 the result would be 1000003 * 1000003 with wrapping, XOR
      // 2.
      h ^= quantity;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeDepotCartInput) {
      HomeDepotCartInput that = (HomeDepotCartInput) o;
      return this.omsid.equals(that.omsid)
       && this.quantity == that.quantity;
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String omsid;

    /**
     * A primitive int, so a quantity that is never set stays at 0 and build() still accepts it.
     */
    private int quantity;

    Builder() {
    }

    public Builder omsid(String omsid) {
      this.omsid = omsid;
      return this;
    }

    public Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    /**
     * Only omsid is checked and throws when missing; quantity needs no check and may be zero or
     * negative.
     */
    public HomeDepotCartInput build() {
      Utils.checkNotNull(omsid, "omsid == null");
      return new HomeDepotCartInput(omsid, quantity);
    }
  }
}
