/*
 * Describes a grill to create, made of five required values (two timestamps, serial number,
 * friendly name and owning user id) and four optional ones (model number, run time, cook cycles
 * and product id). The Builder collects them, and build() rejects a null in any required field.
 * The optional fields are Apollo Input wrappers that start absent. marshal always writes the
 * required fields and writes each optional field only when it was set. hashCode folds all nine
 * fields into one cached value, and equals compares the same nine, so the two stay consistent.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Create grill with the provided input
 */
public final class CreateGrillInput implements InputType {
  /**
   * Typed as Object because the timestamp is a custom scalar. The adapter selected by
   * CustomType.AWSDATETIME converts it during marshalling.
   */
  private final Object createdAt;

  private final Object updatedAt;

  private final String serialNumber;

  private final String friendlyName;

  /**
   * The user id of the user to associate the grill to
   */
  private final String userId;

  /**
   * The field is in one of three states: absent, defined with a value, or defined as null. The
   * Builder setters below show how each state arises.
   */
  private final Input<String> modelNumber;

  private final Input<Integer> runTimeMinutes;

  private final Input<Integer> cookCyclesCount;

  /**
   * Related product id
   */
  private final Input<String> productId;

  /**
   * The flag is written after $hashCode, so reading true means the cached hash is already visible.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  CreateGrillInput(Object createdAt, Object updatedAt, String serialNumber,
      String friendlyName, String userId, Input<String> modelNumber,
      Input<Integer> runTimeMinutes, Input<Integer> cookCyclesCount, Input<String> productId) {
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.serialNumber = serialNumber;
    this.friendlyName = friendlyName;
    this.userId = userId;
    this.modelNumber = modelNumber;
    this.runTimeMinutes = runTimeMinutes;
    this.cookCyclesCount = cookCyclesCount;
    this.productId = productId;
  }

  public Object createdAt() {
    return this.createdAt;
  }

  public Object updatedAt() {
    return this.updatedAt;
  }

  public String serialNumber() {
    return this.serialNumber;
  }

  public String friendlyName() {
    return this.friendlyName;
  }

  /**
   * The user id of the user to associate the grill to
   */
  public String userId() {
    return this.userId;
  }

  /**
   * Unwraps the Input, so null means the field was either never set or set to null.
   */
  public String modelNumber() {
    return this.modelNumber.value;
  }

  public Integer runTimeMinutes() {
    return this.runTimeMinutes.value;
  }

  public Integer cookCyclesCount() {
    return this.cookCyclesCount.value;
  }

  /**
   * Related product id
   */
  public String productId() {
    return this.productId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields come first and are written unconditionally, because build() guarantees
        // that none of them is null.
        writer.writeCustom("createdAt", CustomType.AWSDATETIME, createdAt);
        writer.writeCustom("updatedAt", CustomType.AWSDATETIME, updatedAt);
        writer.writeString("serialNumber", serialNumber);
        writer.writeString("friendlyName", friendlyName);
        // userId goes through the ID custom scalar, while serialNumber and friendlyName are
        // written as plain strings.
        writer.writeCustom("userId", CustomType.ID, userId);
        // Each optional field is written only when it is defined. A defined null goes out as an
        // explicit null, and an absent field is left out.
        if (modelNumber.defined) {
          writer.writeString("modelNumber", modelNumber.value);
        }
        if (runTimeMinutes.defined) {
          // writeInt takes an Integer, so a count that is defined but null is passed straight
          // through.
          writer.writeInt("runTimeMinutes", runTimeMinutes.value);
        }
        if (cookCyclesCount.defined) {
          writer.writeInt("cookCyclesCount", cookCyclesCount.value);
        }
        if (productId.defined) {
          writer.writeString("productId", productId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts from h = 1, then nine rounds of h = (h * 1000003) ^ fieldHash; after the first
      // round h = 1000003 ^ createdAt.hashCode(). Optional fields contribute the hash of their
      // Input wrapper, not the unwrapped value. Overflow in the multiplication wraps around, as
      // int arithmetic does in Java.
      int h = 1;
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= updatedAt.hashCode();
      h *= 1000003;
      h ^= serialNumber.hashCode();
      h *= 1000003;
      h ^= friendlyName.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= modelNumber.hashCode();
      h *= 1000003;
      h ^= runTimeMinutes.hashCode();
      h *= 1000003;
      h ^= cookCyclesCount.hashCode();
      h *= 1000003;
      h ^= productId.hashCode();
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
    if (o instanceof CreateGrillInput) {
      CreateGrillInput that = (CreateGrillInput) o;
      // For the optional fields this compares the Input wrappers, not their unwrapped values,
      // which matches what hashCode uses.
      return this.createdAt.equals(that.createdAt)
       && this.updatedAt.equals(that.updatedAt)
       && this.serialNumber.equals(that.serialNumber)
       && this.friendlyName.equals(that.friendlyName)
       && this.userId.equals(that.userId)
       && this.modelNumber.equals(that.modelNumber)
       && this.runTimeMinutes.equals(that.runTimeMinutes)
       && this.cookCyclesCount.equals(that.cookCyclesCount)
       && this.productId.equals(that.productId);
    }
    return false;
  }

  public static final class Builder {
    private Object createdAt;

    private Object updatedAt;

    private String serialNumber;

    private String friendlyName;

    private String userId;

    /**
     * Optional fields start absent, so any whose setters are never called are left out of the
     * request.
     */
    private Input<String> modelNumber = Input.absent();

    private Input<Integer> runTimeMinutes = Input.absent();

    private Input<Integer> cookCyclesCount = Input.absent();

    private Input<String> productId = Input.absent();

    Builder() {
    }

    public Builder createdAt(Object createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder updatedAt(Object updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    public Builder serialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
      return this;
    }

    public Builder friendlyName(String friendlyName) {
      this.friendlyName = friendlyName;
      return this;
    }

    /**
     * The user id of the user to associate the grill to
     */
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder modelNumber(String modelNumber) {
      // fromNullable marks the field as defined even for null, so modelNumber(null) sends an
      // explicit null instead of leaving the key out.
      this.modelNumber = Input.fromNullable(modelNumber);
      return this;
    }

    public Builder runTimeMinutes(Integer runTimeMinutes) {
      this.runTimeMinutes = Input.fromNullable(runTimeMinutes);
      return this;
    }

    public Builder cookCyclesCount(Integer cookCyclesCount) {
      this.cookCyclesCount = Input.fromNullable(cookCyclesCount);
      return this;
    }

    /**
     * Related product id
     */
    public Builder productId(String productId) {
      this.productId = Input.fromNullable(productId);
      return this;
    }

    /**
     * Accepts a caller-built Input, for example Input.absent() to clear an earlier
     * modelNumber(...) call. A null wrapper throws here, not in build().
     */
    public Builder modelNumberInput(Input<String> modelNumber) {
      this.modelNumber = Utils.checkNotNull(modelNumber, "modelNumber == null");
      return this;
    }

    public Builder runTimeMinutesInput(Input<Integer> runTimeMinutes) {
      this.runTimeMinutes = Utils.checkNotNull(runTimeMinutes, "runTimeMinutes == null");
      return this;
    }

    public Builder cookCyclesCountInput(Input<Integer> cookCyclesCount) {
      this.cookCyclesCount = Utils.checkNotNull(cookCyclesCount, "cookCyclesCount == null");
      return this;
    }

    /**
     * Related product id
     */
    public Builder productIdInput(Input<String> productId) {
      this.productId = Utils.checkNotNull(productId, "productId == null");
      return this;
    }

    /**
     * Checks run in field order, so the exception message names the first required field that is
     * unset. Optional fields need no check because every path stores a non-null wrapper.
     */
    public CreateGrillInput build() {
      Utils.checkNotNull(createdAt, "createdAt == null");
      Utils.checkNotNull(updatedAt, "updatedAt == null");
      Utils.checkNotNull(serialNumber, "serialNumber == null");
      Utils.checkNotNull(friendlyName, "friendlyName == null");
      Utils.checkNotNull(userId, "userId == null");
      return new CreateGrillInput(createdAt, updatedAt, serialNumber, friendlyName, userId, modelNumber, runTimeMinutes, cookCyclesCount, productId);
    }
  }
}
