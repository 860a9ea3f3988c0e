/*
 * Maps the LandingPage GraphQL fragment between an Apollo response and immutable Kotlin data
 * classes, and writes those classes back out. Reading starts at the companion invoke or Mapper. It
 * pulls scalar fields by their RESPONSE_FIELDS index and passes the media and cta sub-readers to
 * the nested Media and Cta parsers. Each of those reads its own __typename and then lets its
 * Fragments class parse the spread fragment from that same reader. Writing follows the same path
 * in reverse through the marshaller methods. In every class the reader and the writer index one
 * shared RESPONSE_FIELDS array, so reordering it means changing both sides.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RemoveRedundantQualifierName")
data class LandingPage(
  val __typename: String = "DigitalGuideLandingPage",
  val title: String,
  val subtitle: String?,
  val description: String?,
  val durationText: String?,
  val media: Media,
  val cta: Cta?
) : GraphqlFragment {

    /**
     * Fields are written in RESPONSE_FIELDS order. media and cta become nested objects written by
     * their own marshallers, and a null cta hands null to writeObject for that field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], subtitle)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeString(RESPONSE_FIELDS[4], durationText)
      writer.writeObject(RESPONSE_FIELDS[5], media.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], cta?.marshaller())
    }

    companion object {
        /**
         * GraphQL text of this fragment, with the leading margin bars removed by trimMargin. The
         * media and cta selections spread SquareAssets and CTA, which Media.Fragments and
         * Cta.Fragments parse.
         */
        val FRAGMENT_DEFINITION: String = """
                |fragment LandingPage on DigitalGuideLandingPage {
                |  __typename
                |  title
                |  subtitle
                |  description
                |  durationText
                |  media {
                |    __typename
                |    ...SquareAssets
                |  }
                |  cta {
                |    __typename
                |    ...CTA
                |  }
                |}
                """.trimMargin()

        /**
         * Descriptors in the order the reader and the marshaller index them. The fourth argument
         * marks a field optional, and it is true exactly for the nullable properties subtitle,
         * description, durationText and cta.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subtitle", "subtitle", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("durationText", "durationText", null, true, null),
                ResponseField.forObject("media", "media", null, false, null),
                ResponseField.forObject("cta", "cta", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): LandingPage = reader.run {
          // Required fields end in !!, so a response with a null __typename, title or media throws
          // NullPointerException instead of building a partial object.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val title = readString(RESPONSE_FIELDS[1])!!
          val subtitle = readString(RESPONSE_FIELDS[2])
          val description = readString(RESPONSE_FIELDS[3])
          val durationText = readString(RESPONSE_FIELDS[4])
          val media = readObject<Media>(RESPONSE_FIELDS[5]) { reader ->
            Media(reader)
          }!!
          // cta is optional, so when the response holds null here cta stays null and the result is
          // not forced with !!.
          val cta = readObject<Cta>(RESPONSE_FIELDS[6]) { reader ->
            Cta(reader)
          }
          LandingPage(
            __typename = __typename,
            title = title,
            subtitle = subtitle,
            description = description,
            durationText = durationText,
            media = media,
            cta = cta
          )
        }

        /**
         * Wraps invoke in Apollo's ResponseFieldMapper so callers that expect a mapper can parse
         * this fragment.
         */
        fun Mapper(): ResponseFieldMapper<LandingPage> = ResponseFieldMapper({ invoke(it) })
    }

    /**
     * Holds the cta selection as its __typename plus the parsed CTA fragment.
     */
    data class Cta(
      val __typename: String = "DigitalGuideCta",
      val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The fragment writes into this same writer, not into a child object, because a spread
          // fragment's fields sit beside __typename in the cta object.
          fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Cta = reader.run {
              val __typename = readString(RESPONSE_FIELDS[0])!!
              // Fragments gets the reader positioned on this cta object, so CTA parses the cta
              // object's own fields.
              val fragments = Fragments(reader)
              Cta(
                __typename = __typename,
                fragments = fragments
              )
            }

            fun Mapper(): ResponseFieldMapper<Cta> = ResponseFieldMapper({ invoke(it) })
        }

        data class Fragments(
          val cTA: CTA
        ) {

            /**
             * writeFragment merges the CTA fields into the current object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
              writer.writeFragment(cTA.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                  // The fragment is read through the __typename descriptor with no type
                  // conditions. If the reader yields null, the !! throws NullPointerException.
                  val cTA = readFragment<CTA>(RESPONSE_FIELDS[0]) { reader ->
                    CTA(reader)
                  }!!
                  Fragments(
                    cTA = cTA
                  )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper({ invoke(it) })
            }
        }
    }

    /**
     * Holds the media selection and mirrors Cta, except that its fragment is SquareAssets and its
     * default typename is Assets.
     */
    data class Media(
      val __typename: String = "Assets",
      val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // As in Cta, the SquareAssets fields are written at this object's level after
          // __typename.
          fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Media = reader.run {
              val __typename = readString(RESPONSE_FIELDS[0])!!
              // Parses the SquareAssets fragment from the reader already positioned on the media
              // object.
              val fragments = Fragments(reader)
              Media(
                __typename = __typename,
                fragments = fragments
              )
            }

            fun Mapper(): ResponseFieldMapper<Media> = ResponseFieldMapper({ invoke(it) })
        }

        data class Fragments(
          val squareAssets: SquareAssets
        ) {

            /**
             * writeFragment merges the SquareAssets fields into the media object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
              writer.writeFragment(squareAssets.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                  // A null fragment result fails on !!, so every Media carries a SquareAssets
                  // value.
                  val squareAssets = readFragment<SquareAssets>(RESPONSE_FIELDS[0]) { reader ->
                    SquareAssets(reader)
                  }!!
                  Fragments(
                    squareAssets = squareAssets
                  )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper({ invoke(it) })
            }
        }
    }
}
