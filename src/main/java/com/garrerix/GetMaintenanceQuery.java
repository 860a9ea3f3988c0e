/*
 * Defines an Apollo GraphQL query that fetches one maintenance record by ID, and the immutable
 * model its response is mapped into. A caller creates the query with a non-null id, either through
 * the constructor or through the Builder, and that id becomes the only variable. The
 * composeRequestBody overloads hand this operation to the library's composer, and every parse
 * overload ends in SimpleOperationResponseParser, which uses Data.Mapper. Each Mapper reads the
 * fields listed in its class's $responseFields and passes nested objects to child mappers, going
 * from Data to GetMaintenance, then to three lists of entries, then to the flag objects under each
 * entry. The marshallers write the same fields back through a ResponseWriter, and each model
 * object computes its toString and hashCode once and caches them.
 */
package com.garrerix;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetMaintenanceQuery implements Query<GetMaintenanceQuery.Data, GetMaintenanceQuery.Data, GetMaintenanceQuery.Variables> {
   /**
    * Fixed identifier returned by operationId(). It is a literal and is not computed from
    * QUERY_DOCUMENT in this class, so editing the query text leaves it unchanged.
    */
   public static final String OPERATION_ID = "2c9e673ae2806f377d49d1553aaba264ac91ba81c4471dfbcaca8a46f3767dd6";

   /**
    * Minified once at class load, so queryDocument() always returns the compact text. Every nested
    * selection asks for __typename first, matching index 0 of each $responseFields array below. A
    * field added here also needs a ResponseField entry, a constructor argument and a read in the
    * matching Mapper; otherwise it is never mapped.
    */
   public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
     "query getMaintenance($id: ID!) {\n" +
     "  getMaintenance(id: $id) {\n" +
     "    __typename\n" +
     "    id\n" +
     "    createdAt\n" +
     "    updatedAt\n" +
     "    toDo {\n" +
     "      __typename\n" +
     "      maintenanceItemType {\n" +
     "        __typename\n" +
     "        cleanAuger\n" +
     "        cleanFirepot\n" +
     "        cleanSmokeStack\n" +
     "      }\n" +
     "    }\n" +
     "    comingUpNext {\n" +
     "      __typename\n" +
     "      maintenanceItemType {\n" +
     "        __typename\n" +
     "        cleanAuger\n" +
     "        cleanFirepot\n" +
     "        cleanSmokeStack\n" +
     "      }\n" +
     "    }\n" +
     "    complete {\n" +
     "      __typename\n" +
     "      maintenanceItemType {\n" +
     "        __typename\n" +
     "        cleanAuger\n" +
     "        cleanFirepot\n" +
     "        cleanSmokeStack\n" +
     "      }\n" +
     "    }\n" +
     "  }\n" +
     "}"
   );

   /**
    * Returns the operation name declared in QUERY_DOCUMENT, exposed through name().
    */
   public static final OperationName OPERATION_NAME = new OperationName() {
     @Override
     public String name() {
       return "getMaintenance";
     }
   };

   /**
    * The only per-instance state of the query. It is assigned once in the constructor, so a query
    * object keeps the same id for its whole life.
    */
   private final GetMaintenanceQuery.Variables variables;

   /**
    * Rejects a null id before Variables is built. Variables does no check of its own, so this is
    * where the non-null guarantee for the variable comes from.
    */
   public GetMaintenanceQuery(String id) {
     Utils.checkNotNull(id, "id == null");
     variables = new GetMaintenanceQuery.Variables(id);
   }

   @Override
   public String operationId() {
     return OPERATION_ID;
   }

   @Override
   public String queryDocument() {
     return QUERY_DOCUMENT;
   }

   @Override
   public GetMaintenanceQuery.Variables variables() {
     return variables;
   }

   @Override
   public ResponseFieldMapper<GetMaintenanceQuery.Data> responseFieldMapper() {
     // Returns a new Data.Mapper on each call. Each one builds its own tree of child mappers, so
     // separate parses share no mapper instances.
     return new GetMaintenanceQuery.Data.Mapper();
   }

   @Override
   public GetMaintenanceQuery.Data wrapData(GetMaintenanceQuery.Data data) {
     // Data is both the raw and the wrapped data type here, so the parsed object passes through
     // unchanged.
     return data;
   }

   public static Builder builder() {
     // Alternative to the constructor. build() applies the same null check on id.
     return new Builder();
   }

   @Override
   public OperationName name() {
     return OPERATION_NAME;
   }

   @Override
   public Response<GetMaintenanceQuery.Data> parse(BufferedSource source,
       ScalarTypeAdapters scalarTypeAdapters) throws IOException {
     // All four parse overloads end here. The library parser reads the JSON from source and maps
     // it through responseFieldMapper(), using the given adapters for the custom scalars ID and
     // AWSDATETIME.
     return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
   }

   @Override
   public Response<GetMaintenanceQuery.Data> parse(
       ByteString byteString,
       ScalarTypeAdapters scalarTypeAdapters) throws IOException {
     // An okio Buffer is itself a BufferedSource, so bytes already in memory take the same path as
     // a stream.
     return parse(new Buffer().write(byteString), scalarTypeAdapters);
   }

   @Override
   public Response<GetMaintenanceQuery.Data> parse(BufferedSource source) throws IOException {
     // Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars are decoded only with the
     // library's default adapters.
     return parse(source, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public Response<GetMaintenanceQuery.Data> parse(ByteString byteString) throws IOException {
     return parse(byteString, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
     // The positional flags false and true correspond to autoPersistQueries and withQueryDocument
     // in the three-argument overload below. The request body therefore includes the full query
     // document and no persisted-query option.
     return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
   }

   @Override
   public ByteString composeRequestBody() {
     // Same as the overload above, but with the default scalar adapters.
     return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
       ScalarTypeAdapters scalarTypeAdapters) {
     // Passes both flags through unchanged, so the caller decides whether the persisted-query
     // option and the document text go into the body.
     return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }

   /**
    * Mutable holder for the one variable, with no synchronization. Its constructor is
    * package-private, so code outside this package gets a Builder only through builder().
    */
   public static final class Builder {
     private String id;

     Builder() {
     }

     /**
      * May be called repeatedly, and the last value wins. A null id is accepted here and rejected
      * only in build().
      */
     public Builder id(String id) {
       this.id = id;
       return this;
     }

     public GetMaintenanceQuery build() {
       // Fails fast with "id == null" when id was never set. The constructor then repeats the same
       // check.
       Utils.checkNotNull(id, "id == null");
       return new GetMaintenanceQuery(id);
     }
   }

   /**
    * Holds the query's variables in two forms, the typed id field and a name-to-value map. Both
    * are filled in the constructor and never changed afterwards.
    */
   public static final class Variables extends Operation.Variables {
     /**
      * A LinkedHashMap keeps entries in insertion order, so valueMap() lists variables in the
      * order they were put. transient leaves it out of default Java serialization.
      */
     private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

     private final String id;

     /**
      * No null check here. Its caller, the GetMaintenanceQuery constructor, rejects a null id
      * first.
      */
     Variables(String id) {
       this.id = id;
       // The key "id" matches the $id variable declared in QUERY_DOCUMENT, which is how the value
       // is bound to getMaintenance(id: $id).
       this.valueMap.put("id", id);
     }

     public String id() {
       return id;
     }

     @Override
     public Map<String, Object> valueMap() {
       // Returns a read-only view: callers cannot add or remove entries, and the backing map is
       // never written after construction.
       return Collections.unmodifiableMap(valueMap);
     }

     @Override
     public InputFieldMarshaller marshaller() {
       // Returns a new marshaller on each call. It writes id under the name "id", tagged as
       // CustomType.ID, so the scalar adapters decide how the value is encoded.
       return new InputFieldMarshaller() {
         @Override
         public void marshal(InputFieldWriter writer) throws IOException {
           writer.writeCustom("id", CustomType.ID, id);
         }
       };
     }
   }

   /**
    * Root of the response. It holds the value of the top-level getMaintenance field, which may be
    * null because that ResponseField is marked optional.
    */
   public static class Data implements Operation.Data {
     /**
      * The single top-level field. Its response name and field name are both getMaintenance. The
      * argument map binds the argument id to the variable named id (kind "Variable"), and the true
      * flag marks the field nullable. The marshaller and Mapper both use index 0, so this entry
      * must stay first.
      */
     static final ResponseField[] $responseFields = {
       ResponseField.forObject("getMaintenance", "getMaintenance", new UnmodifiableMapBuilder<String, Object>(1)
         .put("id", new UnmodifiableMapBuilder<String, Object>(2)
           .put("kind", "Variable")
           .put("variableName", "id")
         .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
     };

     final GetMaintenanceQuery.GetMaintenance getMaintenance;

     /**
      * Cached toString() text. Because it is volatile, a string built on one thread is seen whole
      * by other threads. If two threads race, both build equal strings.
      */
     private transient volatile String $toString;

     /**
      * Stored hash. It is valid only once $hashCodeMemoized reads true.
      */
     private transient volatile int $hashCode;

     /**
      * Written after $hashCode. Because both fields are volatile, a thread that sees true here
      * also sees the stored hash.
      */
     private transient volatile boolean $hashCodeMemoized;

     public Data(GetMaintenanceQuery.GetMaintenance getMaintenance) {
       this.getMaintenance = getMaintenance;
     }

     public GetMaintenanceQuery.GetMaintenance getMaintenance() {
       return this.getMaintenance;
     }

     @Override
     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           // Writes null when there is no record; otherwise it hands the nested fields to
           // GetMaintenance's own marshaller.
           writer.writeObject($responseFields[0], getMaintenance != null ? getMaintenance.marshaller() : null);
         }
       };
     }

     @Override
     public String toString() {
       // Built on the first call only; later calls return the cached text.
       if ($toString == null) {
         $toString = "Data{"
           + "getMaintenance=" + getMaintenance
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       // Uses instanceof rather than a class comparison, and Data is not final, so an instance of
       // a subclass can compare equal to a Data.
       if (o instanceof GetMaintenanceQuery.Data) {
         GetMaintenanceQuery.Data that = (GetMaintenanceQuery.Data) o;
         // Null-safe comparison: two Data objects that both have no record are equal.
         return ((this.getMaintenance == null) ? (that.getMaintenance == null) : this.getMaintenance.equals(that.getMaintenance));
       }
       return false;
     }

     @Override
     public int hashCode() {
       // Computed lazily. A race may compute it twice, but both threads get the same number
       // because getMaintenance is final.
       if (!$hashCodeMemoized) {
         // Starts from 1 and multiplies by 1000003 before xor-ing in the field hash. For example,
         // with getMaintenance null: h = 1 * 1000003 = 1000003, and xor 0 leaves 1000003.
         int h = 1;
         h *= 1000003;
         h ^= (getMaintenance == null) ? 0 : getMaintenance.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.Data> {
       /**
        * Created once per Data.Mapper and used for the single record this mapper reads.
        */
       final GetMaintenanceQuery.GetMaintenance.Mapper getMaintenanceFieldMapper = new GetMaintenanceQuery.GetMaintenance.Mapper();

       @Override
       public GetMaintenanceQuery.Data map(ResponseReader reader) {
         // The anonymous ObjectReader passes the nested reader on to the GetMaintenance mapper.
         // Whatever readObject returns goes into Data, whose constructor has no null check.
         final GetMaintenanceQuery.GetMaintenance getMaintenance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetMaintenanceQuery.GetMaintenance>() {
           @Override
           public GetMaintenanceQuery.GetMaintenance read(ResponseReader reader) {
             return getMaintenanceFieldMapper.map(reader);
           }
         });
         return new GetMaintenanceQuery.Data(getMaintenance);
       }
     }
   }

   /**
    * The maintenance record returned by the query. It holds four required values and three
    * optional lists, and each list element wraps one set of cleaning flags.
    */
   public static class GetMaintenance {
     /**
      * Order matters. marshal and map use fixed indexes into this array, and they cast indexes 1
      * to 3 to ResponseField.CustomTypeField, which works only because those entries were built
      * with forCustomType. The false and true flags mark the first four fields as required and the
      * three lists as nullable.
      */
     static final ResponseField[] $responseFields = {
       ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forList("toDo", "toDo", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forList("comingUpNext", "comingUpNext", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forList("complete", "complete", null, true, Collections.<ResponseField.Condition>emptyList())
     };

     final String __typename;

     final String id;

     /**
      * Declared as Object because it comes from the AWSDATETIME custom scalar. Its runtime type is
      * whatever the scalar adapter produced while parsing.
      */
     final Object createdAt;

     final Object updatedAt;

     /**
      * May be null, since the field is optional and the constructor does not check it.
      */
     final List<GetMaintenanceQuery.ToDo> toDo;

     final List<GetMaintenanceQuery.ComingUpNext> comingUpNext;

     final List<GetMaintenanceQuery.Complete> complete;

     private transient volatile String $toString;

     private transient volatile int $hashCode;

     private transient volatile boolean $hashCodeMemoized;

     /**
      * The four required values are null-checked and throw an exception naming the field, matching
      * the false flags in $responseFields. The lists are stored as given, not copied, so later
      * changes to them show through this object, while the cached toString and hash keep their
      * first values.
      */
     public GetMaintenance(String __typename, String id, Object createdAt, Object updatedAt,
         List<GetMaintenanceQuery.ToDo> toDo, List<GetMaintenanceQuery.ComingUpNext> comingUpNext,
         List<GetMaintenanceQuery.Complete> complete) {
       this.__typename = Utils.checkNotNull(__typename, "__typename == null");
       this.id = Utils.checkNotNull(id, "id == null");
       this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
       this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
       this.toDo = toDo;
       this.comingUpNext = comingUpNext;
       this.complete = complete;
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

     public List<GetMaintenanceQuery.ToDo> toDo() {
       return this.toDo;
     }

     public List<GetMaintenanceQuery.ComingUpNext> comingUpNext() {
       return this.comingUpNext;
     }

     public List<GetMaintenanceQuery.Complete> complete() {
       return this.complete;
     }

     /**
      * Each call returns a new marshaller that reads the field values when marshal runs. It writes
      * the fields in $responseFields order, the same order map reads them.
      */
     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           writer.writeString($responseFields[0], __typename);
           writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
           writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], createdAt);
           writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], updatedAt);
           writer.writeList($responseFields[4], toDo, new ResponseWriter.ListWriter() {
             @Override
             public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
               for (GetMaintenanceQuery.ToDo $item : (List<GetMaintenanceQuery.ToDo>) items) {
                 listItemWriter.writeObject($item.marshaller());
               }
             }
           });
           writer.writeList($responseFields[5], comingUpNext, new ResponseWriter.ListWriter() {
             @Override
             public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
               for (GetMaintenanceQuery.ComingUpNext $item : (List<GetMaintenanceQuery.ComingUpNext>) items) {
                 listItemWriter.writeObject($item.marshaller());
               }
             }
           });
           // Same pattern for Complete elements at index 6.
           writer.writeList($responseFields[6], complete, new ResponseWriter.ListWriter() {
             @Override
             public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
               for (GetMaintenanceQuery.Complete $item : (List<GetMaintenanceQuery.Complete>) items) {
                 listItemWriter.writeObject($item.marshaller());
               }
             }
           });
         }
       };
     }

     @Override
     public String toString() {
       // The first call also calls toString on each list element, and each element caches its own
       // text in turn.
       if ($toString == null) {
         $toString = "GetMaintenance{"
           + "__typename=" + __typename + ", "
           + "id=" + id + ", "
           + "createdAt=" + createdAt + ", "
           + "updatedAt=" + updatedAt + ", "
           + "toDo=" + toDo + ", "
           + "comingUpNext=" + comingUpNext + ", "
           + "complete=" + complete
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       if (o instanceof GetMaintenanceQuery.GetMaintenance) {
         GetMaintenanceQuery.GetMaintenance that = (GetMaintenanceQuery.GetMaintenance) o;
         // The four required fields are compared directly, because the constructor guarantees they
         // are non-null; only the lists need null checks. createdAt and updatedAt compare with
         // their own equals, so the result depends on the value type the adapter produced.
         return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && this.createdAt.equals(that.createdAt)
          && this.updatedAt.equals(that.updatedAt)
          && ((this.toDo == null) ? (that.toDo == null) : this.toDo.equals(that.toDo))
          && ((this.comingUpNext == null) ? (that.comingUpNext == null) : this.comingUpNext.equals(that.comingUpNext))
          && ((this.complete == null) ? (that.complete == null) : this.complete.equals(that.complete));
       }
       return false;
     }

     @Override
     public int hashCode() {
       // Each of the seven fields is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null
       // list. Starting from h = 1, the first step gives 1000003 ^ __typename.hashCode(). int
       // multiplication wraps silently on overflow, which just mixes the bits further.
       if (!$hashCodeMemoized) {
         int h = 1;
         h *= 1000003;
         h ^= __typename.hashCode();
         h *= 1000003;
         h ^= id.hashCode();
         h *= 1000003;
         h ^= createdAt.hashCode();
         h *= 1000003;
         h ^= updatedAt.hashCode();
         h *= 1000003;
         h ^= (toDo == null) ? 0 : toDo.hashCode();
         h *= 1000003;
         h ^= (comingUpNext == null) ? 0 : comingUpNext.hashCode();
         h *= 1000003;
         h ^= (complete == null) ? 0 : complete.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     /**
      * Holds one child mapper per list type. Each is reused for every element of its list within a
      * record.
      */
     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.GetMaintenance> {
       final GetMaintenanceQuery.ToDo.Mapper toDoFieldMapper = new GetMaintenanceQuery.ToDo.Mapper();

       final GetMaintenanceQuery.ComingUpNext.Mapper comingUpNextFieldMapper = new GetMaintenanceQuery.ComingUpNext.Mapper();

       final GetMaintenanceQuery.Complete.Mapper completeFieldMapper = new GetMaintenanceQuery.Complete.Mapper();

       @Override
       public GetMaintenanceQuery.GetMaintenance map(ResponseReader reader) {
         // Each read uses the same index as the matching constructor argument. readCustomType's
         // result type is inferred from the variable it is assigned to: String for id, Object for
         // the two timestamps.
         final String __typename = reader.readString($responseFields[0]);
         final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
         final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
         final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
         final List<GetMaintenanceQuery.ToDo> toDo = reader.readList($responseFields[4], new ResponseReader.ListReader<GetMaintenanceQuery.ToDo>() {
           @Override
           public GetMaintenanceQuery.ToDo read(ResponseReader.ListItemReader listItemReader) {
             return listItemReader.readObject(new ResponseReader.ObjectReader<GetMaintenanceQuery.ToDo>() {
               @Override
               public GetMaintenanceQuery.ToDo read(ResponseReader reader) {
                 return toDoFieldMapper.map(reader);
               }
             });
           }
         });
         // Same element-by-element read for comingUpNext, using the ComingUpNext mapper.
         final List<GetMaintenanceQuery.ComingUpNext> comingUpNext = reader.readList($responseFields[5], new ResponseReader.ListReader<GetMaintenanceQuery.ComingUpNext>() {
           @Override
           public GetMaintenanceQuery.ComingUpNext read(ResponseReader.ListItemReader listItemReader) {
             return listItemReader.readObject(new ResponseReader.ObjectReader<GetMaintenanceQuery.ComingUpNext>() {
               @Override
               public GetMaintenanceQuery.ComingUpNext read(ResponseReader reader) {
                 return comingUpNextFieldMapper.map(reader);
               }
             });
           }
         });
         // Same element-by-element read for complete, using the Complete mapper.
         final List<GetMaintenanceQuery.Complete> complete = reader.readList($responseFields[6], new ResponseReader.ListReader<GetMaintenanceQuery.Complete>() {
           @Override
           public GetMaintenanceQuery.Complete read(ResponseReader.ListItemReader listItemReader) {
             return listItemReader.readObject(new ResponseReader.ObjectReader<GetMaintenanceQuery.Complete>() {
               @Override
               public GetMaintenanceQuery.Complete read(ResponseReader reader) {
                 return completeFieldMapper.map(reader);
               }
             });
           }
         });
         // If __typename, id, createdAt or updatedAt came back null, this constructor throws, so
         // mapping the record fails instead of returning a partial object.
         return new GetMaintenanceQuery.GetMaintenance(__typename, id, createdAt, updatedAt, toDo, comingUpNext, complete);
       }
     }
   }

   public static class ToDo {
     /**
      * Index 0 is the required __typename string and index 1 the nullable nested object. marshal
      * and map rely on these positions.
      */
     static final ResponseField[] $responseFields = {
       ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forObject("maintenanceItemType", "maintenanceItemType", null, true, Collections.<ResponseField.Condition>emptyList())
     };

     final String __typename;

     final GetMaintenanceQuery.MaintenanceItemType maintenanceItemType;

     private transient volatile String $toString;

     private transient volatile int $hashCode;

     private transient volatile boolean $hashCodeMemoized;

     /**
      * Only __typename is required. A null maintenanceItemType is kept, and the marshaller later
      * writes it as null.
      */
     public ToDo(String __typename, GetMaintenanceQuery.MaintenanceItemType maintenanceItemType) {
       this.__typename = Utils.checkNotNull(__typename, "__typename == null");
       this.maintenanceItemType = maintenanceItemType;
     }

     public String __typename() {
       return this.__typename;
     }

     public GetMaintenanceQuery.MaintenanceItemType maintenanceItemType() {
       return this.maintenanceItemType;
     }

     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           writer.writeString($responseFields[0], __typename);
           // A null nested object is written as null rather than calling its marshaller.
           writer.writeObject($responseFields[1], maintenanceItemType != null ? maintenanceItemType.marshaller() : null);
         }
       };
     }

     @Override
     public String toString() {
       if ($toString == null) {
         $toString = "ToDo{"
           + "__typename=" + __typename + ", "
           + "maintenanceItemType=" + maintenanceItemType
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       if (o instanceof GetMaintenanceQuery.ToDo) {
         GetMaintenanceQuery.ToDo that = (GetMaintenanceQuery.ToDo) o;
         // __typename is non-null by construction, so it is compared directly; the nested object
         // is compared null-safely.
         return this.__typename.equals(that.__typename)
          && ((this.maintenanceItemType == null) ? (that.maintenanceItemType == null) : this.maintenanceItemType.equals(that.maintenanceItemType));
       }
       return false;
     }

     @Override
     public int hashCode() {
       // h = (1 * 1000003) ^ __typename.hashCode(), then h = (h * 1000003) ^ nestedHash, with 0
       // when maintenanceItemType is null.
       if (!$hashCodeMemoized) {
         int h = 1;
         h *= 1000003;
         h ^= __typename.hashCode();
         h *= 1000003;
         h ^= (maintenanceItemType == null) ? 0 : maintenanceItemType.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.ToDo> {
       final GetMaintenanceQuery.MaintenanceItemType.Mapper maintenanceItemTypeFieldMapper = new GetMaintenanceQuery.MaintenanceItemType.Mapper();

       @Override
       public GetMaintenanceQuery.ToDo map(ResponseReader reader) {
         final String __typename = reader.readString($responseFields[0]);
         final GetMaintenanceQuery.MaintenanceItemType maintenanceItemType = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetMaintenanceQuery.MaintenanceItemType>() {
           @Override
           public GetMaintenanceQuery.MaintenanceItemType read(ResponseReader reader) {
             return maintenanceItemTypeFieldMapper.map(reader);
           }
         });
         // Throws if __typename was missing from the response.
         return new GetMaintenanceQuery.ToDo(__typename, maintenanceItemType);
       }
     }
   }

   public static class MaintenanceItemType {
     /**
      * Three optional booleans after the required __typename, in the order marshal and map use
      * them.
      */
     static final ResponseField[] $responseFields = {
       ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanAuger", "cleanAuger", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanFirepot", "cleanFirepot", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanSmokeStack", "cleanSmokeStack", null, true, Collections.<ResponseField.Condition>emptyList())
     };

     final String __typename;

     final Boolean cleanAuger;

     final Boolean cleanFirepot;

     final Boolean cleanSmokeStack;

     private transient volatile String $toString;

     private transient volatile int $hashCode;

     private transient volatile boolean $hashCodeMemoized;

     /**
      * Only __typename is checked. The Boolean flags are kept as given, including null.
      */
     public MaintenanceItemType(String __typename, Boolean cleanAuger, Boolean cleanFirepot,
         Boolean cleanSmokeStack) {
       this.__typename = Utils.checkNotNull(__typename, "__typename == null");
       this.cleanAuger = cleanAuger;
       this.cleanFirepot = cleanFirepot;
       this.cleanSmokeStack = cleanSmokeStack;
     }

     public String __typename() {
       return this.__typename;
     }

     public Boolean cleanAuger() {
       return this.cleanAuger;
     }

     public Boolean cleanFirepot() {
       return this.cleanFirepot;
     }

     public Boolean cleanSmokeStack() {
       return this.cleanSmokeStack;
     }

     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           // Each flag is passed to writeBoolean as a boxed Boolean, null included.
           writer.writeString($responseFields[0], __typename);
           writer.writeBoolean($responseFields[1], cleanAuger);
           writer.writeBoolean($responseFields[2], cleanFirepot);
           writer.writeBoolean($responseFields[3], cleanSmokeStack);
         }
       };
     }

     @Override
     public String toString() {
       if ($toString == null) {
         $toString = "MaintenanceItemType{"
           + "__typename=" + __typename + ", "
           + "cleanAuger=" + cleanAuger + ", "
           + "cleanFirepot=" + cleanFirepot + ", "
           + "cleanSmokeStack=" + cleanSmokeStack
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       if (o instanceof GetMaintenanceQuery.MaintenanceItemType) {
         GetMaintenanceQuery.MaintenanceItemType that = (GetMaintenanceQuery.MaintenanceItemType) o;
         // Flags compare null-safely: a null flag equals only another null flag, never TRUE or
         // FALSE.
         return this.__typename.equals(that.__typename)
          && ((this.cleanAuger == null) ? (that.cleanAuger == null) : this.cleanAuger.equals(that.cleanAuger))
          && ((this.cleanFirepot == null) ? (that.cleanFirepot == null) : this.cleanFirepot.equals(that.cleanFirepot))
          && ((this.cleanSmokeStack == null) ? (that.cleanSmokeStack == null) : this.cleanSmokeStack.equals(that.cleanSmokeStack));
       }
       return false;
     }

     @Override
     public int hashCode() {
       // Boolean.hashCode is 1231 for true and 1237 for false, and a null flag contributes 0, so
       // the three states change the hash differently. For example, after __typename, a true
       // cleanAuger gives h = (h * 1000003) ^ 1231.
       if (!$hashCodeMemoized) {
         int h = 1;
         h *= 1000003;
         h ^= __typename.hashCode();
         h *= 1000003;
         h ^= (cleanAuger == null) ? 0 : cleanAuger.hashCode();
         h *= 1000003;
         h ^= (cleanFirepot == null) ? 0 : cleanFirepot.hashCode();
         h *= 1000003;
         h ^= (cleanSmokeStack == null) ? 0 : cleanSmokeStack.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     /**
      * Stateless mapper. It reads the four fields by index and builds the object.
      */
     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.MaintenanceItemType> {
       @Override
       public GetMaintenanceQuery.MaintenanceItemType map(ResponseReader reader) {
         final String __typename = reader.readString($responseFields[0]);
         // Kept boxed, so a null from the reader reaches the constructor unchanged.
         final Boolean cleanAuger = reader.readBoolean($responseFields[1]);
         final Boolean cleanFirepot = reader.readBoolean($responseFields[2]);
         final Boolean cleanSmokeStack = reader.readBoolean($responseFields[3]);
         return new GetMaintenanceQuery.MaintenanceItemType(__typename, cleanAuger, cleanFirepot, cleanSmokeStack);
       }
     }
   }

   public static class ComingUpNext {
     static final ResponseField[] $responseFields = {
       ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forObject("maintenanceItemType", "maintenanceItemType", null, true, Collections.<ResponseField.Condition>emptyList())
     };

     final String __typename;

     final GetMaintenanceQuery.MaintenanceItemType1 maintenanceItemType;

     private transient volatile String $toString;

     private transient volatile int $hashCode;

     private transient volatile boolean $hashCodeMemoized;

     public ComingUpNext(String __typename,
         GetMaintenanceQuery.MaintenanceItemType1 maintenanceItemType) {
       // Only __typename is required; the nested flags object may be null.
       this.__typename = Utils.checkNotNull(__typename, "__typename == null");
       this.maintenanceItemType = maintenanceItemType;
     }

     public String __typename() {
       return this.__typename;
     }

     public GetMaintenanceQuery.MaintenanceItemType1 maintenanceItemType() {
       return this.maintenanceItemType;
     }

     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           writer.writeString($responseFields[0], __typename);
           // Writes null for a missing nested object; otherwise it uses MaintenanceItemType1's
           // marshaller.
           writer.writeObject($responseFields[1], maintenanceItemType != null ? maintenanceItemType.marshaller() : null);
         }
       };
     }

     @Override
     public String toString() {
       if ($toString == null) {
         $toString = "ComingUpNext{"
           + "__typename=" + __typename + ", "
           + "maintenanceItemType=" + maintenanceItemType
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       if (o instanceof GetMaintenanceQuery.ComingUpNext) {
         GetMaintenanceQuery.ComingUpNext that = (GetMaintenanceQuery.ComingUpNext) o;
         return this.__typename.equals(that.__typename)
          && ((this.maintenanceItemType == null) ? (that.maintenanceItemType == null) : this.maintenanceItemType.equals(that.maintenanceItemType));
       }
       return false;
     }

     @Override
     public int hashCode() {
       if (!$hashCodeMemoized) {
         int h = 1;
         h *= 1000003;
         h ^= __typename.hashCode();
         h *= 1000003;
         h ^= (maintenanceItemType == null) ? 0 : maintenanceItemType.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.ComingUpNext> {
       /**
        * Reused for the nested object of every comingUpNext element this mapper reads.
        */
       final GetMaintenanceQuery.MaintenanceItemType1.Mapper maintenanceItemType1FieldMapper = new GetMaintenanceQuery.MaintenanceItemType1.Mapper();

       @Override
       public GetMaintenanceQuery.ComingUpNext map(ResponseReader reader) {
         final String __typename = reader.readString($responseFields[0]);
         final GetMaintenanceQuery.MaintenanceItemType1 maintenanceItemType = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetMaintenanceQuery.MaintenanceItemType1>() {
           @Override
           public GetMaintenanceQuery.MaintenanceItemType1 read(ResponseReader reader) {
             return maintenanceItemType1FieldMapper.map(reader);
           }
         });
         // Throws if __typename was missing.
         return new GetMaintenanceQuery.ComingUpNext(__typename, maintenanceItemType);
       }
     }
   }

   /**
    * Flags object under each comingUpNext entry. Its fields, checks and hashing match
    * MaintenanceItemType, but it is a separate class.
    */
   public static class MaintenanceItemType1 {
     /**
      * Same field order as MaintenanceItemType: __typename, then the three nullable booleans.
      */
     static final ResponseField[] $responseFields = {
       ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanAuger", "cleanAuger", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanFirepot", "cleanFirepot", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanSmokeStack", "cleanSmokeStack", null, true, Collections.<ResponseField.Condition>emptyList())
     };

     final String __typename;

     final Boolean cleanAuger;

     final Boolean cleanFirepot;

     final Boolean cleanSmokeStack;

     private transient volatile String $toString;

     private transient volatile int $hashCode;

     private transient volatile boolean $hashCodeMemoized;

     public MaintenanceItemType1(String __typename, Boolean cleanAuger, Boolean cleanFirepot,
         Boolean cleanSmokeStack) {
       // Only __typename is null-checked; the flags keep null as given.
       this.__typename = Utils.checkNotNull(__typename, "__typename == null");
       this.cleanAuger = cleanAuger;
       this.cleanFirepot = cleanFirepot;
       this.cleanSmokeStack = cleanSmokeStack;
     }

     public String __typename() {
       return this.__typename;
     }

     public Boolean cleanAuger() {
       return this.cleanAuger;
     }

     public Boolean cleanFirepot() {
       return this.cleanFirepot;
     }

     public Boolean cleanSmokeStack() {
       return this.cleanSmokeStack;
     }

     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           // Writes the fields in array order, each Boolean passed boxed.
           writer.writeString($responseFields[0], __typename);
           writer.writeBoolean($responseFields[1], cleanAuger);
           writer.writeBoolean($responseFields[2], cleanFirepot);
           writer.writeBoolean($responseFields[3], cleanSmokeStack);
         }
       };
     }

     @Override
     public String toString() {
       if ($toString == null) {
         $toString = "MaintenanceItemType1{"
           + "__typename=" + __typename + ", "
           + "cleanAuger=" + cleanAuger + ", "
           + "cleanFirepot=" + cleanFirepot + ", "
           + "cleanSmokeStack=" + cleanSmokeStack
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       if (o instanceof GetMaintenanceQuery.MaintenanceItemType1) {
         GetMaintenanceQuery.MaintenanceItemType1 that = (GetMaintenanceQuery.MaintenanceItemType1) o;
         // Because instanceof names this class, a MaintenanceItemType1 never equals a
         // MaintenanceItemType or MaintenanceItemType2, even when all its flags match.
         return this.__typename.equals(that.__typename)
          && ((this.cleanAuger == null) ? (that.cleanAuger == null) : this.cleanAuger.equals(that.cleanAuger))
          && ((this.cleanFirepot == null) ? (that.cleanFirepot == null) : this.cleanFirepot.equals(that.cleanFirepot))
          && ((this.cleanSmokeStack == null) ? (that.cleanSmokeStack == null) : this.cleanSmokeStack.equals(that.cleanSmokeStack));
       }
       return false;
     }

     @Override
     public int hashCode() {
       // Same four-step fold as MaintenanceItemType, with 1231, 1237 or 0 contributed for true,
       // false or null.
       if (!$hashCodeMemoized) {
         int h = 1;
         h *= 1000003;
         h ^= __typename.hashCode();
         h *= 1000003;
         h ^= (cleanAuger == null) ? 0 : cleanAuger.hashCode();
         h *= 1000003;
         h ^= (cleanFirepot == null) ? 0 : cleanFirepot.hashCode();
         h *= 1000003;
         h ^= (cleanSmokeStack == null) ? 0 : cleanSmokeStack.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     /**
      * Stateless; reads the four fields by index.
      */
     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.MaintenanceItemType1> {
       @Override
       public GetMaintenanceQuery.MaintenanceItemType1 map(ResponseReader reader) {
         final String __typename = reader.readString($responseFields[0]);
         final Boolean cleanAuger = reader.readBoolean($responseFields[1]);
         final Boolean cleanFirepot = reader.readBoolean($responseFields[2]);
         final Boolean cleanSmokeStack = reader.readBoolean($responseFields[3]);
         // Throws if __typename was missing; null flags pass through.
         return new GetMaintenanceQuery.MaintenanceItemType1(__typename, cleanAuger, cleanFirepot, cleanSmokeStack);
       }
     }
   }

   public static class Complete {
     /**
      * Required __typename at index 0 and the optional nested object at index 1, matching the
      * reads and writes below.
      */
     static final ResponseField[] $responseFields = {
       ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forObject("maintenanceItemType", "maintenanceItemType", null, true, Collections.<ResponseField.Condition>emptyList())
     };

     final String __typename;

     final GetMaintenanceQuery.MaintenanceItemType2 maintenanceItemType;

     private transient volatile String $toString;

     private transient volatile int $hashCode;

     private transient volatile boolean $hashCodeMemoized;

     public Complete(String __typename,
         GetMaintenanceQuery.MaintenanceItemType2 maintenanceItemType) {
       // Only __typename is required; the nested flags object may be null.
       this.__typename = Utils.checkNotNull(__typename, "__typename == null");
       this.maintenanceItemType = maintenanceItemType;
     }

     public String __typename() {
       return this.__typename;
     }

     public GetMaintenanceQuery.MaintenanceItemType2 maintenanceItemType() {
       return this.maintenanceItemType;
     }

     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           writer.writeString($responseFields[0], __typename);
           // A null nested object is written as null; otherwise MaintenanceItemType2's marshaller
           // writes it.
           writer.writeObject($responseFields[1], maintenanceItemType != null ? maintenanceItemType.marshaller() : null);
         }
       };
     }

     @Override
     public String toString() {
       if ($toString == null) {
         $toString = "Complete{"
           + "__typename=" + __typename + ", "
           + "maintenanceItemType=" + maintenanceItemType
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       if (o instanceof GetMaintenanceQuery.Complete) {
         GetMaintenanceQuery.Complete that = (GetMaintenanceQuery.Complete) o;
         return this.__typename.equals(that.__typename)
          && ((this.maintenanceItemType == null) ? (that.maintenanceItemType == null) : this.maintenanceItemType.equals(that.maintenanceItemType));
       }
       return false;
     }

     @Override
     public int hashCode() {
       // Hash: __typename folded in first, then the nested object's hash, or 0 when it is null.
       if (!$hashCodeMemoized) {
         int h = 1;
         h *= 1000003;
         h ^= __typename.hashCode();
         h *= 1000003;
         h ^= (maintenanceItemType == null) ? 0 : maintenanceItemType.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.Complete> {
       /**
        * Reused for the nested object of every complete element this mapper reads.
        */
       final GetMaintenanceQuery.MaintenanceItemType2.Mapper maintenanceItemType2FieldMapper = new GetMaintenanceQuery.MaintenanceItemType2.Mapper();

       @Override
       public GetMaintenanceQuery.Complete map(ResponseReader reader) {
         final String __typename = reader.readString($responseFields[0]);
         final GetMaintenanceQuery.MaintenanceItemType2 maintenanceItemType = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetMaintenanceQuery.MaintenanceItemType2>() {
           @Override
           public GetMaintenanceQuery.MaintenanceItemType2 read(ResponseReader reader) {
             return maintenanceItemType2FieldMapper.map(reader);
           }
         });
         // Throws if __typename was missing.
         return new GetMaintenanceQuery.Complete(__typename, maintenanceItemType);
       }
     }
   }

   /**
    * Flags object under each complete entry. Same fields and rules as MaintenanceItemType, in a
    * class of its own.
    */
   public static class MaintenanceItemType2 {
     /**
      * __typename first, then the three optional booleans, in the order marshal and map use them.
      */
     static final ResponseField[] $responseFields = {
       ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanAuger", "cleanAuger", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanFirepot", "cleanFirepot", null, true, Collections.<ResponseField.Condition>emptyList()),
       ResponseField.forBoolean("cleanSmokeStack", "cleanSmokeStack", null, true, Collections.<ResponseField.Condition>emptyList())
     };

     final String __typename;

     final Boolean cleanAuger;

     final Boolean cleanFirepot;

     final Boolean cleanSmokeStack;

     private transient volatile String $toString;

     private transient volatile int $hashCode;

     private transient volatile boolean $hashCodeMemoized;

     public MaintenanceItemType2(String __typename, Boolean cleanAuger, Boolean cleanFirepot,
         Boolean cleanSmokeStack) {
       // Only __typename is null-checked; the flags are stored as given.
       this.__typename = Utils.checkNotNull(__typename, "__typename == null");
       this.cleanAuger = cleanAuger;
       this.cleanFirepot = cleanFirepot;
       this.cleanSmokeStack = cleanSmokeStack;
     }

     public String __typename() {
       return this.__typename;
     }

     public Boolean cleanAuger() {
       return this.cleanAuger;
     }

     public Boolean cleanFirepot() {
       return this.cleanFirepot;
     }

     public Boolean cleanSmokeStack() {
       return this.cleanSmokeStack;
     }

     public ResponseFieldMarshaller marshaller() {
       return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
           // Writes the four fields by index, each flag as a boxed Boolean.
           writer.writeString($responseFields[0], __typename);
           writer.writeBoolean($responseFields[1], cleanAuger);
           writer.writeBoolean($responseFields[2], cleanFirepot);
           writer.writeBoolean($responseFields[3], cleanSmokeStack);
         }
       };
     }

     @Override
     public String toString() {
       if ($toString == null) {
         $toString = "MaintenanceItemType2{"
           + "__typename=" + __typename + ", "
           + "cleanAuger=" + cleanAuger + ", "
           + "cleanFirepot=" + cleanFirepot + ", "
           + "cleanSmokeStack=" + cleanSmokeStack
           + "}";
       }
       return $toString;
     }

     @Override
     public boolean equals(Object o) {
       if (o == this) {
         return true;
       }
       if (o instanceof GetMaintenanceQuery.MaintenanceItemType2) {
         GetMaintenanceQuery.MaintenanceItemType2 that = (GetMaintenanceQuery.MaintenanceItemType2) o;
         // Equal only to another MaintenanceItemType2 whose __typename and three flags match, with
         // null matching only null.
         return this.__typename.equals(that.__typename)
          && ((this.cleanAuger == null) ? (that.cleanAuger == null) : this.cleanAuger.equals(that.cleanAuger))
          && ((this.cleanFirepot == null) ? (that.cleanFirepot == null) : this.cleanFirepot.equals(that.cleanFirepot))
          && ((this.cleanSmokeStack == null) ? (that.cleanSmokeStack == null) : this.cleanSmokeStack.equals(that.cleanSmokeStack));
       }
       return false;
     }

     @Override
     public int hashCode() {
       // Cached after the first call. The fold matches the other flag classes, with 0 for each
       // null flag.
       if (!$hashCodeMemoized) {
         int h = 1;
         h *= 1000003;
         h ^= __typename.hashCode();
         h *= 1000003;
         h ^= (cleanAuger == null) ? 0 : cleanAuger.hashCode();
         h *= 1000003;
         h ^= (cleanFirepot == null) ? 0 : cleanFirepot.hashCode();
         h *= 1000003;
         h ^= (cleanSmokeStack == null) ? 0 : cleanSmokeStack.hashCode();
         $hashCode = h;
         $hashCodeMemoized = true;
       }
       return $hashCode;
     }

     public static final class Mapper implements ResponseFieldMapper<GetMaintenanceQuery.MaintenanceItemType2> {
       /**
        * Stateless; reads the four fields by index and builds the object.
        */
       @Override
       public GetMaintenanceQuery.MaintenanceItemType2 map(ResponseReader reader) {
         final String __typename = reader.readString($responseFields[0]);
         final Boolean cleanAuger = reader.readBoolean($responseFields[1]);
         final Boolean cleanFirepot = reader.readBoolean($responseFields[2]);
         final Boolean cleanSmokeStack = reader.readBoolean($responseFields[3]);
         // Throws if __typename was missing; null flags are kept.
         return new GetMaintenanceQuery.MaintenanceItemType2(__typename, cleanAuger, cleanFirepot, cleanSmokeStack);
       }
     }
   }
 }
