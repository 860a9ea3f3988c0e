/*
 * Converts the ExitBulletPage GraphQL fragment between Apollo's response reader and writer and a
 * Kotlin data class, in both directions. Reading starts at the companion invoke(reader) or
 * Mapper(). It reads fields in RESPONSE_FIELDS order and hands nested objects to RequiredCta,
 * SkipCta and Value, which read their own fields the same way. marshaller() writes the same fields
 * back in the same index order. Both call-to-action types hold their content as a CTA fragment
 * wrapped in a Fragments holder. Required fields are forced with !!, so an absent one throws while
 * reading.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Kotlin nullability mirrors the schema: skipCta and description may be null, while requiredCta,
 * title and the value list are required.
 */
data class ExitBulletPage(
  public val __typename: String = "DigitalGuideExitBulletPage",
  public val requiredCta: RequiredCta,
  public val skipCta: SkipCta?,
  public val description: String?,
  public val title: String,
  public val value: List<Value>
) : GraphqlFragment {
  public override fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // requiredCta is written under its response name, which aliases the server field cta.
    writer.writeObject(RESPONSE_FIELDS[1], requiredCta.marshaller())
    // A null skipCta passes a null marshaller, so the field is written as null.
    writer.writeObject(RESPONSE_FIELDS[2], skipCta?.marshaller())
    writer.writeString(RESPONSE_FIELDS[3], description)
    writer.writeString(RESPONSE_FIELDS[4], title)
    // Each Value is written as an object through its own marshaller, in list order.
    writer.writeList(RESPONSE_FIELDS[5], value) { it, listItemWriter ->
          it?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
  }

  public companion object {
    /**
     * The index order here is shared by marshaller() and invoke(). Each entry's boolean marks
     * whether the field is optional, which is true only for skipCta and description. The first
     * name is the response key and the second is the server field, so entry 1 maps requiredCta to
     * cta.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("requiredCta", "cta", null, false, null),
      ResponseField.forObject("skipCta", "skipCta", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forList("value", "value", null, false, null)
    )

    /**
     * Both CTA selections spread ...CTA, so any operation that includes this text must also
     * include the CTA fragment definition.
     */
    public val FRAGMENT_DEFINITION: String =
        "fragment ExitBulletPage on DigitalGuideExitBulletPage {\n" +
        "  __typename\n" +
        "  requiredCta: cta {\n" +
        "    __typename\n" +
        "    ...CTA\n" +
        "  }\n" +
        "  skipCta {\n" +
        "    __typename\n" +
        "    ...CTA\n" +
        "  }\n" +
        "  description\n" +
        "  title\n" +
        "  value {\n" +
        "    __typename\n" +
        "    title\n" +
        "    description\n" +
        "  }\n" +
        "}"

    public operator fun invoke(reader: ResponseReader): ExitBulletPage = reader.run {
      // !! throws NullPointerException if the response has no __typename.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // A null required cta object fails here, before any later field is read.
      val requiredCta = readObject<RequiredCta>(RESPONSE_FIELDS[1]) { reader ->
        RequiredCta(reader)
      }!!
      // skipCta stays null when absent, without calling the nested reader.
      val skipCta = readObject<SkipCta>(RESPONSE_FIELDS[2]) { reader ->
        SkipCta(reader)
      }
      val description = readString(RESPONSE_FIELDS[3])
      val title = readString(RESPONSE_FIELDS[4])!!
      // Both a null list and any null element throw: the outer !! covers the list, and map { it!!
      // } covers each element.
      val value = readList<Value>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Value> { reader ->
            Value(reader)
          }
        }!!.map { it!! }
      ExitBulletPage(__typename, requiredCta, skipCta, description, title, value)
    }

    /**
     * Wraps invoke(reader) in the ResponseFieldMapper type that Apollo's parsing API takes.
     */
    @Suppress("FunctionName")
    public fun Mapper(): ResponseFieldMapper<ExitBulletPage> = ResponseFieldMapper.invoke { reader ->
      ExitBulletPage(reader)
    }
  }

  /**
   * Holds the required call-to-action, whose fields come from the CTA fragment rather than being
   * declared here.
   */
  public data class RequiredCta(
    public val __typename: String = "DigitalGuideCta",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into this same writer, so they sit beside __typename
      // rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments, which reads the CTA
       * fields at the same object level.
       */
      public operator fun invoke(reader: ResponseReader): RequiredCta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        RequiredCta(__typename, fragments)
      }

      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<RequiredCta> = ResponseFieldMapper.invoke { reader ->
        RequiredCta(reader)
      }
    }

    /**
     * Wraps the CTA fragment so RequiredCta keeps its own fields apart from the fragment's.
     */
    public data class Fragments(
      public val cTA: CTA
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(cTA.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads the CTA fragment from the current object, and !! throws if the reader returns
          // null.
          val cTA = readFragment<CTA>(RESPONSE_FIELDS[0]) { reader ->
            CTA(reader)
          }!!
          Fragments(cTA)
        }

        @Suppress("FunctionName")
        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Same structure as RequiredCta. It is optional only because the parent reads and writes it as
   * nullable.
   */
  public data class SkipCta(
    public val __typename: String = "DigitalGuideCta",
    public val fragments: Fragments
  ) {
    /**
     * As in RequiredCta, the fragment's fields share this writer with __typename.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then lets Fragments read the CTA fields from the same reader.
       */
      public operator fun invoke(reader: ResponseReader): SkipCta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SkipCta(__typename, fragments)
      }

      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<SkipCta> = ResponseFieldMapper.invoke { reader ->
        SkipCta(reader)
      }
    }

    public data class Fragments(
      public val cTA: CTA
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(cTA.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads the CTA fragment, and !! throws if the reader yields null.
          val cTA = readFragment<CTA>(RESPONSE_FIELDS[0]) { reader ->
            CTA(reader)
          }!!
          Fragments(cTA)
        }

        @Suppress("FunctionName")
        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Holds one bullet entry of the page's value list, whose title and description are both
   * required.
   */
  public data class Value(
    public val __typename: String = "DigitalGuideBullet",
    public val title: String,
    public val description: String
  ) {
    /**
     * Writes the fields in the same index order that invoke uses to read them.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], description)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("description", "description", null, false, null)
      )

      /**
       * Each of the three fields is forced with !!, so one missing field makes the whole parent
       * list read fail.
       */
      public operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readString(RESPONSE_FIELDS[1])!!
        val description = readString(RESPONSE_FIELDS[2])!!
        Value(__typename, title, description)
      }

      /**
       * Mapper entry point for reading a Value on its own, outside the parent list.
       */
      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke { reader ->
        Value(reader)
      }
    }
  }
}
