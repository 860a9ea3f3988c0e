/*
 * Input for refreshing a shop JWT, built through Builder, which requires the token. marshaller()
 * always writes it as a plain string under the key "jwt".
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * The shop JWT to refresh (without its "Bearer " prefix).
 */
public final class RefreshShopJwtInput implements InputType {
  private final String jwt;

  /**
   * Unchecked. Callers inside the package must pass non-null, since hashCode and equals
   * dereference jwt.
   */
  RefreshShopJwtInput(String jwt) {
    this.jwt = jwt;
  }

  public String jwt() {
    return this.jwt;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("jwt", jwt);
      }
    };
  }

  public int hashCode() {
    // Not cached, unlike DeleteGrillInput. It is recomputed on each call from jwt's hash XOR
    // 1000003.
    return 1000003 ^ jwt.hashCode();
  }

  public boolean equals(Object o) {
    return o == this || (o instanceof RefreshShopJwtInput && jwt.equals(((RefreshShopJwtInput) o).jwt));
  }

  public static final class Builder {
    private String jwt;

    Builder() {
    }

    public Builder jwt(String jwt) {
      this.jwt = jwt;
      return this;
    }

    public RefreshShopJwtInput build() {
      // Fails with "jwt == null" when jwt was never set or was set to null.
      Utils.checkNotNull(jwt, "jwt == null");
      return new RefreshShopJwtInput(jwt);
    }
  }
}
