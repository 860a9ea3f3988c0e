/*
 * Turns a GraphQL digital-assembly-guide step response into immutable Kotlin values and writes
 * those values back out, using Apollo's ResponseReader and ResponseFieldMarshaller. The top-level
 * invoke reads fields by index from RESPONSE_FIELDS and passes each nested object to that nested
 * type's own invoke. For Asset, SixPackImage, TipIcon and Part, that invoke reads __typename and
 * then hands the same reader to a Fragments holder, which reads one spread fragment. Each
 * marshaller runs the same path in reverse. Each class keeps a private RESPONSE_FIELDS array, and
 * its read and write code must use the same index order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Properties follow RESPONSE_FIELDS indices 0 to 9. Only __typename is non-null, and it defaults
 * to the schema type name, so an instance built by hand can leave it out.
 */
data class DigitalAssemblyGuideStepFragment(
  public val __typename: String = "DigitalAssemblyGuideStep",
  public val _meta: _Meta?,
  public val asset: Asset?,
  public val description: String?,
  public val sixPackImage: SixPackImage?,
  public val stepLabel: String?,
  public val tipLabel: String?,
  public val tip: String?,
  public val tipIcon: TipIcon?,
  public val parts: List<Part?>?
) : GraphqlFragment {
  /**
   * Each property is written through the slot with the same index that invoke reads it from.
   * Reordering RESPONSE_FIELDS, or these calls, in only one place puts values under the wrong
   * response names. A null nested object is written as null instead of through a marshaller.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    it.writeObject(RESPONSE_FIELDS[1], _meta?.marshaller())
    it.writeObject(RESPONSE_FIELDS[2], asset?.marshaller())
    it.writeString(RESPONSE_FIELDS[3], description)
    it.writeObject(RESPONSE_FIELDS[4], sixPackImage?.marshaller())
    it.writeString(RESPONSE_FIELDS[5], stepLabel)
    it.writeString(RESPONSE_FIELDS[6], tipLabel)
    it.writeString(RESPONSE_FIELDS[7], tip)
    it.writeObject(RESPONSE_FIELDS[8], tipIcon?.marshaller())
    // The callback writes each element's marshaller, or null for a null entry. When parts itself
    // is null, the callback writes no items.
    it.writeList(RESPONSE_FIELDS[9], parts) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Both strings are declared non-optional in this type's RESPONSE_FIELDS.
   */
  public data class _Meta(
    public val __typename: String = "ComponentMeta",
    public val schema: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], schema)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("schema", "schema", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): _Meta = reader.run {
        // Both reads use !!, so a present _meta object that lacks __typename or schema throws
        // NullPointerException here instead of producing a partial _Meta.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val schema = readString(RESPONSE_FIELDS[1])!!
        _Meta(
          __typename = __typename,
          schema = schema
        )
      }

      /**
       * Adapts invoke to Apollo's ResponseFieldMapper interface, for code that expects a mapper
       * rather than a function.
       */
      public fun Mapper(): ResponseFieldMapper<_Meta> = ResponseFieldMapper { invoke(it) }

    }
  }

  /**
   * Asset, SixPackImage, TipIcon and Part share one shape: a __typename string plus a Fragments
   * holder that wraps exactly one spread fragment. This matches their "__typename ...fragment"
   * selections in FRAGMENT_DEFINITION.
   */
  public data class Asset(
    public val __typename: String = "Assets",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer after __typename, not into a child object.
      // This mirrors invoke, which reads them from the same reader.
      fragments.marshaller().marshal(it)
    }

    public data class Fragments(
      public val imageAssetsFragment: ImageAssetsFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(imageAssetsFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The readFragment result is forced with !!, so if no ImageAssetsFragment comes back,
          // reading fails with NullPointerException instead of storing a null fragment.
          val imageAssetsFragment = readFragment(RESPONSE_FIELDS[0]) { ImageAssetsFragment(it) }!!
          Fragments(
            imageAssetsFragment = imageAssetsFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Asset = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments.invoke gets the reader that just read __typename. The fragment's fields are
        // therefore read at this object's level, not from a child object.
        val fragments = Fragments.invoke(reader)
        Asset(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper { invoke(it) }

    }
  }

  public data class SixPackImage(
    public val __typename: String = "Image",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    public data class Fragments(
      public val fragImage: FragImage
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(fragImage.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // As in the asset holder, a FragImage that reads as null throws here instead of
          // producing a null.
          val fragImage = readFragment(RESPONSE_FIELDS[0]) { FragImage(it) }!!
          Fragments(
            fragImage = fragImage
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): SixPackImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        SixPackImage(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<SixPackImage> = ResponseFieldMapper { invoke(it) }

    }
  }

  public data class TipIcon(
    public val __typename: String = "Image",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    public data class Fragments(
      public val fragImage: FragImage
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(fragImage.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val fragImage = readFragment(RESPONSE_FIELDS[0]) { FragImage(it) }!!
          Fragments(
            fragImage = fragImage
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): TipIcon = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        TipIcon(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<TipIcon> = ResponseFieldMapper { invoke(it) }

    }
  }

  /**
   * A parts entry may be null in the list. A present entry must carry both __typename and its
   * part-wrapper fragment.
   */
  public data class Part(
    public val __typename: String = "DigitalAssemblyGuidePartWrapper",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    public data class Fragments(
      public val digitalAssemblyGuidePartWrapperFragment: DigitalAssemblyGuidePartWrapperFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(digitalAssemblyGuidePartWrapperFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val digitalAssemblyGuidePartWrapperFragment =
              readFragment(RESPONSE_FIELDS[0]) { DigitalAssemblyGuidePartWrapperFragment(it) }!!
          Fragments(
            digitalAssemblyGuidePartWrapperFragment = digitalAssemblyGuidePartWrapperFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Part = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Part(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Part> = ResponseFieldMapper { invoke(it) }

    }
  }

  public companion object {
    /**
     * This GraphQL text must select the same fields that the RESPONSE_FIELDS arrays and readers
     * expect. trimIndent removes the shared leading indentation from every line.
     */
    public val FRAGMENT_DEFINITION: String = """
    fragment DigitalAssemblyGuideStepFragment on DigitalAssemblyGuideStep {
      __typename
      _meta {
        __typename
        schema
      }
      asset {
        __typename
        ...imageAssetsFragment
      }
      description
      sixPackImage {
        __typename
        ...fragImage
      }
      stepLabel
      tipLabel
      tip
      tipIcon {
        __typename
        ...fragImage
      }
      parts {
        __typename
        ...DigitalAssemblyGuidePartWrapperFragment
      }
    }
    """.trimIndent()

    /**
     * Slot 0 is the only field marked non-optional (fourth argument false). Slots 1 to 9 are
     * optional, and slot 9 is a list whose items are read as Part objects.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("_meta", "_meta", null, true, null),
      ResponseField.forObject("asset", "asset", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forObject("sixPackImage", "sixPackImage", null, true, null),
      ResponseField.forString("stepLabel", "stepLabel", null, true, null),
      ResponseField.forString("tipLabel", "tipLabel", null, true, null),
      ResponseField.forString("tip", "tip", null, true, null),
      ResponseField.forObject("tipIcon", "tipIcon", null, true, null),
      ResponseField.forList("parts", "parts", null, true, null)
    )

    public operator fun invoke(reader: ResponseReader): DigitalAssemblyGuideStepFragment =
        reader.run {
      // Fields are read in index order. Only __typename is forced with !!, so a step without it
      // throws NullPointerException, while any other absent field becomes null.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Each readObject passes a reader for that object to the nested type's invoke. For example,
      // a response with "_meta": null yields _meta = null and never calls _Meta.invoke.
      val _meta = readObject<_Meta>(RESPONSE_FIELDS[1]) { _Meta.invoke(it) }
      val asset = readObject<Asset>(RESPONSE_FIELDS[2]) { Asset.invoke(it) }
      val description = readString(RESPONSE_FIELDS[3])
      val sixPackImage = readObject<SixPackImage>(RESPONSE_FIELDS[4]) { SixPackImage.invoke(it) }
      val stepLabel = readString(RESPONSE_FIELDS[5])
      val tipLabel = readString(RESPONSE_FIELDS[6])
      val tip = readString(RESPONSE_FIELDS[7])
      val tipIcon = readObject<TipIcon>(RESPONSE_FIELDS[8]) { TipIcon.invoke(it) }
      // Part(it) resolves to Part's companion invoke operator. Items that the reader returns as
      // null stay null, which List<Part?> allows.
      val parts = readList<Part>(RESPONSE_FIELDS[9]) { listItemReader ->
        listItemReader.readObject<Part> { Part(it) }
      }
      DigitalAssemblyGuideStepFragment(
        __typename = __typename,
        _meta = _meta,
        asset = asset,
        description = description,
        sixPackImage = sixPackImage,
        stepLabel = stepLabel,
        tipLabel = tipLabel,
        tip = tip,
        tipIcon = tipIcon,
        parts = parts
      )
    }

    /**
     * Gives Apollo a mapper for the whole step; it reads fields exactly as invoke does.
     */
    public fun Mapper(): ResponseFieldMapper<DigitalAssemblyGuideStepFragment> = ResponseFieldMapper {
        invoke(it) }

  }
}
