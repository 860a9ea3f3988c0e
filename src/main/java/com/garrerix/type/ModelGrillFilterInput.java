package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;
import javax.annotation.Generated;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An input object that is used to query Dalvetro by their attributes.
 */
@Generated("Apollo GraphQL")
public final class ModelGrillFilterInput implements InputType {
  private final @NotNull Input<ModelIDInput> id;

  private final @NotNull Input<ModelIDInput> deviceTypeId;

  private final @NotNull Input<ModelStringInput> productId;

  private final @NotNull Input<ModelStringInput> createdAt;

  private final @NotNull Input<ModelStringInput> updatedAt;

  private final @NotNull Input<ModelStringInput> brand;

  private final @NotNull Input<ModelStringInput> serialNumber;

  private final @NotNull Input<ModelStringInput> friendlyName;

  private final @NotNull Input<ModelIDInput> userId;

  private final @NotNull Input<ModelStringInput> modelNumber;

  private final @NotNull Input<ModelIntInput> runTimeMinutes;

  private final @NotNull Input<ModelIntInput> cookCyclesCount;

  private final @NotNull Input<List<ModelGrillFilterInput>> and;

  private final @NotNull Input<List<ModelGrillFilterInput>> or;

  private final @NotNull Input<ModelGrillFilterInput> not;

  private volatile transient int hashCode;

  private volatile transient boolean hashCodeMemoized;

  ModelGrillFilterInput(@NotNull Input<ModelIDInput> id, @NotNull Input<ModelIDInput> deviceTypeId,
      @NotNull Input<ModelStringInput> productId, @NotNull Input<ModelStringInput> createdAt,
      @NotNull Input<ModelStringInput> updatedAt, @NotNull Input<ModelStringInput> brand,
      @NotNull Input<ModelStringInput> serialNumber, @NotNull Input<ModelStringInput> friendlyName,
      @NotNull Input<ModelIDInput> userId, @NotNull Input<ModelStringInput> modelNumber,
      @NotNull Input<ModelIntInput> runTimeMinutes, @NotNull Input<ModelIntInput> cookCyclesCount,
      @NotNull Input<List<ModelGrillFilterInput>> and,
      @NotNull Input<List<ModelGrillFilterInput>> or, @NotNull Input<ModelGrillFilterInput> not) {
    this.id = id;
    this.deviceTypeId = deviceTypeId;
    this.productId = productId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.brand = brand;
    this.serialNumber = serialNumber;
    this.friendlyName = friendlyName;
    this.userId = userId;
    this.modelNumber = modelNumber;
    this.runTimeMinutes = runTimeMinutes;
    this.cookCyclesCount = cookCyclesCount;
    this.and = and;
    this.or = or;
    this.not = not;
  }

  public @Nullable ModelIDInput id() {
    return id.value;
  }

  public @Nullable ModelIDInput deviceTypeId() {
    return deviceTypeId.value;
  }

  public @Nullable ModelStringInput productId() {
    return productId.value;
  }

  public @Nullable ModelStringInput createdAt() {
    return createdAt.value;
  }

  public @Nullable ModelStringInput updatedAt() {
    return updatedAt.value;
  }

  public @Nullable ModelStringInput brand() {
    return brand.value;
  }

  public @Nullable ModelStringInput serialNumber() {
    return serialNumber.value;
  }

  public @Nullable ModelStringInput friendlyName() {
    return friendlyName.value;
  }

  public @Nullable ModelIDInput userId() {
    return userId.value;
  }

  public @Nullable ModelStringInput modelNumber() {
    return modelNumber.value;
  }

  public @Nullable ModelIntInput runTimeMinutes() {
    return runTimeMinutes.value;
  }

  public @Nullable ModelIntInput cookCyclesCount() {
    return cookCyclesCount.value;
  }

  public @Nullable List<ModelGrillFilterInput> and() {
    return and.value;
  }

  public @Nullable List<ModelGrillFilterInput> or() {
    return or.value;
  }

  public @Nullable ModelGrillFilterInput not() {
    return not.value;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        if (id.defined) {
          writer.writeObject("id", id.value != null ? id.value.marshaller() : null);
        }
        if (deviceTypeId.defined) {
          writer.writeObject("deviceTypeId", deviceTypeId.value != null ? deviceTypeId.value.marshaller() : null);
        }
        if (productId.defined) {
          writer.writeObject("productId", productId.value != null ? productId.value.marshaller() : null);
        }
        if (createdAt.defined) {
          writer.writeObject("createdAt", createdAt.value != null ? createdAt.value.marshaller() : null);
        }
        if (updatedAt.defined) {
          writer.writeObject("updatedAt", updatedAt.value != null ? updatedAt.value.marshaller() : null);
        }
        if (brand.defined) {
          writer.writeObject("brand", brand.value != null ? brand.value.marshaller() : null);
        }
        if (serialNumber.defined) {
          writer.writeObject("serialNumber", serialNumber.value != null ? serialNumber.value.marshaller() : null);
        }
        if (friendlyName.defined) {
          writer.writeObject("friendlyName", friendlyName.value != null ? friendlyName.value.marshaller() : null);
        }
        if (userId.defined) {
          writer.writeObject("userId", userId.value != null ? userId.value.marshaller() : null);
        }
        if (modelNumber.defined) {
          writer.writeObject("modelNumber", modelNumber.value != null ? modelNumber.value.marshaller() : null);
        }
        if (runTimeMinutes.defined) {
          writer.writeObject("runTimeMinutes", runTimeMinutes.value != null ? runTimeMinutes.value.marshaller() : null);
        }
        if (cookCyclesCount.defined) {
          writer.writeObject("cookCyclesCount", cookCyclesCount.value != null ? cookCyclesCount.value.marshaller() : null);
        }
        if (and.defined) {
          writer.writeList("and", and.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ModelGrillFilterInput $item : and.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (or.defined) {
          writer.writeList("or", or.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ModelGrillFilterInput $item : or.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (not.defined) {
          writer.writeObject("not", not.value != null ? not.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= deviceTypeId.hashCode();
      h *= 1000003;
      h ^= productId.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= updatedAt.hashCode();
      h *= 1000003;
      h ^= brand.hashCode();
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
      h ^= and.hashCode();
      h *= 1000003;
      h ^= or.hashCode();
      h *= 1000003;
      h ^= not.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelGrillFilterInput) {
      ModelGrillFilterInput that = (ModelGrillFilterInput) o;
      return this.id.equals(that.id)
       && this.deviceTypeId.equals(that.deviceTypeId)
       && this.productId.equals(that.productId)
       && this.createdAt.equals(that.createdAt)
       && this.updatedAt.equals(that.updatedAt)
       && this.brand.equals(that.brand)
       && this.serialNumber.equals(that.serialNumber)
       && this.friendlyName.equals(that.friendlyName)
       && this.userId.equals(that.userId)
       && this.modelNumber.equals(that.modelNumber)
       && this.runTimeMinutes.equals(that.runTimeMinutes)
       && this.cookCyclesCount.equals(that.cookCyclesCount)
       && this.and.equals(that.and)
       && this.or.equals(that.or)
       && this.not.equals(that.not);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull Input<ModelIDInput> id = Input.absent();

    private @NotNull Input<ModelIDInput> deviceTypeId = Input.absent();

    private @NotNull Input<ModelStringInput> productId = Input.absent();

    private @NotNull Input<ModelStringInput> createdAt = Input.absent();

    private @NotNull Input<ModelStringInput> updatedAt = Input.absent();

    private @NotNull Input<ModelStringInput> brand = Input.absent();

    private @NotNull Input<ModelStringInput> serialNumber = Input.absent();

    private @NotNull Input<ModelStringInput> friendlyName = Input.absent();

    private @NotNull Input<ModelIDInput> userId = Input.absent();

    private @NotNull Input<ModelStringInput> modelNumber = Input.absent();

    private @NotNull Input<ModelIntInput> runTimeMinutes = Input.absent();

    private @NotNull Input<ModelIntInput> cookCyclesCount = Input.absent();

    private @NotNull Input<List<ModelGrillFilterInput>> and = Input.absent();

    private @NotNull Input<List<ModelGrillFilterInput>> or = Input.absent();

    private @NotNull Input<ModelGrillFilterInput> not = Input.absent();

    Builder() {
    }

    public @NotNull Builder id(@Nullable ModelIDInput id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public @NotNull Builder deviceTypeId(@Nullable ModelIDInput deviceTypeId) {
      this.deviceTypeId = Input.fromNullable(deviceTypeId);
      return this;
    }

    public @NotNull Builder productId(@Nullable ModelStringInput productId) {
      this.productId = Input.fromNullable(productId);
      return this;
    }

    public @NotNull Builder createdAt(@Nullable ModelStringInput createdAt) {
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }

    public @NotNull Builder updatedAt(@Nullable ModelStringInput updatedAt) {
      this.updatedAt = Input.fromNullable(updatedAt);
      return this;
    }

    public @NotNull Builder brand(@Nullable ModelStringInput brand) {
      this.brand = Input.fromNullable(brand);
      return this;
    }

    public @NotNull Builder serialNumber(@Nullable ModelStringInput serialNumber) {
      this.serialNumber = Input.fromNullable(serialNumber);
      return this;
    }

    public @NotNull Builder friendlyName(@Nullable ModelStringInput friendlyName) {
      this.friendlyName = Input.fromNullable(friendlyName);
      return this;
    }

    public @NotNull Builder userId(@Nullable ModelIDInput userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public @NotNull Builder modelNumber(@Nullable ModelStringInput modelNumber) {
      this.modelNumber = Input.fromNullable(modelNumber);
      return this;
    }

    public @NotNull Builder runTimeMinutes(@Nullable ModelIntInput runTimeMinutes) {
      this.runTimeMinutes = Input.fromNullable(runTimeMinutes);
      return this;
    }

    public @NotNull Builder cookCyclesCount(@Nullable ModelIntInput cookCyclesCount) {
      this.cookCyclesCount = Input.fromNullable(cookCyclesCount);
      return this;
    }

    public @NotNull Builder and(@Nullable List<ModelGrillFilterInput> and) {
      this.and = Input.fromNullable(and);
      return this;
    }

    public @NotNull Builder or(@Nullable List<ModelGrillFilterInput> or) {
      this.or = Input.fromNullable(or);
      return this;
    }

    public @NotNull Builder not(@Nullable ModelGrillFilterInput not) {
      this.not = Input.fromNullable(not);
      return this;
    }

    public @NotNull Builder idInput(@NotNull Input<ModelIDInput> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public @NotNull Builder deviceTypeIdInput(@NotNull Input<ModelIDInput> deviceTypeId) {
      this.deviceTypeId = Utils.checkNotNull(deviceTypeId, "deviceTypeId == null");
      return this;
    }

    public @NotNull Builder productIdInput(@NotNull Input<ModelStringInput> productId) {
      this.productId = Utils.checkNotNull(productId, "productId == null");
      return this;
    }

    public @NotNull Builder createdAtInput(@NotNull Input<ModelStringInput> createdAt) {
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      return this;
    }

    public @NotNull Builder updatedAtInput(@NotNull Input<ModelStringInput> updatedAt) {
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      return this;
    }

    public @NotNull Builder brandInput(@NotNull Input<ModelStringInput> brand) {
      this.brand = Utils.checkNotNull(brand, "brand == null");
      return this;
    }

    public @NotNull Builder serialNumberInput(@NotNull Input<ModelStringInput> serialNumber) {
      this.serialNumber = Utils.checkNotNull(serialNumber, "serialNumber == null");
      return this;
    }

    public @NotNull Builder friendlyNameInput(@NotNull Input<ModelStringInput> friendlyName) {
      this.friendlyName = Utils.checkNotNull(friendlyName, "friendlyName == null");
      return this;
    }

    public @NotNull Builder userIdInput(@NotNull Input<ModelIDInput> userId) {
      this.userId = Utils.checkNotNull(userId, "userId == null");
      return this;
    }

    public @NotNull Builder modelNumberInput(@NotNull Input<ModelStringInput> modelNumber) {
      this.modelNumber = Utils.checkNotNull(modelNumber, "modelNumber == null");
      return this;
    }

    public @NotNull Builder runTimeMinutesInput(@NotNull Input<ModelIntInput> runTimeMinutes) {
      this.runTimeMinutes = Utils.checkNotNull(runTimeMinutes, "runTimeMinutes == null");
      return this;
    }

    public @NotNull Builder cookCyclesCountInput(@NotNull Input<ModelIntInput> cookCyclesCount) {
      this.cookCyclesCount = Utils.checkNotNull(cookCyclesCount, "cookCyclesCount == null");
      return this;
    }

    public @NotNull Builder andInput(@NotNull Input<List<ModelGrillFilterInput>> and) {
      this.and = Utils.checkNotNull(and, "and == null");
      return this;
    }

    public @NotNull Builder orInput(@NotNull Input<List<ModelGrillFilterInput>> or) {
      this.or = Utils.checkNotNull(or, "or == null");
      return this;
    }

    public @NotNull Builder notInput(@NotNull Input<ModelGrillFilterInput> not) {
      this.not = Utils.checkNotNull(not, "not == null");
      return this;
    }

    public @NotNull ModelGrillFilterInput build() {
      return new ModelGrillFilterInput(id, deviceTypeId, productId, createdAt, updatedAt, brand, serialNumber, friendlyName, userId, modelNumber, runTimeMinutes, cookCyclesCount, and, or, not);
    }
  }
}
