/*
 * Holds one immutable response object for a fragment on a non-connected grill mutation response
 * that carries only the type name and a grill id. Mapper reads both fields from a ResponseReader
 * using the $responseFields table and passes them to the constructor, which rejects null in either
 * one. The marshaller writes the same two fields back in the same order. toString and hashCode are
 * computed on first use and cached in volatile transient fields.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.type.CustomType;

import java.util.Collections;

public class GraphQlNonconnectedGrill implements GraphqlFragment {
    public static final String FRAGMENT_DEFINITION = "fragment graphQlNonconnectedGrill on NonconnectedGrillMutationResponse {\n" +
            "  __typename\n" +
            "  grillId\n" +
            "}";

    /**
     * grillId is a CustomType.ID scalar, so it is read with readCustomType and written with
     * writeCustom; both entries are marked non-optional.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("grillId", "grillId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String grillId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; checkNotNull throws with the given message when either one is
     * null.
     */
    public GraphQlNonconnectedGrill(String __typename, String grillId) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.grillId = Utils.checkNotNull(grillId, "grillId == null");
    }

    public String __typename() {
        return this.__typename;
    }

    public String grillId() {
        return this.grillId;
    }

    /**
     * The cast at index 1 holds because that entry was built with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], GraphQlNonconnectedGrill.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GraphQlNonconnectedGrill.this.grillId);
            }
        };
    }

    public String toString() {
        if (this.$toString == null)
            this.$toString = "GraphQlNonconnectedGrill{" +
                    "__typename=" + this.__typename + ", " +
                    "grillId=" + this.grillId + "}";
        return this.$toString;
    }

    /**
     * Both fields are non-null by construction, so equals is called on them directly without null
     * checks.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof GraphQlNonconnectedGrill) {
            GraphQlNonconnectedGrill that = (GraphQlNonconnectedGrill) o;
            return (this.__typename.equals(that.__typename) && this.grillId
                    .equals(that.grillId));
        }
        return false;
    }

    /**
     * h starts at 1 and, for each field, is multiplied by 1000003 and XORed with that field's
     * hash. The separate flag lets a computed hash of 0 still count as cached.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.grillId.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GraphQlNonconnectedGrill> {
        public GraphQlNonconnectedGrill map(ResponseReader reader) {
            String __typename = reader.readString($responseFields[0]);
            // The String cast requires the ID custom-type adapter to return a String.
            String grillId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            return new GraphQlNonconnectedGrill(__typename, grillId);
        }
    }
}
