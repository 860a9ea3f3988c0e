package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

/**
 * A condition on an int field of a model filter: equal to (eq) or not equal to (ne) a value. A condition
 * that is not set is left out of the request.
 */
public final class ModelIntInput implements InputType {
  private final Input<Integer> eq;

  private final Input<Integer> ne;

  ModelIntInput(Input<Integer> eq, Input<Integer> ne) {
    this.eq = eq;
    this.ne = ne;
  }

  public Integer eq() {
    return this.eq.value;
  }

  public Integer ne() {
    return this.ne.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (eq.defined) {
          writer.writeInt("eq", eq.value);
        }
        if (ne.defined) {
          writer.writeInt("ne", ne.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<Integer> eq = Input.absent();

    private Input<Integer> ne = Input.absent();

    Builder() {
    }

    public Builder eq(Integer eq) {
      this.eq = Input.fromNullable(eq);
      return this;
    }

    public Builder ne(Integer ne) {
      this.ne = Input.fromNullable(ne);
      return this;
    }

    public ModelIntInput build() {
      return new ModelIntInput(eq, ne);
    }
  }
}
