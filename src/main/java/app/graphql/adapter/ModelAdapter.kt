/*
 * Converts GraphQL schema enums and input objects to and from their wire form, with a single class
 * whose integer type picks the case in both directions. Reading (e) turns the next string from the
 * reader into an enum entry and falls back to that enum's UNKNOWN__ entry; it throws for
 * input-object indexes. Writing (d) hands an enum's rawValue to the writer, or walks an input
 * object's fields in a fixed order and passes nested objects to other shared instances from the
 * companion object. Each companion constant is built from a bare number, so those numbers must
 * match the branches in e and d.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Optional
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

/**
 * The type value is fixed at construction and is the only state, so one instance per index can
 * serve every caller. Indexes 0 to 24 have their own branch, and every other number, negatives
 * included, takes the else branch in both methods, which handles ListItemType.
 */
class ModelAdapter(
    private val type: Int
) : a_2<Any?> {
  /**
   * For an enum index, this reads the next string and scans that enum's entries for the first
   * rawValue equal to it. For example, index 2 reading a string that no ContentStatus entry
   * carries returns ContentStatus.UNKNOWN__ instead of failing. Indexes 0, 7, 13 and 15 to 23 are
   * input objects and throw IllegalStateException through error().
   */
  override fun e(reader: e_2, customScalarAdapters: s_2): Any {
    return when (type) {
      0 -> error("Input type used in output position")
      1 -> {
        // The !! turns a null string into a NullPointerException, so a null never reaches the
        // lookup.
        val v = reader.nextString()!!
        // find stops at the first match, so if two entries shared a rawValue the earlier one would
        // win. The comparison is exact and case-sensitive.
        app.graphql.schema.ContentKind.entries.find { it.rawValue == v } ?:
            app.graphql.schema.ContentKind.UNKNOWN__
      }
      2 -> {
        val v = reader.nextString()!!
        app.graphql.schema.ContentStatus.entries.find { it.rawValue == v } ?:
            app.graphql.schema.ContentStatus.UNKNOWN__
      }
      3 -> {
        val v = reader.nextString()!!
        app.graphql.schema.GrillState2.entries.find { it.rawValue == v } ?:
            app.graphql.schema.GrillState2.UNKNOWN__
      }
      4 -> {
        val v = reader.nextString()!!
        app.graphql.schema.AccessoryType.entries.find { it.rawValue == v } ?:
            app.graphql.schema.AccessoryType.UNKNOWN__
      }
      5 -> {
        val v = reader.nextString()!!
        app.graphql.schema.Visibility.entries.find { it.rawValue == v } ?:
            app.graphql.schema.Visibility.UNKNOWN__
      }
      6 -> {
        val v = reader.nextString()!!
        app.graphql.schema.Difficulty.entries.find { it.rawValue == v } ?:
            app.graphql.schema.Difficulty.UNKNOWN__
      }
      7 -> error("Input type used in output position")
      8 -> {
        val v = reader.nextString()!!
        app.graphql.schema.Language.entries.find { it.rawValue == v } ?:
            app.graphql.schema.Language.UNKNOWN__
      }
      9 -> {
        val v = reader.nextString()!!
        app.graphql.schema.CookMode.entries.find { it.rawValue == v } ?:
            app.graphql.schema.CookMode.UNKNOWN__
      }
      10 -> {
        val v = reader.nextString()!!
        app.graphql.schema.Language2.entries.find { it.rawValue == v } ?:
            app.graphql.schema.Language2.UNKNOWN__
      }
      11 -> {
        val v = reader.nextString()!!
        app.graphql.schema.Season.entries.find { it.rawValue == v } ?:
            app.graphql.schema.Season.UNKNOWN__
      }
      12 -> {
        val v = reader.nextString()!!
        app.graphql.schema.TimerFamily.entries.find { it.rawValue == v } ?:
            app.graphql.schema.TimerFamily.UNKNOWN__
      }
      13 -> error("Input type used in output position")
      14 -> {
        val v = reader.nextString()!!
        app.graphql.schema.Role.entries.find { it.rawValue == v } ?:
            app.graphql.schema.Role.UNKNOWN__
      }
      15 -> error("Input type used in output position")
      16 -> error("Input type used in output position")
      17 -> error("Input type used in output position")
      18 -> error("Input type used in output position")
      19 -> error("Input type used in output position")
      20 -> error("Input type used in output position")
      21 -> error("Input type used in output position")
      22 -> error("Input type used in output position")
      23 -> error("Input type used in output position")
      24 -> {
        val v = reader.nextString()!!
        app.graphql.schema.ColorValue.entries.find { it.rawValue == v } ?:
            app.graphql.schema.ColorValue.UNKNOWN__
      }
      else -> {
        // This branch runs for index 25 and for any number not listed above, so ModelAdapter(99)
        // or ModelAdapter(-1) also reads ListItemType.
        val v = reader.nextString()!!
        app.graphql.schema.ListItemType.entries.find { it.rawValue == v } ?:
            app.graphql.schema.ListItemType.UNKNOWN__
      }
    }
  }

  /**
   * Each branch first casts value to the schema type of its index, so a value of another type
   * throws ClassCastException before that branch passes anything to the writer. Enum branches pass
   * only rawValue. Input-object branches pass each key to f1 and then the field's value through an
   * adapter from c_2 or from this companion.
   */
  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    `value`: Any?
  ) {
    when (type) {
      0 -> {
        val _value = value as app.graphql.schema.CreateReviewInput
        writer.f1("productId")
        // These fields are written unconditionally and in this order: productId, title, author,
        // comment, value, device.
        c_2.a.d(writer, customScalarAdapters, _value.productId)
        writer.f1("title")
        c_2.a.d(writer, customScalarAdapters, _value.title)
        writer.f1("author")
        // author is handed to the index 18 instance, whose d casts it to ReviewAuthor, so any
        // other type fails there.
        c_2.c(ModelAdapter.profileInputAdapter, false).d(writer, customScalarAdapters, _value.author)
        writer.f1("comment")
        c_2.a.d(writer, customScalarAdapters, _value.comment)
        writer.f1("value")
        c_2.b.d(writer, customScalarAdapters, _value.`value`)
        writer.f1("device")
        // device is handed to the index 7 instance, whose d casts it to DeviceInformation.
        c_2.c(ModelAdapter.clientInfoAdapter, false).d(writer, customScalarAdapters, _value.device)
      }
      1 -> {
        val _value = value as app.graphql.schema.ContentKind
        // Only rawValue is passed, so an UNKNOWN__ entry produced by e is written back with
        // whatever rawValue that entry carries.
        writer.Q(_value.rawValue)
      }
      2 -> {
        val _value = value as app.graphql.schema.ContentStatus
        writer.Q(_value.rawValue)
      }
      3 -> {
        val _value = value as app.graphql.schema.GrillState2
        writer.Q(_value.rawValue)
      }
      4 -> {
        val _value = value as app.graphql.schema.AccessoryType
        writer.Q(_value.rawValue)
      }
      5 -> {
        val _value = value as app.graphql.schema.Visibility
        writer.Q(_value.rawValue)
      }
      6 -> {
        val _value = value as app.graphql.schema.Difficulty
        writer.Q(_value.rawValue)
      }
      7 -> {
        // Only ipAddress and deviceFingerprint come from the DeviceInformation instance; the
        // client key gets a literal.
        val _value = value as app.graphql.schema.DeviceInformation
        writer.f1("ipAddress")
        c_2.a.d(writer, customScalarAdapters, _value.ipAddress)
        writer.f1("deviceFingerprint")
        c_2.a.d(writer, customScalarAdapters, _value.deviceFingerprint)
        writer.f1("client")
        // The client is always sent as mobile
        val client = app.graphql.schema.ClientType.MOBILE
        writer.Q("mobile")
      }
      8 -> {
        val _value = value as app.graphql.schema.Language
        writer.Q(_value.rawValue)
      }
      9 -> {
        val _value = value as app.graphql.schema.CookMode
        writer.Q(_value.rawValue)
      }
      10 -> {
        val _value = value as app.graphql.schema.Language2
        writer.Q(_value.rawValue)
      }
      11 -> {
        val _value = value as app.graphql.schema.Season
        writer.Q(_value.rawValue)
      }
      12 -> {
        val _value = value as app.graphql.schema.TimerFamily
        writer.Q(_value.rawValue)
      }
      13 -> {
        // groupName and key are always written, in that order, with no Optional check.
        val _value = value as app.graphql.schema.FollowCategoryInput
        writer.f1("groupName")
        c_2.a.d(writer, customScalarAdapters, _value.groupName)
        writer.f1("key")
        c_2.a.d(writer, customScalarAdapters, _value.key)
      }
      14 -> {
        val _value = value as app.graphql.schema.Role
        writer.Q(_value.rawValue)
      }
      15 -> {
        val _value = value as app.graphql.schema.ListRatingsSortInput
        // An optional field is written only when it holds an Optional.Present. For any other value both key and
        // value are skipped, so the field is absent from the output rather than sent as null. The
        // same pattern is used in the search, filter and user-update inputs below.
        if (_value.direction is Optional.Present) {
          writer.f1("direction")
          // The explicit cast supplies the String? type argument for the Present writer; the is
          // check just above guarantees it succeeds.
          c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.direction as Optional.Present<String?>))
        }
        // For example, a sort input with direction present and field absent produces only the
        // direction key.
        if (_value.field is Optional.Present) {
          writer.f1("field")
          c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.field as Optional.Present<String?>))
        }
      }
      // No values of these input types exist, so any value fails the cast
      16 -> throw ClassCastException()
      17 -> throw ClassCastException()
      18 -> {
        val _value = value as app.graphql.schema.ReviewAuthor
        // nickname is the only field read from the ReviewAuthor.
        writer.f1("nickname")
        c_2.a.d(writer, customScalarAdapters, _value.nickname)
        writer.f1("agreedToTermsAndConditions")
        // agreedToTermsAndConditions is always written as the constant true; no field of the
        // ReviewAuthor feeds it.
        c_2.c.d(writer, customScalarAdapters, true)
      }
      19 -> {
        val _value = value as app.graphql.schema.SearchLearningContentFilterInput
        // Each filter field is checked on its own, so any mix of present and absent fields is
        // accepted, and an input with every field absent writes no keys at all.
        if (_value.categories is Optional.Present) {
          writer.f1("categories")
          // The wrapper nesting reads as an Optional.Present around a nullable list of nullable strings. It
          // matches the cast on the value.
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.categories as Optional.Present<List<String?>?>))
        }
        if (_value.featuredContent is Optional.Present) {
          writer.f1("featuredContent")
          // Boolean flags take the same Present path as the string fields, with c_2.h as the inner
          // adapter instead of c_2.e.
          c_2.d(c_2.h).l(writer, customScalarAdapters, (_value.featuredContent as Optional.Present<Boolean?>))
        }
        if (_value.tags is Optional.Present) {
          writer.f1("tags")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.tags as Optional.Present<List<String?>?>))
        }
      }
      20 -> {
        // This branch has fifteen optional fields, each checked and written in the order of these
        // if blocks, so the key order is fixed regardless of which fields are present.
        val _value = value as app.graphql.schema.SearchableRecipeFilterInput
        if (_value.isFeatured is Optional.Present) {
          writer.f1("isFeatured")
          c_2.d(c_2.h).l(writer, customScalarAdapters, (_value.isFeatured as Optional.Present<Boolean?>))
        }
        if (_value.complexity is Optional.Present) {
          writer.f1("complexity")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.complexity as Optional.Present<List<String?>?>))
        }
        if (_value.hardwood is Optional.Present) {
          writer.f1("hardwood")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.hardwood as Optional.Present<List<String?>?>))
        }
        if (_value.prepTime is Optional.Present) {
          writer.f1("prepTime")
          // The three time fields share one shape: an Optional.Present around a nullable list whose elements are
          // written by the index 16 adapter.
          c_2.d(c_2.b(c_2.a(c_2.b(c_2.c(ModelAdapter.durationAdapter, false))))).l(writer, customScalarAdapters, (_value.prepTime as Optional.Present<List<Any?>?>))
        }
        if (_value.cookTime is Optional.Present) {
          writer.f1("cookTime")
          c_2.d(c_2.b(c_2.a(c_2.b(c_2.c(ModelAdapter.durationAdapter, false))))).l(writer, customScalarAdapters, (_value.cookTime as Optional.Present<List<Any?>?>))
        }
        if (_value.overallTime is Optional.Present) {
          writer.f1("overallTime")
          c_2.d(c_2.b(c_2.a(c_2.b(c_2.c(ModelAdapter.durationAdapter, false))))).l(writer, customScalarAdapters, (_value.overallTime as Optional.Present<List<Any?>?>))
        }
        if (_value.relatedCategories is Optional.Present) {
          writer.f1("relatedCategories")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.relatedCategories as Optional.Present<List<String?>?>))
        }
        if (_value.foodType is Optional.Present) {
          writer.f1("foodType")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.foodType as Optional.Present<List<String?>?>))
        }
        if (_value.cookingMethod is Optional.Present) {
          writer.f1("cookingMethod")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.cookingMethod as Optional.Present<List<String?>?>))
        }
        if (_value.mealType is Optional.Present) {
          writer.f1("mealType")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.mealType as Optional.Present<List<String?>?>))
        }
        if (_value.holiday is Optional.Present) {
          writer.f1("holiday")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.holiday as Optional.Present<List<String?>?>))
        }
        if (_value.diet is Optional.Present) {
          writer.f1("diet")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.diet as Optional.Present<List<String?>?>))
        }
        if (_value.authorId is Optional.Present) {
          writer.f1("authorId")
          // authorId is the only single-string field of this filter; the other fields are lists or
          // the isFeatured flag.
          c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.authorId as Optional.Present<String?>))
        }
        if (_value.ingredientIds is Optional.Present) {
          writer.f1("ingredientIds")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.ingredientIds as Optional.Present<List<String?>?>))
        }
        if (_value.ids is Optional.Present) {
          writer.f1("ids")
          c_2.d(c_2.b(c_2.a(c_2.e))).l(writer, customScalarAdapters, (_value.ids as Optional.Present<List<String?>?>))
        }
        }
      21 -> {
        val _value = value as app.graphql.schema.SearchableRecipeSortInput
        // Unlike index 15, both fields here are always written. The values are handed straight to
        // the Optional.Present writer, so they must already be Optional.Present instances.
        writer.f1("direction")
        c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.direction as Optional.Present<String?>))
        // field follows direction, the same key order index 15 uses.
        writer.f1("field")
        c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.field as Optional.Present<String?>))
      }
      22 -> {
        // followId is the only key of this input and is always written.
        val _value = value as app.graphql.schema.UnfollowCategoryInput
        writer.f1("followId")
        c_2.a.d(writer, customScalarAdapters, _value.followId)
      }
      23 -> {
        // Every user field is optional, so a partial update sends only the keys set Present. For
        // example, firstName Present and all others absent writes one key.
        val _value = value as app.graphql.schema.UpdateUserInput
        if (_value.firstName is Optional.Present) {
          writer.f1("firstName")
          c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.firstName as Optional.Present<String?>))
        }
        if (_value.lastName is Optional.Present) {
          writer.f1("lastName")
          c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.lastName as Optional.Present<String?>))
        }
        if (_value.locale is Optional.Present) {
          writer.f1("locale")
          c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.locale as Optional.Present<String?>))
        }
        if (_value.preferences is Optional.Present) {
          writer.f1("preferences")
          // Preferences are written by the index 17 adapter, wrapped as nullable inside the Optional.Present.
          c_2.d(c_2.b(c_2.c(ModelAdapter.optionAdapter, false))).l(writer, customScalarAdapters, (_value.preferences as Optional.Present<Any?>))
        }
        if (_value.avatar is Optional.Present) {
          writer.f1("avatar")
          // avatar goes through c_2.i, unlike the string fields of this input, which use c_2.e.
          c_2.d(c_2.i).l(writer, customScalarAdapters, (_value.avatar as Optional.Present<Any?>))
        }
        if (_value.phone is Optional.Present) {
          writer.f1("phone")
          c_2.d(c_2.e).l(writer, customScalarAdapters, (_value.phone as Optional.Present<String?>))
        }
      }
      24 -> {
        // ColorValue is written the same way as the other enums: rawValue only.
        val _value = value as app.graphql.schema.ColorValue
        writer.Q(_value.rawValue)
      }
      else -> {
        // Any index without its own branch, such as 25, expects a ListItemType here.
        val _value = value as app.graphql.schema.ListItemType
        writer.Q(_value.rawValue)
      }
    }
  }

  /**
   * The companion holds one shared instance for each index from 0 to 25. Behaviour depends only on
   * the number passed in, and the branches above decide what each number handles.
   */
  companion object {
    /**
     * 25 has no branch of its own and falls to the else branches, so this instance reads and
     * writes ListItemType.
     */
    public val ratingAdapter: ModelAdapter = ModelAdapter(25)

    /**
     * Index 24 maps ColorValue in both directions.
     */
    public val platformAdapter: ModelAdapter = ModelAdapter(24)

    public val profileUpdateAdapter: ModelAdapter = ModelAdapter(23)

    public val followInputAdapter: ModelAdapter = ModelAdapter(22)

    public val sortOrderAdapter: ModelAdapter = ModelAdapter(21)

    public val recipeSearchAdapter: ModelAdapter = ModelAdapter(20)

    public val recipeFilterAdapter: ModelAdapter = ModelAdapter(19)

    public val profileInputAdapter: ModelAdapter = ModelAdapter(18)

    public val optionAdapter: ModelAdapter = ModelAdapter(17)

    public val durationAdapter: ModelAdapter = ModelAdapter(16)

    public val sortOrderOptionalAdapter: ModelAdapter = ModelAdapter(15)

    public val roleAdapter: ModelAdapter = ModelAdapter(14)

    public val tagEntryAdapter: ModelAdapter = ModelAdapter(13)

    public val unitAdapter: ModelAdapter = ModelAdapter(12)

    public val seasonAdapter: ModelAdapter = ModelAdapter(11)

    public val languageAdapter: ModelAdapter = ModelAdapter(10)

    public val cuisineAdapter: ModelAdapter = ModelAdapter(9)

    /**
     * Index 8 maps Language, while index 10 maps Language2.
     */
    public val mealTypeAdapter: ModelAdapter = ModelAdapter(8)

    /**
     * Index 7 writes DeviceInformation and throws on read; index 0 passes its device field here.
     */
    public val clientInfoAdapter: ModelAdapter = ModelAdapter(7)

    public val difficultyAdapter: ModelAdapter = ModelAdapter(6)

    public val visibilityAdapter: ModelAdapter = ModelAdapter(5)

    /**
     * Index 4 maps AccessoryType in both directions.
     */
    public val notificationTypeAdapter: ModelAdapter = ModelAdapter(4)

    /**
     * Index 3 maps GrillState2 in both directions.
     */
    public val reportReasonAdapter: ModelAdapter = ModelAdapter(3)

    public val contentStatusAdapter: ModelAdapter = ModelAdapter(2)

    public val contentKindAdapter: ModelAdapter = ModelAdapter(1)

    /**
     * Index 0 writes CreateReviewInput and throws IllegalStateException on read.
     */
    public val reviewInputAdapter: ModelAdapter = ModelAdapter(0)
  }
}
