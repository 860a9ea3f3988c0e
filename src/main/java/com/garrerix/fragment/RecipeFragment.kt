/*
 * Reads one recipe object from a GraphQL response into an immutable RecipeFragment and writes it
 * back out, using the Apollo ResponseReader and ResponseWriter API. The companion invoke reads
 * fields in RESPONSE_FIELDS order and passes each nested object to the matching nested class's
 * invoke. marshaller() writes the same fields by the same indices, so that array is the shared
 * contract between reading and writing. Most nested classes read their own __typename and then
 * hand the same reader to a Fragments holder, which reads one named fragment from that object. The
 * companion also offers function-typed readers, list writers and mapper classes that wrap these
 * same invoke functions.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds the selected recipe fields. Only __typename and id are non-null; every other property is
 * null when the response omits it or sends null. The default "Recipe" for __typename applies only
 * when the constructor is called directly, because invoke always passes the value it read.
 */
data class RecipeFragment(
  val __typename: String = "Recipe",
  val _meta: _Meta?,
  val id: String,
  val grillCommand: String?,
  val recipeMetaSection: RecipeMetaSection?,
  val assets: List<Asset?>?,
  val author: Author?,
  val steps: List<Step?>?,
  val ratingsAndReviews: RatingsAndReviews?,
  val youtubeLink: YoutubeLink?,
  val savedByUser: Boolean?,
  val servingSizes: List<ServingSize?>?,
  val saveCount: Int?,
  val recipeMigrationSection: RecipeMigrationSection?,
  val disableServingSizeSlider: Boolean?
) : GraphqlFragment {
  /**
   * Returns a marshaller that writes each property under the RESPONSE_FIELDS entry at the same
   * index invoke read it from, 0 through 14 in order, so adding a field means changing both places
   * together. Each nested object is written by its own marshaller, and the ?. call passes null to
   * writeObject when that object is null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@RecipeFragment.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@RecipeFragment._meta?.marshaller())
    // The id entry is built with forCustomType and CustomType.ID, so it must be cast to
    // CustomTypeField for writeCustom. The cast holds only while index 2 stays that custom-type
    // entry; any other entry would throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@RecipeFragment.id)
    writer.writeString(RESPONSE_FIELDS[3], this@RecipeFragment.grillCommand)
    writer.writeObject(RESPONSE_FIELDS[4], this@RecipeFragment.recipeMetaSection?.marshaller())
    // The lambda writes one entry per element, and a null element becomes writeObject(null). For
    // assets [A, null, B], three entries are written and B stays at position 2. When the list
    // itself is null, the lambda writes no items.
    writer.writeList(RESPONSE_FIELDS[5], this@RecipeFragment.assets) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeObject(RESPONSE_FIELDS[6], this@RecipeFragment.author?.marshaller())
    writer.writeList(RESPONSE_FIELDS[7], this@RecipeFragment.steps) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeObject(RESPONSE_FIELDS[8], this@RecipeFragment.ratingsAndReviews?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], this@RecipeFragment.youtubeLink?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[10], this@RecipeFragment.savedByUser)
    writer.writeList(RESPONSE_FIELDS[11], this@RecipeFragment.servingSizes) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    // saveCount is passed as an Int?, so a missing count is written as null rather than 0.
    writer.writeInt(RESPONSE_FIELDS[12], this@RecipeFragment.saveCount)
    writer.writeObject(RESPONSE_FIELDS[13], this@RecipeFragment.recipeMigrationSection?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[14], this@RecipeFragment.disableServingSizeSlider)
  }

  /**
   * Wraps the _meta object: its own __typename plus a Fragments holder carrying the
   * MetadataFragment that was read from the same object.
   */
  data class _Meta(
    val __typename: String = "Meta",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then runs the Fragments marshaller against the same writer. The
     * fragment's fields therefore land in this object rather than in a further nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@_Meta.__typename)
      this@_Meta.fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the MetadataFragment spread. The property is non-null, so a _Meta cannot be built
     * without it.
     */
    data class Fragments(
      val metadataFragment: MetadataFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.metadataFragment.marshaller())
      }

      companion object {
        /**
         * The single forFragment entry is keyed on __typename with null conditions, and it is the
         * field handed to readFragment below.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads MetadataFragment from the reader positioned on the _meta object. The !! turns a
         * null result into a NullPointerException, so a _meta without the fragment fails the whole
         * read instead of producing a partial value.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val metadataFragment = reader.readFragment<MetadataFragment>(RESPONSE_FIELDS[0]) { reader ->
            MetadataFragment(reader)
          }
          return Fragments(
            metadataFragment = metadataFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * Index 0 describes __typename as a non-nullable String (the false argument), which matches
       * the !! used in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to Fragments.invoke, so the fragment comes
       * from the same response object. This is the same order marshaller writes them in.
       */
      operator fun invoke(reader: ResponseReader): _Meta {
        // The !! throws NullPointerException when __typename is missing or null, consistent with
        // its non-nullable declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return _Meta(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<_Meta> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Follows the same two-step layout as _Meta, with MetaSectionFragment as the spread. Reading and
   * writing keep _Meta's order: __typename, then fragments.
   */
  data class RecipeMetaSection(
    val __typename: String = "RecipeMetaSection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecipeMetaSection.__typename)
      this@RecipeMetaSection.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val metaSectionFragment: MetaSectionFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.metaSectionFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val metaSectionFragment = reader.readFragment<MetaSectionFragment>(RESPONSE_FIELDS[0]) { reader ->
            MetaSectionFragment(reader)
          }
          return Fragments(
            metaSectionFragment = metaSectionFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RecipeMetaSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RecipeMetaSection(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RecipeMetaSection> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Represents one element of the assets list. Each non-null element is read with this invoke and
   * carries exactly one AssetFragment. The default type name is "Assets".
   */
  data class Asset(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Asset.__typename)
      this@Asset.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val assetFragment: AssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.assetFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val assetFragment = reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { reader ->
            AssetFragment(reader)
          }
          return Fragments(
            assetFragment = assetFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Asset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Asset(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps the author object around a RecipeAuthorFragment, using the same __typename-then-fragment
   * order as the other wrappers.
   */
  data class Author(
    val __typename: String = "RecipeAuthor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Author.__typename)
      this@Author.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val recipeAuthorFragment: RecipeAuthorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.recipeAuthorFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val recipeAuthorFragment = reader.readFragment<RecipeAuthorFragment>(RESPONSE_FIELDS[0]) { reader ->
            RecipeAuthorFragment(reader)
          }
          return Fragments(
            recipeAuthorFragment = recipeAuthorFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Author {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Author(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Represents one element of the steps list; each element carries a StepFragment read from the
   * same object.
   */
  data class Step(
    val __typename: String = "RecipeStep",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Step.__typename)
      this@Step.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val stepFragment: StepFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.stepFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val stepFragment = reader.readFragment<StepFragment>(RESPONSE_FIELDS[0]) { reader ->
            StepFragment(reader)
          }
          return Fragments(
            stepFragment = stepFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Step {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Step(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Step> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps ratingsAndReviews around a RatingsAndReviewsFragment. The !! in its Fragments.invoke
   * makes a missing fragment a read failure.
   */
  data class RatingsAndReviews(
    val __typename: String = "RatingsAndReviews",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RatingsAndReviews.__typename)
      this@RatingsAndReviews.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val ratingsAndReviewsFragment: RatingsAndReviewsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.ratingsAndReviewsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val ratingsAndReviewsFragment = reader.readFragment<RatingsAndReviewsFragment>(RESPONSE_FIELDS[0]) { reader ->
            RatingsAndReviewsFragment(reader)
          }
          return Fragments(
            ratingsAndReviewsFragment = ratingsAndReviewsFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RatingsAndReviews {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RatingsAndReviews(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RatingsAndReviews> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps the youtubeLink field around a VideoFragment. Its default __typename is "Video", the
   * type name, not the field name.
   */
  data class YoutubeLink(
    val __typename: String = "Video",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@YoutubeLink.__typename)
      this@YoutubeLink.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val videoFragment: VideoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.videoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val videoFragment = reader.readFragment<VideoFragment>(RESPONSE_FIELDS[0]) { reader ->
            VideoFragment(reader)
          }
          return Fragments(
            videoFragment = videoFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): YoutubeLink {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return YoutubeLink(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<YoutubeLink> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Represents one element of the servingSizes list, carrying a ServingSizesFragment.
   */
  data class ServingSize(
    val __typename: String = "RecipeServingSize",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ServingSize.__typename)
      this@ServingSize.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val servingSizesFragment: ServingSizesFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.servingSizesFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val servingSizesFragment = reader.readFragment<ServingSizesFragment>(RESPONSE_FIELDS[0]) { reader ->
            ServingSizesFragment(reader)
          }
          return Fragments(
            servingSizesFragment = servingSizesFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ServingSize {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return ServingSize(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<ServingSize> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Unlike the other nested types, this one has no fragment spread: it reads slugId directly as a
   * plain, nullable string.
   */
  data class RecipeMigrationSection(
    val __typename: String = "RecipeMigrationSection",
    val slugId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecipeMigrationSection.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@RecipeMigrationSection.slugId)
    }

    companion object {
      /**
       * Index 0 is the non-nullable __typename; index 1 is slugId, nullable through the true
       * argument. Both invoke and marshaller use them in this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slugId", "slugId", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RecipeMigrationSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // There is no !! here, so a missing or null slugId gives a section whose slugId is null
        // rather than an error.
        val slugId = reader.readString(RESPONSE_FIELDS[1])
        return RecipeMigrationSection(
          __typename = __typename,
          slugId = slugId
        )
      }

      fun Mapper(): ResponseFieldMapper<RecipeMigrationSection> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Holds the GraphQL text of this fragment. Its selection order matches RESPONSE_FIELDS, and
     * each spread (for example ...MetadataFragment) corresponds to the Fragments holder of the
     * nested class for that field. trimIndent removes the common leading whitespace of the raw
     * string.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment RecipeFragment on Recipe {
      __typename
      _meta {
        __typename
        ...MetadataFragment
      }
      id
      grillCommand
      recipeMetaSection {
        __typename
        ...MetaSectionFragment
      }
      assets {
        __typename
        ...AssetFragment
      }
      author {
        __typename
        ...RecipeAuthorFragment
      }
      steps {
        __typename
        ...StepFragment
      }
      ratingsAndReviews {
        __typename
        ...RatingsAndReviewsFragment
      }
      youtubeLink {
        __typename
        ...VideoFragment
      }
      savedByUser
      servingSizes {
        __typename
        ...ServingSizesFragment
      }
      saveCount
      recipeMigrationSection {
        __typename
        slugId
      }
      disableServingSizeSlider
    }
    """.trimIndent()

    /**
     * Field table shared by invoke and marshaller. The fourth argument marks nullability and is
     * false only for __typename and id, exactly the two fields read with !!. Index 2 uses
     * forCustomType, so its entry is a CustomTypeField.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("_meta", "_meta", null, true, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("grillCommand", "grillCommand", null, true, null),
      ResponseField.forObject("recipeMetaSection", "recipeMetaSection", null, true, null),
      ResponseField.forList("assets", "assets", null, true, null),
      ResponseField.forObject("author", "author", null, true, null),
      ResponseField.forList("steps", "steps", null, true, null),
      ResponseField.forObject("ratingsAndReviews", "ratingsAndReviews", null, true, null),
      ResponseField.forObject("youtubeLink", "youtubeLink", null, true, null),
      ResponseField.forBoolean("savedByUser", "savedByUser", null, true, null),
      ResponseField.forList("servingSizes", "servingSizes", null, true, null),
      ResponseField.forInt("saveCount", "saveCount", null, true, null),
      ResponseField.forObject("recipeMigrationSection", "recipeMigrationSection", null, true, null),
      ResponseField.forBoolean("disableServingSizeSlider", "disableServingSizeSlider", null, true, null)
    )

    /**
     * Reads the fifteen fields in RESPONSE_FIELDS order. Each object field goes to its nested
     * class's invoke, and each list goes to readList with one readObject per item; the data class
     * is then built from the results. A missing __typename or id, or a missing nested fragment,
     * throws, and no RecipeFragment is returned.
     */
    operator fun invoke(reader: ResponseReader): RecipeFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val _meta = reader.readObject<_Meta>(RESPONSE_FIELDS[1]) { reader ->
        _Meta(reader)
      }
      // readCustomType<String> returns the ID value typed as String. The !! makes a null id fail
      // the read, matching the false nullability in index 2.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val grillCommand = reader.readString(RESPONSE_FIELDS[3])
      val recipeMetaSection = reader.readObject<RecipeMetaSection>(RESPONSE_FIELDS[4]) { reader ->
        RecipeMetaSection(reader)
      }
      // Each list element is read as an object through Asset.invoke. The resulting list is kept
      // nullable with no !!, so an absent assets field leaves assets null.
      val assets = reader.readList<Asset>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<Asset> { reader ->
          Asset(reader)
        }
      }
      val author = reader.readObject<Author>(RESPONSE_FIELDS[6]) { reader ->
        Author(reader)
      }
      val steps = reader.readList<Step>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Step> { reader ->
          Step(reader)
        }
      }
      val ratingsAndReviews = reader.readObject<RatingsAndReviews>(RESPONSE_FIELDS[8]) { reader ->
        RatingsAndReviews(reader)
      }
      val youtubeLink = reader.readObject<YoutubeLink>(RESPONSE_FIELDS[9]) { reader ->
        YoutubeLink(reader)
      }
      // Scalars are read without !!, so savedByUser, saveCount and disableServingSizeSlider come
      // back null when absent instead of defaulting to false or 0.
      val savedByUser = reader.readBoolean(RESPONSE_FIELDS[10])
      val servingSizes = reader.readList<ServingSize>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<ServingSize> { reader ->
          ServingSize(reader)
        }
      }
      val saveCount = reader.readInt(RESPONSE_FIELDS[12])
      val recipeMigrationSection = reader.readObject<RecipeMigrationSection>(RESPONSE_FIELDS[13]) { reader ->
        RecipeMigrationSection(reader)
      }
      val disableServingSizeSlider = reader.readBoolean(RESPONSE_FIELDS[14])
      // Named arguments tie each read value to its property, and only __typename and id are
      // guaranteed non-null at this point.
      return RecipeFragment(
        __typename = __typename,
        _meta = _meta,
        id = id,
        grillCommand = grillCommand,
        recipeMetaSection = recipeMetaSection,
        assets = assets,
        author = author,
        steps = steps,
        ratingsAndReviews = ratingsAndReviews,
        youtubeLink = youtubeLink,
        savedByUser = savedByUser,
        servingSizes = servingSizes,
        saveCount = saveCount,
        recipeMigrationSection = recipeMigrationSection,
        disableServingSizeSlider = disableServingSizeSlider
      )
    }

    /**
     * Adapts invoke to the ResponseFieldMapper interface so the reader can be passed where a
     * mapper is expected.
     */
    fun Mapper(): ResponseFieldMapper<RecipeFragment> = ResponseFieldMapper { invoke(it) }

    /**
     * Writes a list of Asset the same way marshaller's inline lambda does: one entry per element,
     * with null elements as null objects. Implementing Function2 lets it be passed wherever a
     * (list, ListItemWriter) -> Unit function is expected.
     */
    internal object AssetListWriter : Function2<List<RecipeFragment.Asset?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
      override fun invoke(list: List<RecipeFragment.Asset?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
          // Null items are written as null entries to keep list positions
          list?.forEach {
                  listItemWriter.writeObject(it?.marshaller())
          }
      }
    }

    /**
     * Function form of Asset.invoke, applied by AssetsItemReader to each list element.
     */
    val AssetReader: (ResponseReader) -> RecipeFragment.Asset = { reader ->
      RecipeFragment.Asset(reader) }

    // Reads one element of the "assets" list as a nested object.
    val AssetsItemReader: (ResponseReader.ListItemReader) -> RecipeFragment.Asset = { reader ->
      reader.readObject(AssetReader)
    }

    /**
     * Function form of Author.invoke: reads __typename, then the RecipeAuthorFragment, from the
     * given reader.
     */
    val AuthorReader: (ResponseReader) -> RecipeFragment.Author = { reader ->
      RecipeFragment.Author(reader) }

    /**
     * Maps a reader positioned on a _meta object to its Fragments holder only, without reading
     * __typename.
     */
    public class MetaFragmentsMapper : ResponseFieldMapper<RecipeFragment._Meta.Fragments> {
      override fun map(responseReader: ResponseReader): RecipeFragment._Meta.Fragments =
          RecipeFragment._Meta.Fragments.invoke(responseReader)
    }

    /**
     * Maps a reader to a full _Meta through _Meta.invoke: __typename first, then the
     * MetadataFragment.
     */
    public class MetaMapper : ResponseFieldMapper<RecipeFragment._Meta> {
      override fun map(responseReader: ResponseReader): RecipeFragment._Meta =
          RecipeFragment._Meta.invoke(responseReader)
    }

    /**
     * Function form of _Meta.invoke, with the same !! failures on a missing __typename or
     * fragment.
     */
    val MetaReader: (ResponseReader) -> RecipeFragment._Meta = { reader ->
      RecipeFragment._Meta(reader) }

    /**
     * Builds RecipeMetaSection.Fragments but declares Any as its result type. Callers must cast to
     * RecipeMetaSection.Fragments to reach metaSectionFragment.
     */
    class RecipeMetaSectionFragmentsMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any =
          RecipeFragment.RecipeMetaSection.Fragments(responseReader)
    }

    /**
     * Delegates to RecipeMetaSectionReader, which is read from the companion each time map runs;
     * the result is also typed Any.
     */
    class RecipeMetaSectionMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = RecipeMetaSectionReader(responseReader)
    }

    /**
     * Function form of RecipeMetaSection.invoke.
     */
    val RecipeMetaSectionReader: (ResponseReader) -> RecipeFragment.RecipeMetaSection = { reader ->
      RecipeFragment.RecipeMetaSection(reader) }

    /**
     * Reads only Step's Fragments holder, that is, the StepFragment, without the step's
     * __typename.
     */
    public class StepFragmentsMapper : ResponseFieldMapper<RecipeFragment.Step.Fragments> {
      override fun map(responseReader: ResponseReader): RecipeFragment.Step.Fragments =
          RecipeFragment.Step.Fragments.invoke(responseReader)
    }

    /**
     * Applies the same per-element rule as AssetListWriter to steps: null steps are written as
     * null entries, and a null list writes nothing.
     */
    internal object StepListWriter : Function2<List<RecipeFragment.Step?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
      override fun invoke(list: List<RecipeFragment.Step?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
          list?.forEach {
                  listItemWriter.writeObject(it?.marshaller())
          }
      }
    }

    /**
     * Maps a reader to a full Step through Step.invoke.
     */
    public class StepMapper : ResponseFieldMapper<RecipeFragment.Step> {
      override fun map(responseReader: ResponseReader): RecipeFragment.Step =
          RecipeFragment.Step.invoke(responseReader)
    }

    /**
     * Function form of Step.invoke, applied by StepsItemReader to each element of the steps list.
     */
    val StepReader: (ResponseReader) -> RecipeFragment.Step = { reader ->
      RecipeFragment.Step(reader) }

    // Reads one element of the "steps" list as a nested object.
    val StepsItemReader: (ResponseReader.ListItemReader) -> RecipeFragment.Step = { reader ->
      reader.readObject(StepReader)
    }
  }
}
