/*
 * Holds one immutable response object for a GraphQL fragment that selects a grill and its list of
 * parts, built on the Apollo runtime. The $responseFields table describes the ten fields in one
 * order, and every other step follows that order: Mapper reads them from a ResponseReader, the
 * constructor takes them, and the marshaller writes them back. Each element of the parts list is
 * read through Part.Mapper and written through Part's own marshaller. Five fields are required and
 * the constructor rejects null for them. toString and hashCode are computed on first use and
 * cached in volatile transient fields, while equals compares all ten fields.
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
import java.util.List;

public class GraphQlGrill implements GraphqlFragment {
    /**
     * The query text sent for this fragment; the parts sub-selection asks for only __typename and
     * id, which are exactly the two fields Part models.
     */
    public static final String FRAGMENT_DEFINITION = "fragment graphQlGrill on Grill {\n" +
            "  __typename\n" +
            "  id\n" +
            "  createdAt\n" +
            "  updatedAt\n" +
            "  serialNumber\n" +
            "  friendlyName\n" +
            "  modelNumber\n" +
            "  parts {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "  productId\n" +
            "  deviceTypeId\n" +
            "}";

    /**
     * The fourth argument of each entry is the optional flag; the five entries marked false are
     * the same five the constructor checks for null. id and deviceTypeId use CustomType.ID, and
     * the two timestamps use CustomType.AWSDATETIME, so these four are read and written through
     * the custom-type calls rather than as plain strings.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("serialNumber", "serialNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("friendlyName", "friendlyName", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("modelNumber", "modelNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("parts", "parts", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("productId", "productId", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("deviceTypeId", "deviceTypeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Typed Object because Mapper stores whatever readCustomType returns without a cast, while id
     * and deviceTypeId are cast to String.
     */
    final Object createdAt;

    final Object updatedAt;

    final String serialNumber;

    final String friendlyName;

    final String modelNumber;

    /**
     * May be null because the field is optional; when non-null, the marshaller treats every
     * element as a Part.
     */
    final List<Part> parts;

    final String productId;

    final String deviceTypeId;

    /**
     * The three cache fields are transient, so serialization skips them, and volatile, so a value
     * cached by one thread is visible to the others; because all data fields are final, a cached
     * value never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The optional fields serialNumber, modelNumber, parts, productId and deviceTypeId are stored
     * as given, null included; each required argument goes through checkNotNull, which throws with
     * the given message when it is null.
     */
    public GraphQlGrill(String __typename, String id, Object createdAt, Object updatedAt, String serialNumber, String friendlyName, String modelNumber, List<Part> parts, String productId, String deviceTypeId) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
        this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
        this.serialNumber = serialNumber;
        this.friendlyName = Utils.checkNotNull(friendlyName, "friendlyName == null");
        this.modelNumber = modelNumber;
        this.parts = parts;
        this.productId = productId;
        this.deviceTypeId = deviceTypeId;
    }

    public String __typename() {
        return this.__typename;
    }

    public String id() {
        return this.id;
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

    public String modelNumber() {
        return this.modelNumber;
    }

    public List<Part> parts() {
        return this.parts;
    }

    public String productId() {
        return this.productId;
    }

    public String deviceTypeId() {
        return this.deviceTypeId;
    }

    /**
     * Each call returns a new marshaller bound to this instance. The casts to CustomTypeField hold
     * because indexes 1, 2, 3 and 9 of $responseFields were built with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], GraphQlGrill.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GraphQlGrill.this.id);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], GraphQlGrill.this.createdAt);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], GraphQlGrill.this.updatedAt);
                writer.writeString($responseFields[4], GraphQlGrill.this.serialNumber);
                writer.writeString($responseFields[5], GraphQlGrill.this.friendlyName);
                writer.writeString($responseFields[6], GraphQlGrill.this.modelNumber);
                // The raw list is cast to List<Part>, so every element must be a Part; each one is
                // written as a nested object by its own marshaller.
                writer.writeList($responseFields[7], GraphQlGrill.this.parts, new ResponseWriter.ListWriter() {
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (GraphQlGrill.Part $item : (List<GraphQlGrill.Part>) list)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
                writer.writeString($responseFields[8], GraphQlGrill.this.productId);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], GraphQlGrill.this.deviceTypeId);
            }
        };
    }

    /**
     * Built on the first call and reused afterwards; two threads racing here may both build it,
     * but they produce identical strings.
     */
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "GraphQlGrill{" +
                    "__typename=" + this.__typename + ", " +
                    "id=" + this.id + ", " +
                    "createdAt=" + this.createdAt + ", " +
                    "updatedAt=" + this.updatedAt + ", " +
                    "serialNumber=" + this.serialNumber + ", " +
                    "friendlyName=" + this.friendlyName + ", " +
                    "modelNumber=" + this.modelNumber + ", " +
                    "parts=" + this.parts + ", " +
                    "productId=" + this.productId + ", " +
                    "deviceTypeId=" + this.deviceTypeId + "}";
        }
        return this.$toString;
    }

    /**
     * Required fields call equals directly, because the constructor guarantees they are non-null,
     * and nullable fields treat two nulls as equal. The parts lists are compared with List.equals,
     * which falls to Part.equals element by element.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof GraphQlGrill) {
            GraphQlGrill that = (GraphQlGrill) o;
            return (this.__typename.equals(that.__typename) && this.id
                    .equals(that.id) && this.createdAt
                    .equals(that.createdAt) && this.updatedAt
                    .equals(that.updatedAt) && ((this.serialNumber == null) ? (that.serialNumber == null) : this.serialNumber
                    .equals(that.serialNumber)) && this.friendlyName
                    .equals(that.friendlyName) && ((this.modelNumber == null) ? (that.modelNumber == null) : this.modelNumber
                    .equals(that.modelNumber)) && ((this.parts == null) ? (that.parts == null) : this.parts
                    .equals(that.parts)) && ((this.productId == null) ? (that.productId == null) : this.productId
                    .equals(that.productId)) && ((this.deviceTypeId == null) ? (that.deviceTypeId == null) : this.deviceTypeId
                    .equals(that.deviceTypeId)));
        }
        return false;
    }

    /**
     * For each field in table order, h is multiplied by 1000003 and then XORed with that field's
     * hash, using 0 for null; int overflow simply wraps. A separate memoized flag is used so that
     * a computed hash of 0 still counts as cached. $hashCode is written before the volatile flag,
     * so any thread that sees the flag as true also sees the hash.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.createdAt.hashCode();
            h *= 1000003;
            h ^= this.updatedAt.hashCode();
            h *= 1000003;
            h ^= ((this.serialNumber == null) ? 0 : this.serialNumber.hashCode());
            h *= 1000003;
            h ^= this.friendlyName.hashCode();
            h *= 1000003;
            h ^= ((this.modelNumber == null) ? 0 : this.modelNumber.hashCode());
            h *= 1000003;
            h ^= ((this.parts == null) ? 0 : this.parts.hashCode());
            h *= 1000003;
            h ^= ((this.productId == null) ? 0 : this.productId.hashCode());
            h *= 1000003;
            h ^= ((this.deviceTypeId == null) ? 0 : this.deviceTypeId.hashCode());
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GraphQlGrill> {
        /**
         * Created once per Mapper and reused for every element of every parts list this mapper
         * reads.
         */
        final GraphQlGrill.Part.Mapper partFieldMapper = new GraphQlGrill.Part.Mapper();

        /**
         * Reads fields in $responseFields order. The String casts on id and deviceTypeId require
         * the ID custom-type adapter to yield a String, and nulls in required fields surface as an
         * exception from the constructor.
         */
        public GraphQlGrill map(ResponseReader reader) {
            String __typename = reader.readString($responseFields[0]);
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
            Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
            String serialNumber = reader.readString($responseFields[4]);
            String friendlyName = reader.readString($responseFields[5]);
            String modelNumber = reader.readString($responseFields[6]);
            // The ListReader is called once per list element; each element is read as a nested
            // object and handed to the shared partFieldMapper.
            List<GraphQlGrill.Part> parts = reader.readList($responseFields[7], new ResponseReader.ListReader<GraphQlGrill.Part>() {
                public GraphQlGrill.Part read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.<GraphQlGrill.Part>readObject(new ResponseReader.ObjectReader<GraphQlGrill.Part>() {
                        public GraphQlGrill.Part read(ResponseReader reader) {
                            return GraphQlGrill.Mapper.this.partFieldMapper.map(reader);
                        }
                    });
                }
            });
            String productId = reader.readString($responseFields[8]);
            String deviceTypeId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
            return new GraphQlGrill(__typename, id, createdAt, updatedAt, serialNumber, friendlyName, modelNumber, parts, productId, deviceTypeId);
        }
    }

    /**
     * Immutable value for one entry of the grill's parts list, with both of its fields required;
     * it repeats the outer class's pattern of mapper, marshaller and cached toString and hashCode.
     */
    public static class Part {
        /**
         * Inside Part this array hides the outer ten-entry $responseFields, so the unqualified
         * references in Part's marshaller and Mapper resolve to these two entries.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Part(String __typename, String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], GraphQlGrill.Part.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GraphQlGrill.Part.this.id);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Part{" +
                        "__typename=" + this.__typename + ", " +
                        "id=" + this.id + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof GraphQlGrill.Part) {
                GraphQlGrill.Part that = (GraphQlGrill.Part) o;
                // Both fields are non-null by construction, so equals is called on them directly.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR scheme as the outer class over two fields: h = ((1 * 1000003) ^
         * typenameHash) * 1000003 ^ idHash, computed in wrapping int arithmetic and cached behind
         * the flag.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads __typename and then id, casting id to String; a null in either field makes the
         * Part constructor throw.
         */
        public static final class Mapper implements ResponseFieldMapper<GraphQlGrill.Part> {
            public GraphQlGrill.Part map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new GraphQlGrill.Part(__typename, id);
            }
        }
    }
}
