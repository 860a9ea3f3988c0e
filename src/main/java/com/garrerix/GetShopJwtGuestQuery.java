/*
 * Defines a GraphQL query, run through Apollo's runtime, that fetches a guest shop token and
 * customer id, along with the typed model its response parses into. The query class supplies its
 * document, operation id, name and empty variables. A response is read through
 * responseFieldMapper(): Data.Mapper reads the single getShopJwtGuest object and hands its reader
 * to GetShopJwtGuest.Mapper, which reads three strings by position in $responseFields. The
 * marshallers walk the same arrays to write a model back out. Both model classes hold only final
 * fields and cache their toString and hash code on first use.
 */
package com.garrerix;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetShopJwtGuestQuery implements Query<GetShopJwtGuestQuery.Data, GetShopJwtGuestQuery.Data, Operation.Variables> {
    /**
     * operationId() returns the same literal rather than this constant, so the two must be changed
     * together or they will disagree.
     */
    public static final String OPERATION_ID = "fdf35642aafe7fa093ea092c785a850e88065979ff529cf814ed7dd0ccab7607";
    /**
     * The field names here must match the $responseFields arrays in Data and GetShopJwtGuest,
     * or reads by name will find nothing.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getShopJwtGuest {\n  getShopJwtGuest {\n    __typename\n    customerId\n    jwt\n  }\n}");
    /**
     * A single shared instance is returned by name(); the string must match the operation name in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getShopJwtGuest";
        }
    };
    /**
     * The query declares no arguments, so it always uses the library's empty variables and
     * composed bodies carry no variable values.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Operation.Variables variables() {
        return this.variables;
    }

    /**
     * Each call builds a fresh Data.Mapper, which creates its own nested GetShopJwtGuest.Mapper
     * once and reuses it for that parse.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * The builder has nothing to set; build() only constructs a query, and since the query holds
     * no per-instance data, all built queries behave alike.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every other parse overload ends here: ByteString input is first wrapped in an okio Buffer,
     * and calls without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters scalarTypeAdapters) throws IOException { return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters); }

    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException { return parse(new Buffer().write(byteString), scalarTypeAdapters); }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException { return parse(bufferedSource, ScalarTypeAdapters.DEFAULT); }

    public Response<Data> parse(ByteString byteString) throws IOException { return parse(byteString, ScalarTypeAdapters.DEFAULT); }

    /**
     * Passes false then true: no auto-persisted query, and the query document is included in the
     * body.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    /**
     * bl and bl2 go to compose in the same two positions that the overload above fills with false
     * and true.
     */
    public ByteString composeRequestBody(boolean bl, boolean bl2, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, bl, bl2, scalarTypeAdapters);
    }

    /**
     * The parsed type and the returned type are both Data, so the value is passed through
     * unchanged.
     */
    public Data wrapData(Data data) { return data; }

    public String operationId() { return "fdf35642aafe7fa093ea092c785a850e88065979ff529cf814ed7dd0ccab7607"; }

    public OperationName name() {
        return OPERATION_NAME;
    }
    public static final class Builder {
        Builder() {
        }
        public GetShopJwtGuestQuery build() {
            return new GetShopJwtGuestQuery();
        }
    }

    /**
     * The root of the response; it holds at most the one getShopJwtGuest object described by its
     * $responseFields.
     */
    public static class Data implements Operation.Data {
        /**
         * The field is declared nullable, so a Data with a null getShopJwtGuest is valid and
         * must be handled by callers.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("getShopJwtGuest", "getShopJwtGuest", null, true, Collections.<ResponseField.Condition>emptyList())};
        final GetShopJwtGuest getShopJwtGuest;
        /**
         * These fields are transient and volatile, so they stay out of Java serialization and
         * other threads see them once set; a race only recomputes the same value.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot show
         * whether it has been computed yet.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(GetShopJwtGuest getShopJwtGuest) {
            this.getShopJwtGuest = getShopJwtGuest;
        }

        public GetShopJwtGuest getShopJwtGuest() { return this.getShopJwtGuest; }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField responseField = GetShopJwtGuestQuery.Data.$responseFields[0];
                    // When the object is null, null is written in place of a nested marshaller, so
                    // the output has an explicit null for the field.
                    responseWriter.writeObject(responseField, (GetShopJwtGuestQuery.Data.this.getShopJwtGuest == null) ? null : GetShopJwtGuestQuery.Data.this.getShopJwtGuest.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // The string is built once and cached; this holds only because getShopJwtGuest is
                // final and cannot change afterwards.
                this.$toString = "Data{getShopJwtGuest=" + this.getShopJwtGuest + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            if (object instanceof Data) {
                Data data = (Data) object;
                // Two Data values are equal when both objects are null or the nested objects are
                // equal.
                return (this.getShopJwtGuest == null) ? data.getShopJwtGuest == null : this.getShopJwtGuest.equals(data.getShopJwtGuest);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each field step is h = (h * 1000003) ^ fieldHash, and a null field adds 0; with
                // a null object the result is 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (this.getShopJwtGuest == null) ? 0 : this.getShopJwtGuest.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetShopJwtGuestQuery.GetShopJwtGuest.Mapper getShopJwtGuestFieldMapper = new GetShopJwtGuestQuery.GetShopJwtGuest.Mapper();

            public GetShopJwtGuestQuery.Data map(ResponseReader responseReader) {
                // Apollo's readObject returns null without calling this reader when the field is
                // null, so Data(null) results instead of an exception.
                GetShopJwtGuestQuery.GetShopJwtGuest getShopJwtGuest = responseReader.readObject(GetShopJwtGuestQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<GetShopJwtGuestQuery.GetShopJwtGuest>() {
                    public GetShopJwtGuestQuery.GetShopJwtGuest read(ResponseReader responseReader) {
                        return GetShopJwtGuestQuery.Data.Mapper.this.getShopJwtGuestFieldMapper.map(responseReader);
                    }
                });
                return new GetShopJwtGuestQuery.Data(getShopJwtGuest);
            }
        }
    }

    public static class GetShopJwtGuest {
        /**
         * The indexes 0, 1 and 2 are used by the marshaller, the mapper and the constructor order;
         * __typename is non-optional, while customerId and jwt may be null.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("customerId", "customerId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("jwt", "jwt", null, true, Collections.<ResponseField.Condition>emptyList())};
        final String __typename;
        final String customerId;
        final String jwt;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public GetShopJwtGuest(String __typename, String customerId, String jwt) {
            // If the response lacks __typename, this throws a NullPointerException with the given
            // message, which makes the whole parse fail.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.customerId = customerId;
            this.jwt = jwt;
        }

        public String __typename() {
            return this.__typename;
        }

        public String customerId() {
            return this.customerId;
        }

        public String jwt() { return this.jwt; }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    // Writes follow $responseFields order so that the output lines up with the
                    // fields the mapper reads.
                    responseWriter.writeString(GetShopJwtGuestQuery.GetShopJwtGuest.$responseFields[0], GetShopJwtGuestQuery.GetShopJwtGuest.this.__typename);
                    responseWriter.writeString(GetShopJwtGuestQuery.GetShopJwtGuest.$responseFields[1], GetShopJwtGuestQuery.GetShopJwtGuest.this.customerId);
                    responseWriter.writeString(GetShopJwtGuestQuery.GetShopJwtGuest.$responseFields[2], GetShopJwtGuestQuery.GetShopJwtGuest.this.jwt);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "GetShopJwtGuest{__typename=" + this.__typename + ", customerId=" + this.customerId + ", jwt=" + this.jwt + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object object) {
            if (object == this) return true;
            if (object instanceof GetShopJwtGuest) {
                GetShopJwtGuest getShopJwtGuest = (GetShopJwtGuest) object;
                // __typename can be compared without a null check because the constructor rejects
                // null; the two optional strings are compared null-aware.
                return (this.__typename.equals(getShopJwtGuest.__typename)) &&
                        (this.customerId == null ? getShopJwtGuest.customerId == null : this.customerId.equals(getShopJwtGuest.customerId)) &&
                        (this.jwt == null ? getShopJwtGuest.jwt == null : this.jwt.equals(getShopJwtGuest.jwt));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The same multiply-then-xor step as Data, applied to three fields in declaration
                // order; a null customerId or jwt adds 0 at its step.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.customerId == null) ? 0 : this.customerId.hashCode();
                h *= 1000003;
                h ^= (this.jwt == null) ? 0 : this.jwt.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetShopJwtGuestQuery.GetShopJwtGuest> {
            public GetShopJwtGuestQuery.GetShopJwtGuest map(ResponseReader responseReader) {
                // Arguments are read in index order 0, 1 and 2, matching the constructor's
                // parameters __typename, customerId and jwt.
                return new GetShopJwtGuestQuery.GetShopJwtGuest(responseReader.readString(GetShopJwtGuestQuery.GetShopJwtGuest.$responseFields[0]), responseReader.readString(GetShopJwtGuestQuery.GetShopJwtGuest.$responseFields[1]), responseReader.readString(GetShopJwtGuestQuery.GetShopJwtGuest.$responseFields[2]));
            }
        }
    }
}
