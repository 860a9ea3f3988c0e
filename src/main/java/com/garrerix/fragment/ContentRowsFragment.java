/*
 * Holds a ContentRows response fragment: a required __typename plus an optional list of
 * components, each of which may carry a nested ProductFeaturesFragment. Mapper walks a
 * ResponseReader top-down, with ContentRowsFragment.Mapper handing each list item to
 * ComponentsList.Mapper and that one to Fragments.Mapper. marshaller() walks the same tree back
 * out to a ResponseWriter. Both directions index into the static $responseFields arrays by
 * position, so the order of those arrays must match the read and write order. Instances are
 * immutable after construction and lazily cache their toString text and hash code.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentRowsFragment implements GraphqlFragment {
  /**
   * Index 0 is the required __typename (optional flag false) and index 1 is the nullable
   * componentsList (optional flag true). marshaller() and Mapper both address these by position,
   * so reordering the array breaks reading and writing alike.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("componentsList", "componentsList", null, true, Collections.<ResponseField.Condition>emptyList())};
  /**
   * GraphQL text for this fragment; it spreads ProductFeaturesFragment inside componentsList, and
   * that spread is what Fragments.Mapper reads back for each list item.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ContentRowsFragment on ContentRows {\n  __typename\n  componentsList {\n    __typename\n    ...ProductFeaturesFragment\n  }\n}";
  final String __typename;
  
  /**
   * May be null, matching the optional list field; equals treats a null list and an empty list as
   * different values.
   */
  final List<ComponentsList> componentsList;
  
  private transient volatile String $toString;
  
  private transient volatile int $hashCode;
  
  /**
   * Written only after $hashCode, and both fields are volatile, so a thread that sees true also
   * sees the stored hash. Concurrent first calls may each compute the value, which does no harm
   * because they all compute the same number.
   */
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * __typename is checked and throws on null; componentsList is stored as given, null included.
   */
  public ContentRowsFragment(String __typename, List<ComponentsList> componentsList) {
    this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
    this.componentsList = componentsList;
  }
  
  public String __typename() {
    return this.__typename;
  }
  
  public List<ComponentsList> componentsList() {
    return this.componentsList;
  }
  
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ContentRowsFragment.$responseFields[0], ContentRowsFragment.this.__typename);
          // Each element is written as a nested object through that element's own marshaller, so
          // the ComponentsList and Fragments writers run once per list item.
          writer.writeList(ContentRowsFragment.$responseFields[1], ContentRowsFragment.this.componentsList, new ResponseWriter.ListWriter() {
                  public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                    for (ContentRowsFragment.ComponentsList $componentsListItem : (List<ContentRowsFragment.ComponentsList>)value)
                      listItemWriter.writeObject($componentsListItem.marshaller()); 
                  }
                });
        }
      };
  }
  
  public String toString() {
    // Built on the first call and cached; later calls return the same string without rebuilding
    // it.
    if (this.$toString == null)
      this.$toString = "ContentRowsFragment{__typename=" + this.__typename + ", " + "componentsList=" + this.componentsList + "}"; 
    return this.$toString;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof ContentRowsFragment) {
      ContentRowsFragment that = (ContentRowsFragment)o;
      // __typename needs no null check here because the constructor already rejects null.
      return (this.__typename.equals(that.__typename) && (
        (this.componentsList == null) ? ((that.componentsList == null)) : this.componentsList.equals(that.componentsList)));
    } 
    return false;
  }
  
  public int hashCode() {
    // Mixes fields by multiplying by 1000003 and XOR-ing each field's hash, with int overflow
    // wrapping as Java defines. Example: with a null list the result is ((1*1000003) ^ t)*1000003
    // ^ 0, where t is the __typename hash.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= ((this.componentsList == null) ? 0 : this.componentsList.hashCode());
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public static final class Mapper implements ResponseFieldMapper<ContentRowsFragment> {
    /**
     * Created once per Mapper and reused for every list item that map reads.
     */
    final ContentRowsFragment.ComponentsList.Mapper componentsListFieldMapper = new ContentRowsFragment.ComponentsList.Mapper();
    
    public ContentRowsFragment map(ResponseReader reader) {
      String __typename = reader.readString(ContentRowsFragment.$responseFields[0]);
      // readList calls this ListReader once per element; each element is read as an object and
      // handed to componentsListFieldMapper.
      List<ContentRowsFragment.ComponentsList> componentsList = reader.readList(ContentRowsFragment.$responseFields[1], new ResponseReader.ListReader<ContentRowsFragment.ComponentsList>() {
            public ContentRowsFragment.ComponentsList read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<ContentRowsFragment.ComponentsList>() {
                    public ContentRowsFragment.ComponentsList read(ResponseReader reader) {
                      return ContentRowsFragment.Mapper.this.componentsListFieldMapper.map(reader);
                    }
                  });
            }
          });
      // The constructor throws if the response carried no __typename.
      return new ContentRowsFragment(__typename, componentsList);
    }
  }
  
  public static class ComponentsList {
    /**
     * Only index 0 is read or written by this class.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final String __typename;
    
    /**
     * Required: the constructor rejects null, so equals and hashCode call it without a null check.
     */
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public ComponentsList(String __typename, Fragments fragments) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ContentRowsFragment.ComponentsList.$responseFields[0], ContentRowsFragment.ComponentsList.this.__typename);
            // Fragment fields go into the same writer right after __typename, so they land in this
            // item's object rather than in a nested one.
            ContentRowsFragment.ComponentsList.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "ComponentsList{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof ComponentsList) {
        ComponentsList that = (ComponentsList)o;
        return (this.__typename.equals(that.__typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<ComponentsList> {
      final ContentRowsFragment.ComponentsList.Fragments.Mapper fragmentsFieldMapper = new ContentRowsFragment.ComponentsList.Fragments.Mapper();
      
      public ContentRowsFragment.ComponentsList map(ResponseReader reader) {
        String __typename = reader.readString(ContentRowsFragment.ComponentsList.$responseFields[0]);
        // Fragments.Mapper reads from the same reader, so the fragment fields come from the
        // current list item.
        ContentRowsFragment.ComponentsList.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentRowsFragment.ComponentsList(__typename, fragments);
      }
    }
    
    public static class Fragments {
      /**
       * Null when the reader yields no ProductFeaturesFragment for this item.
       */
      final ProductFeaturesFragment productFeaturesFragment;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(ProductFeaturesFragment productFeaturesFragment) {
        this.productFeaturesFragment = productFeaturesFragment;
      }
      
      public ProductFeaturesFragment productFeaturesFragment() {
        return this.productFeaturesFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              // A null fragment is skipped, so nothing is written for it.
              if (ContentRowsFragment.ComponentsList.Fragments.this.productFeaturesFragment != null)
                writer.writeFragment(ContentRowsFragment.ComponentsList.Fragments.this.productFeaturesFragment.marshaller()); 
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{productFeaturesFragment=" + this.productFeaturesFragment + "}"; 
        return this.$toString;
      }
      
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return (
            (this.productFeaturesFragment == null) ? ((that.productFeaturesFragment == null)) : this.productFeaturesFragment.equals(that.productFeaturesFragment));
        } 
        return false;
      }
      
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Example: with no fragment, h = 1*1000003 ^ 0 = 1000003.
          h ^= ((this.productFeaturesFragment == null) ? 0 : this.productFeaturesFragment.hashCode());
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment field with a type condition of ProductFeatures; Apollo's reader maps
         * the fragment only when the item's __typename satisfies that condition, and otherwise
         * returns null.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "ProductFeatures" }) })) };
        
        final ProductFeaturesFragment.Mapper productFeaturesFragmentFieldMapper = new ProductFeaturesFragment.Mapper();
        
        public ContentRowsFragment.ComponentsList.Fragments map(ResponseReader reader) {
          ProductFeaturesFragment productFeaturesFragment = reader.<ProductFeaturesFragment>readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductFeaturesFragment>() {
                public ProductFeaturesFragment read(ResponseReader reader) {
                  return ContentRowsFragment.ComponentsList.Fragments.Mapper.this.productFeaturesFragmentFieldMapper.map(reader);
                }
              });
          return new ContentRowsFragment.ComponentsList.Fragments(productFeaturesFragment);
        }
      }
    }
  }
}
