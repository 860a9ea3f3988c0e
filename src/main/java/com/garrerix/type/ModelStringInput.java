package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

/**
 * A condition on a string field of a model filter: equal to (eq) or not equal to (ne) a value. A condition
 * that is not set is left out of the request.
 */
public final class ModelStringInput implements InputType {
  private final Input<String> eq;

  private final Input<String> ne;

  ModelStringInput(Input<String> eq, Input<String> ne) {
    this.eq = eq;
    this.ne = ne;
  }

  public String eq() {
    return this.eq.value;
  }

  public String ne() {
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
          writer.writeString("eq", eq.value);
        }
        if (ne.defined) {
          writer.writeString("ne", ne.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> eq = Input.absent();

    private Input<String> ne = Input.absent();

    Builder() {
    }

    public Builder eq(String eq) {
      this.eq = Input.fromNullable(eq);
      return this;
    }

    public Builder ne(String ne) {
      this.ne = Input.fromNullable(ne);
      return this;
    }

    public ModelStringInput build() {
      return new ModelStringInput(eq, ne);
    }
  }
}
