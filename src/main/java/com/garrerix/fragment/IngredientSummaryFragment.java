/*
 * Represents the ingredient summary part of a GraphQL response as an immutable tree with three
 * levels: the summary holds a list of Group, each Group holds a list of Ingredient, and each
 * Ingredient wraps an IngredientFragment through Fragments. Parsing runs top-down:
 * IngredientSummaryFragment.Mapper reads its fields and hands each list element to Group.Mapper,
 * which hands each ingredient to Ingredient.Mapper, which passes the same reader to
 * Fragments.Mapper. marshaller() walks the tree the same way to write it back. Each class indexes
 * its own $responseFields array in both directions and caches toString and hashCode on first use.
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
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class IngredientSummaryFragment implements GraphqlFragment {
  // GraphQL text of the selection this class models; the fields it names match $responseFields
  // below. The ...IngredientFragment spread means any document that sends this text must also
  // contain the definition of IngredientFragment, because GraphQL requires every spread fragment
  // to be defined.
  public static final String FRAGMENT_DEFINITION = "fragment IngredientSummaryFragment on IngredientSummary {\n"
      + "  __typename\n"
      + "  groups {\n"
      + "    __typename\n"
      + "    groupKey\n"
      + "    groupName\n"
      + "    ingredients {\n"
      + "      __typename\n"
      + "      ...IngredientFragment\n"
      + "    }\n"
      + "  }\n"
      + "  hasMetric\n"
      + "  hasImperial\n"
      + "}";

  // Field descriptors shared by Mapper and marshaller(), addressed by index: 0 is __typename, 1 is
  // groups, 2 is hasMetric and 3 is hasImperial. The fourth argument marks a field optional, so
  // only __typename is declared non-nullable, and that is why the constructor null-checks only it.
  // Reordering this array without updating both index uses would read and write the wrong fields.
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forList("groups", "groups", null, true, Collections.emptyList()),
    ResponseField.forBoolean("hasMetric", "hasMetric", null, true, Collections.emptyList()),
    ResponseField.forBoolean("hasImperial", "hasImperial", null, true, Collections.emptyList())
  };

  final String __typename;

  final List<Group> groups;

  final Boolean hasMetric;

  final Boolean hasImperial;

  // Cached result of toString(), built on the first call and reused; this works because every
  // field it prints is final.
  private transient volatile String $toString;

  // $hashCode is valid only once $hashCodeMemoized is true; hashCode() writes the value first and
  // the flag second.
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  // Rejects a null __typename through Utils.checkNotNull; groups, hasMetric and hasImperial may be
  // null when the response omits them, and groups is stored as the given reference.
  public IngredientSummaryFragment(String __typename, List<Group> groups,
      Boolean hasMetric, Boolean hasImperial) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.groups = groups;
    this.hasMetric = hasMetric;
    this.hasImperial = hasImperial;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Group> groups() {
    return this.groups;
  }

  public Boolean hasMetric() {
    return this.hasMetric;
  }

  public Boolean hasImperial() {
    return this.hasImperial;
  }

  // Returns a marshaller that writes the four fields in $responseFields order; each call creates a
  // new one that reads this instance's final fields.
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeList($responseFields[1], groups, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Elements are cast from the raw List parameter and written as nested objects through
            // each Group's own marshaller, in the iteration order of groups.
            for (Group $item : (List<Group>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeBoolean($responseFields[2], hasMetric);
        writer.writeBoolean($responseFields[3], hasImperial);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "IngredientSummaryFragment{"
        + "__typename=" + __typename + ", "
        + "groups=" + groups + ", "
        + "hasMetric=" + hasMetric + ", "
        + "hasImperial=" + hasImperial
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IngredientSummaryFragment) {
      IngredientSummaryFragment that = (IngredientSummaryFragment) o;
      // Two summaries are equal when __typename matches and each nullable field is either null on
      // both sides or equal by equals(); groups compares as a List, element by element through
      // Group.equals. __typename is dereferenced directly because the constructor never lets it be
      // null.
      return this.__typename.equals(that.__typename)
       && (this.groups == null ? that.groups == null : this.groups.equals(that.groups))
       && (this.hasMetric == null ? that.hasMetric == null : this.hasMetric.equals(that.hasMetric))
       && (this.hasImperial == null ? that.hasImperial == null : this.hasImperial.equals(that.hasImperial));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields in the same order as equals() by multiplying by 1000003 and XORing in
    // each field hash, with int overflow wrapping silently. A null field XORs in 0, so that step
    // only multiplies: with every optional field null, the result depends on __typename alone. The
    // value is computed once and then returned from the cache.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (groups == null) ? 0 : groups.hashCode();
      h *= 1000003;
      h ^= (hasMetric == null) ? 0 : hasMetric.hashCode();
      h *= 1000003;
      h ^= (hasImperial == null) ? 0 : hasImperial.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  // Builds an IngredientSummaryFragment from a ResponseReader, reading fields by the same indexes
  // the marshaller writes.
  public static final class Mapper implements ResponseFieldMapper<IngredientSummaryFragment> {
    /**
     * One Group.Mapper is kept per Mapper and reused for every element of the groups list.
     */
    final IngredientSummaryFragment.Group.Mapper groupFieldMapper = new IngredientSummaryFragment.Group.Mapper();
    @Override
    public IngredientSummaryFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Each list element is read as a nested object and passed to groupFieldMapper, so Group
      // parsing stays in Group.Mapper.
      final List<Group> groups = reader.readList($responseFields[1], new ResponseReader.ListReader<Group>() {
        @Override
        public Group read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Group>() {
            @Override
            public Group read(ResponseReader reader) {
              return groupFieldMapper.map(reader);
            }
          });
        }
      });
      final Boolean hasMetric = reader.readBoolean($responseFields[2]);
      final Boolean hasImperial = reader.readBoolean($responseFields[3]);
      return new IngredientSummaryFragment(__typename, groups, hasMetric, hasImperial);
    }
  }

  // One named group of ingredients inside the summary, with the same value semantics as the outer
  // class: only __typename is required and the rest may be null.
  @SuppressWarnings({"WeakerAccess", "NullableProblems", "RedundantSuppression"})
  public static class Group {
    // Indexes: 0 is __typename, 1 is groupKey, 2 is groupName and 3 is ingredients; both
    // Group.Mapper and marshaller() use them, so the order matters in both places.
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("groupKey", "groupKey", null, true, Collections.emptyList()),
      ResponseField.forString("groupName", "groupName", null, true, Collections.emptyList()),
      ResponseField.forList("ingredients", "ingredients", null, true, Collections.emptyList())
    };

    final String __typename;

    final String groupKey;

    final String groupName;

    final List<Ingredient> ingredients;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Group(String __typename, String groupKey, String groupName,
        List<Ingredient> ingredients) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.groupKey = groupKey;
      this.groupName = groupName;
      this.ingredients = ingredients;
    }

    public String __typename() {
      return this.__typename;
    }

    public String groupKey() {
      return this.groupKey;
    }

    public String groupName() {
      return this.groupName;
    }

    public List<Ingredient> ingredients() {
      return this.ingredients;
    }

    // Writes __typename, groupKey and groupName, then ingredients, with each Ingredient serialized
    // through its own marshaller, mirroring the read order of Group.Mapper.
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], groupKey);
          writer.writeString($responseFields[2], groupName);
          writer.writeList($responseFields[3], ingredients, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Ingredient $item : (List<Ingredient>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Group{"
          + "__typename=" + __typename + ", "
          + "groupKey=" + groupKey + ", "
          + "groupName=" + groupName + ", "
          + "ingredients=" + ingredients
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Group) {
        Group that = (Group) o;
        return this.__typename.equals(that.__typename)
         && (this.groupKey == null ? that.groupKey == null : this.groupKey.equals(that.groupKey))
         && (this.groupName == null ? that.groupName == null : this.groupName.equals(that.groupName))
         && (this.ingredients == null ? that.ingredients == null : this.ingredients.equals(that.ingredients));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the outer hashCode(): groupKey, groupName and ingredients each add one
      // multiply-and-XOR step and contribute 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (groupKey == null) ? 0 : groupKey.hashCode();
        h *= 1000003;
        h ^= (groupName == null) ? 0 : groupName.hashCode();
        h *= 1000003;
        h ^= (ingredients == null) ? 0 : ingredients.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Group> {
      /**
       * Reused for every element of the ingredients list read below.
       */
      final IngredientSummaryFragment.Ingredient.Mapper ingredientFieldMapper = new IngredientSummaryFragment.Ingredient.Mapper();
      @Override
      public Group map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String groupKey = reader.readString($responseFields[1]);
        final String groupName = reader.readString($responseFields[2]);
        final List<Ingredient> ingredients = reader.readList($responseFields[3], new ResponseReader.ListReader<Ingredient>() {
                  @Override
                  public Ingredient read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Ingredient>() {
                      @Override
                      public Ingredient read(ResponseReader reader) {
                        return ingredientFieldMapper.map(reader);
                      }
                    });
                  }
                });
        return new Group(__typename, groupKey, groupName, ingredients);
      }
    }
  }

  // One ingredient entry: its own __typename plus a Fragments holder that carries
  // IngredientFragment data read from the same response object. Unlike Group, both fields are
  // mandatory.
  @SuppressWarnings({"WeakerAccess", "NullableProblems", "RedundantSuppression"})
  public static class Ingredient {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    // Never null after construction, so equals() and hashCode() use it without null checks.
    private final Ingredient.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Ingredient(String __typename, IngredientSummaryFragment.Ingredient.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Ingredient.Fragments fragments() {
      return this.fragments;
    }

    // Writes __typename, then lets Fragments write the fragment's fields into the same writer, so
    // the fragment data sits in this ingredient's object rather than under a field of its own,
    // matching the spread in FRAGMENT_DEFINITION.
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ingredient{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ingredient) {
        Ingredient that = (Ingredient) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Ingredient> {
      final Ingredient.Fragments.Mapper fragmentsFieldMapper = new Ingredient.Fragments.Mapper();
      @Override
      public Ingredient map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment's fields are read from this ingredient's
        // object, not from a nested field.
        final Ingredient.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Ingredient(__typename, fragments);
      }
    }

    // Holder for the fragments spread into an ingredient; here that is only IngredientFragment,
    // which must be present.
    public static class Fragments {
      final IngredientFragment ingredientFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(IngredientFragment ingredientFragment) {
        this.ingredientFragment = Utils.checkNotNull(ingredientFragment, "ingredientFragment == null");
      }

      public IngredientFragment ingredientFragment() {
        return this.ingredientFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the writer to the fragment's marshaller, so the fragment's
            // fields go into the current object.
            writer.writeFragment(ingredientFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "ingredientFragment=" + ingredientFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.ingredientFragment.equals(that.ingredientFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= ingredientFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Mapper for IngredientFragment, obtained from its Companion; it is created once per
         * Fragments.Mapper and reused on each call.
         */
        final ResponseFieldMapper<IngredientFragment> ingredientFragmentFieldMapper = IngredientFragment.Companion.Mapper();

        /**
         * Descriptor passed to readFragment; it names __typename rather than a child field, since
         * the fragment's data lives in the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader delegates to ingredientFragmentFieldMapper; the Fragments constructor
          // then rejects a null result.
          IngredientFragment ingredientFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<IngredientFragment>() {
            @Override
            public IngredientFragment read(ResponseReader reader) {
              return ingredientFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(ingredientFragment);
        }
      }
    }
  }

}
