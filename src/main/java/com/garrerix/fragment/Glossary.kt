/*
 * Converts a glossary GraphQL fragment between Apollo's ResponseReader/ResponseWriter and
 * immutable data classes, nesting Cta, Item, Icon and Cta1 inside Glossary. In each class the
 * companion invoke reads fields by index from RESPONSE_FIELDS, and marshaller writes them back
 * using the same indices, so reading and writing share one field layout per class. Nested objects
 * are built through readObject callbacks that call the nested type's own invoke. Cta, Icon and
 * Cta1 each read their __typename and then pass the same reader to their Fragments class, which
 * reads the spread fragment (CTA or Assets) from that object.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The __typename default applies only when the class is constructed directly; invoke always passes
 * the value read from the response.
 */
data class Glossary(
  val __typename: String = "DigitalGuideGlossary",
  val title: String,
  val requiredDescription: String,
  val cta: Cta?,
  val items: List<Item>
) : GraphqlFragment {
  /**
   * Fields are written in the same order and with the same ResponseField objects that invoke
   * reads, so a change to RESPONSE_FIELDS affects both directions.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    writer.writeString(RESPONSE_FIELDS[2], requiredDescription)
    // A null cta is written as a null object rather than being skipped.
    writer.writeObject(RESPONSE_FIELDS[3], cta?.marshaller())
    // items itself is non-null, so the null-safe forEach only satisfies the lambda's nullable list
    // parameter; each element writes itself through its own marshaller.
    writer.writeList(RESPONSE_FIELDS[4], items) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }

  companion object {
    /**
     * Index order is __typename, title, requiredDescription, cta, items; only cta is flagged
     * optional, and entry 2 maps the response key requiredDescription onto the schema field
     * description, matching the alias in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("requiredDescription", "description", null, false, null),
      ResponseField.forObject("cta", "cta", null, true, null),
      ResponseField.forList("items", "items", null, false, null)
    )

    /**
     * The selections and aliases in this text mirror the RESPONSE_FIELDS arrays of Glossary, Item,
     * Icon and the Cta classes, so both must change together.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment Glossary on DigitalGuideGlossary {\n  __typename\n  title\n  requiredDescription: description\n  cta {\n    __typename\n    ...CTA\n  }\n  items {\n    __typename\n    text\n    icon {\n      __typename\n      ...Assets\n    }\n    cta {\n      __typename\n      ...CTA\n    }\n    duration\n    durationText\n  }\n}"

    operator fun invoke(reader: ResponseReader): Glossary {
      // Each !! on a required string makes parsing fail with NullPointerException when that field
      // is absent or null, instead of producing a partial Glossary.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val title = reader.readString(RESPONSE_FIELDS[1])!!
      val requiredDescription = reader.readString(RESPONSE_FIELDS[2])!!
      // cta has no !!, so an absent or null cta stays null in the result.
      val cta = reader.readObject<Cta>(RESPONSE_FIELDS[3]) { reader ->
        Cta(reader)
      }
      // Each list element is read as an object through Item's invoke; the !! on the list and on
      // every element means a missing list or a null entry throws rather than being filtered out.
      val items = reader.readList<Item>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<Item> { reader ->
          Item(reader)
        }
      }!!.map { it!! }
      return Glossary(
        __typename = __typename,
        title = title,
        requiredDescription = requiredDescription,
        cta = cta,
        items = items
      )
    }

    /**
     * Wraps invoke so the fragment can be handed to Apollo APIs that take a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<Glossary> = ResponseFieldMapper { reader ->
      Glossary(reader)
    }
  }

  data class Cta(
    val __typename: String = "DigitalGuideCta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same writer, so they appear on this cta object
      // beside __typename rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only index 0 of RESPONSE_FIELDS is read here; the fragment fields are read by Fragments
       * from this same reader.
       */
      operator fun invoke(reader: ResponseReader): Cta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader, still positioned on the cta object, is reused, so the CTA fragment is
        // read from the cta's own fields.
        val fragments = Fragments(reader)
        return Cta(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cta> = ResponseFieldMapper { reader ->
        Cta(reader)
      }
    }

    data class Fragments(
      val cTA: CTA
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(cTA.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The forFragment field is read by readFragment; the !! makes a missing CTA fragment
          // throw instead of leaving cTA null.
          val cTA = reader.readFragment<CTA>(RESPONSE_FIELDS[0]) { reader ->
            CTA(reader)
          }!!
          return Fragments(
            cTA = cTA
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Only __typename and text are required; the nullable properties match the fields marked
   * optional in this class's RESPONSE_FIELDS.
   */
  data class Item(
    val __typename: String = "DigitalGuideGlossaryItem",
    val text: String,
    val icon: Icon?,
    val cta: Cta1?,
    val duration: Int?,
    val durationText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeObject(RESPONSE_FIELDS[2], icon?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], cta?.marshaller())
      // A null duration is passed to writeInt as null, so the optional field can be written
      // without a value.
      writer.writeInt(RESPONSE_FIELDS[4], duration)
      writer.writeString(RESPONSE_FIELDS[5], durationText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forObject("cta", "cta", null, true, null),
        ResponseField.forInt("duration", "duration", null, true, null),
        ResponseField.forString("durationText", "durationText", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Item {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        // Unlike the required strings, icon, cta, duration and durationText have no !!, so they
        // reach the Item constructor exactly as read, nulls included.
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[2]) { reader ->
          Icon(reader)
        }
        val cta = reader.readObject<Cta1>(RESPONSE_FIELDS[3]) { reader ->
          Cta1(reader)
        }
        val duration = reader.readInt(RESPONSE_FIELDS[4])
        val durationText = reader.readString(RESPONSE_FIELDS[5])
        return Item(
          __typename = __typename,
          text = text,
          icon = icon,
          cta = cta,
          duration = duration,
          durationText = durationText
        )
      }

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { reader ->
        Item(reader)
      }
    }
  }

  /**
   * Same reader-sharing layout as Cta, but its Fragments wraps an Assets fragment instead of CTA.
   */
  data class Icon(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the Assets fragment from the icon object's own reader, not from a nested field.
        val fragments = Fragments(reader)
        return Icon(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper { reader ->
        Icon(reader)
      }
    }

    data class Fragments(
      val assets: Assets
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assets.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means an icon object that is present but has no Assets fragment fails parsing.
          val assets = reader.readFragment<Assets>(RESPONSE_FIELDS[0]) { reader ->
            Assets(reader)
          }!!
          return Fragments(
            assets = assets
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Has the same fields and behaviour as Cta but is a separate type, used for Item.cta, while Cta
   * is used for Glossary.cta.
   */
  data class Cta1(
    val __typename: String = "DigitalGuideCta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cta1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As in Cta, Fragments reads the CTA fragment from this same reader, so the fragment's
        // fields belong to the item's cta object.
        val fragments = Fragments(reader)
        return Cta1(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cta1> = ResponseFieldMapper { reader ->
        Cta1(reader)
      }
    }

    data class Fragments(
      val cTA: CTA
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(cTA.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A missing CTA fragment throws here, so any non-null item cta always carries a CTA.
          val cTA = reader.readFragment<CTA>(RESPONSE_FIELDS[0]) { reader ->
            CTA(reader)
          }!!
          return Fragments(
            cTA = cTA
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }
}
