/*
 * Turns the VersionSummary part of a GraphQL response into immutable objects and writes it back
 * out. Mapper.map reads the five top-level fields in $responseFields order and hands each nested
 * minimum-version object to that nested class's own Mapper. Each nested Mapper reads __typename
 * and then lets the wrapped fragment's Mapper read the rest of the same object. marshaller() walks
 * the same path in reverse: the top-level fields first, then each nested object's __typename
 * followed by its fragment's fields. The two nested classes have the same shape and differ only in
 * the fragment type they wrap.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

/**
 * The app version summary: the two store links and the minimum required and recommended mobile
 * versions. The two minimums are nested objects whose fragments hold MobileMinRequiredFragment and
 * MobileMinRecommendedFragment, which VersionSummaryMapper unwraps through BaseMapper.unwrapFragment.
 */
@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class VersionSummaryFragment implements GraphqlFragment {
  // The selection here must stay in step with $responseFields: adding a field to this text without
  // a matching entry, and matching reads and writes, leaves it unread. Each nested object selects
  // __typename plus a spread, which is why the nested classes read their fragment from the same
  // object rather than from a child field.
  public static final String FRAGMENT_DEFINITION = "fragment VersionSummaryFragment on VersionSummary {\n"
      + "  __typename\n"
      + "  appStoreUrl\n"
      + "  googlePlayUrl\n"
      + "  mobileMinRequired {\n"
      + "    __typename\n"
      + "    ...MobileMinRequiredFragment\n"
      + "  }\n"
      + "  mobileMinRecommended {\n"
      + "    __typename\n"
      + "    ...MobileMinRecommendedFragment\n"
      + "  }\n"
      + "}";

  // marshal() and Mapper.map() address entries by index: 0 __typename, 1 appStoreUrl,
  // 2 googlePlayUrl, 3 mobileMinRequired, 4 mobileMinRecommended.
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("appStoreUrl", "appStoreUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("googlePlayUrl", "googlePlayUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("mobileMinRequired", "mobileMinRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("mobileMinRecommended", "mobileMinRecommended", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  // Never null once constructed, because the constructor rejects null. A response without
  // __typename therefore fails in Mapper.map at construction instead of yielding a half-filled
  // object.
  final String __typename;

  // May be null: the entry is declared nullable, and the constructor stores it without a check.
  // The same holds for googlePlayUrl.
  final String appStoreUrl;

  final String googlePlayUrl;

  // Null when the response holds null for this object. When it is present, it always carries its
  // fragment, because the nested constructor and Fragments both reject null.
  final MobileMinRequired mobileMinRequired;

  final MobileMinRecommended mobileMinRecommended;

  // Only __typename is checked here. Callers building this by hand may pass null for any of the
  // other four values, and marshal() writes those nulls as they are.
  public VersionSummaryFragment(String __typename, String appStoreUrl, String googlePlayUrl,
      MobileMinRequired mobileMinRequired, MobileMinRecommended mobileMinRecommended) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.appStoreUrl = appStoreUrl;
    this.googlePlayUrl = googlePlayUrl;
    this.mobileMinRequired = mobileMinRequired;
    this.mobileMinRecommended = mobileMinRecommended;
  }

  public String __typename() {
    return this.__typename;
  }

  public String appStoreUrl() {
    return this.appStoreUrl;
  }

  public String googlePlayUrl() {
    return this.googlePlayUrl;
  }

  public MobileMinRequired mobileMinRequired() {
    return this.mobileMinRequired;
  }

  public MobileMinRecommended mobileMinRecommended() {
    return this.mobileMinRecommended;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // The writer receives fields in $responseFields order. Each nested object writes its own
    // __typename and then merges its fragment's fields into that same object.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], appStoreUrl);
        writer.writeString($responseFields[2], googlePlayUrl);
        // A missing nested object is written as a null object rather than being skipped, so the
        // key still appears in the output.
        writer.writeObject($responseFields[3], mobileMinRequired != null ? mobileMinRequired.marshaller() : null);
        writer.writeObject($responseFields[4], mobileMinRecommended != null ? mobileMinRecommended.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built again on every call, and nested objects print through their own toString, so the text
    // includes the fragment's toString as well.
    return "VersionSummaryFragment{__typename=" + __typename + ", appStoreUrl=" + appStoreUrl
        + ", googlePlayUrl=" + googlePlayUrl + ", mobileMinRequired=" + mobileMinRequired
        + ", mobileMinRecommended=" + mobileMinRecommended + "}";
  }

  public static final class Mapper implements ResponseFieldMapper<VersionSummaryFragment> {
    /**
     * Created once per outer Mapper and reused on every map call, so one Mapper instance can map
     * many responses without allocating new nested mappers.
     */
    final MobileMinRequired.Mapper mobileMinRequiredFieldMapper = new MobileMinRequired.Mapper();

    final MobileMinRecommended.Mapper mobileMinRecommendedFieldMapper = new MobileMinRecommended.Mapper();

    @Override
    public VersionSummaryFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String appStoreUrl = reader.readString($responseFields[1]);
      final String googlePlayUrl = reader.readString($responseFields[2]);
      // When the response holds null here, readObject returns null without calling the
      // ObjectReader, so mobileMinRequired stays null and the constructor accepts it.
      final MobileMinRequired mobileMinRequired = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<MobileMinRequired>() {
        @Override
        public MobileMinRequired read(ResponseReader reader) {
          return mobileMinRequiredFieldMapper.map(reader);
        }
      });
      final MobileMinRecommended mobileMinRecommended = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<MobileMinRecommended>() {
        @Override
        public MobileMinRecommended read(ResponseReader reader) {
          return mobileMinRecommendedFieldMapper.map(reader);
        }
      });
      // Throws a NullPointerException with the message "__typename == null" when the response
      // lacks __typename. The nested values may be null.
      return new VersionSummaryFragment(__typename, appStoreUrl, googlePlayUrl, mobileMinRequired, mobileMinRecommended);
    }
  }

  public static class MobileMinRequired {
    /**
     * Entry 0 reads the object's own __typename. Entry 1 is the fragment entry, whose reader stays
     * on this same object, so the fragment's Mapper sees the fields selected by the spread.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    /**
     * Both values are required. A MobileMinRequired without its fragment cannot be built, which is
     * why marshal() can dereference fragments without a null check.
     */
    public MobileMinRequired(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeFragment adds the fragment's fields to the object currently being written instead
          // of nesting them under a new key.
          writer.writeFragment(fragments.mobileMinRequiredFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "MobileMinRequired{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    /**
     * Holder for the spread fragment; the nested class reaches the fragment through
     * fragments().mobileMinRequiredFragment().
     */
    public static class Fragments {
      final MobileMinRequiredFragment mobileMinRequiredFragment;

      public Fragments(MobileMinRequiredFragment mobileMinRequiredFragment) {
        this.mobileMinRequiredFragment = Utils.checkNotNull(mobileMinRequiredFragment, "mobileMinRequiredFragment == null");
      }

      public MobileMinRequiredFragment mobileMinRequiredFragment() {
        return this.mobileMinRequiredFragment;
      }

      @Override
      public String toString() {
        return "Fragments{mobileMinRequiredFragment=" + mobileMinRequiredFragment + "}";
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MobileMinRequired> {
      final MobileMinRequiredFragment.Mapper mobileMinRequiredFragmentFieldMapper = new MobileMinRequiredFragment.Mapper();

      @Override
      public MobileMinRequired map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // If readFragment yields null, new Fragments(fragment) below throws, so every mapped
        // MobileMinRequired has its fragment.
        final MobileMinRequiredFragment fragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<MobileMinRequiredFragment>() {
          @Override
          public MobileMinRequiredFragment read(ResponseReader reader) {
            return mobileMinRequiredFragmentFieldMapper.map(reader);
          }
        });
        return new MobileMinRequired(__typename, new Fragments(fragment));
      }
    }
  }

  // Same structure and rules as MobileMinRequired, wrapping MobileMinRecommendedFragment instead;
  // a change to one class usually needs the same change in the other.
  public static class MobileMinRecommended {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    public MobileMinRecommended(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeFragment(fragments.mobileMinRecommendedFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "MobileMinRecommended{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final MobileMinRecommendedFragment mobileMinRecommendedFragment;

      public Fragments(MobileMinRecommendedFragment mobileMinRecommendedFragment) {
        this.mobileMinRecommendedFragment = Utils.checkNotNull(mobileMinRecommendedFragment, "mobileMinRecommendedFragment == null");
      }

      public MobileMinRecommendedFragment mobileMinRecommendedFragment() {
        return this.mobileMinRecommendedFragment;
      }

      @Override
      public String toString() {
        return "Fragments{mobileMinRecommendedFragment=" + mobileMinRecommendedFragment + "}";
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MobileMinRecommended> {
      final MobileMinRecommendedFragment.Mapper mobileMinRecommendedFragmentFieldMapper = new MobileMinRecommendedFragment.Mapper();

      @Override
      public MobileMinRecommended map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same object as __typename. A null result fails in the
        // Fragments constructor below.
        final MobileMinRecommendedFragment fragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<MobileMinRecommendedFragment>() {
          @Override
          public MobileMinRecommendedFragment read(ResponseReader reader) {
            return mobileMinRecommendedFragmentFieldMapper.map(reader);
          }
        });
        return new MobileMinRecommended(__typename, new Fragments(fragment));
      }
    }
  }
}
