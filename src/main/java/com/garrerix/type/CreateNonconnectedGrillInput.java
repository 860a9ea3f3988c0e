/*
 * Describes a grill without a connection, made of a required brand and friendly name and an
 * optional device type id. The Builder enforces the two required strings at build(). The device
 * type id is an Apollo Input, so it can be left out of the request, sent as null or sent as a
 * value. marshal writes the brand and name as plain strings, and writes the device type id through
 * the ID custom scalar only when it was set. hashCode is cached after first use, and it and equals
 * both cover all three fields.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * An input object to create a nonconnected grill.
 */
public final class CreateNonconnectedGrillInput implements InputType {
  private final String brand;

  private final String friendlyName;

  /**
   * Absent by default, and defined with a null value after deviceTypeId(null).
   */
  private final Input<String> deviceTypeId;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  CreateNonconnectedGrillInput(String brand, String friendlyName,
      Input<String> deviceTypeId) {
    this.brand = brand;
    this.friendlyName = friendlyName;
    this.deviceTypeId = deviceTypeId;
  }

  public String brand() {
    return this.brand;
  }

  public String friendlyName() {
    return this.friendlyName;
  }

  /**
   * Returns null both when the id is absent and when it was set to null.
   */
  public String deviceTypeId() {
    return this.deviceTypeId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("brand", brand);
        writer.writeString("friendlyName", friendlyName);
        // An absent id leaves the key out of the payload, while a defined null still writes the
        // key with a null value.
        if (deviceTypeId.defined) {
          writer.writeCustom("deviceTypeId", CustomType.ID, deviceTypeId.value != null ? deviceTypeId.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Three rounds of h = (h * 1000003) ^ fieldHash. The first gives 1000003 ^ brand.hashCode(),
      // the second multiplies that by 1000003 and XORs in friendlyName's hash, and the third does
      // the same for the device type wrapper.
      int h = 1;
      h *= 1000003;
      h ^= brand.hashCode();
      h *= 1000003;
      h ^= friendlyName.hashCode();
      h *= 1000003;
      h ^= deviceTypeId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateNonconnectedGrillInput) {
      CreateNonconnectedGrillInput that = (CreateNonconnectedGrillInput) o;
      return this.brand.equals(that.brand)
       && this.friendlyName.equals(that.friendlyName)
       && this.deviceTypeId.equals(that.deviceTypeId);
    }
    return false;
  }

  public static final class Builder {
    private String brand;

    private String friendlyName;

    private Input<String> deviceTypeId = Input.absent();

    Builder() {
    }

    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }

    public Builder friendlyName(String friendlyName) {
      this.friendlyName = friendlyName;
      return this;
    }

    public Builder deviceTypeId(String deviceTypeId) {
      this.deviceTypeId = Input.fromNullable(deviceTypeId);
      return this;
    }

    /**
     * Pass Input.absent() here to clear an earlier deviceTypeId(...) call. A null wrapper fails at
     * once.
     */
    public Builder deviceTypeIdInput(Input<String> deviceTypeId) {
      this.deviceTypeId = Utils.checkNotNull(deviceTypeId, "deviceTypeId == null");
      return this;
    }

    /**
     * brand is checked before friendlyName, so if both are missing the exception names brand.
     */
    public CreateNonconnectedGrillInput build() {
      Utils.checkNotNull(brand, "brand == null");
      Utils.checkNotNull(friendlyName, "friendlyName == null");
      return new CreateNonconnectedGrillInput(brand, friendlyName, deviceTypeId);
    }
  }
}
