/*
 * Maps a response object of type DigitalGuideExitMediaPage to an immutable Kotlin value and writes
 * it back out, using Apollo's ResponseReader and ResponseWriter. Reading starts at Mapper or
 * invoke, which pulls each field by position from RESPONSE_FIELDS and descends into RequiredCta
 * and RequiredMedia through readObject. Each nested class then reads its __typename and hands the
 * same reader to its Fragments class, which builds the CTA or Assets fragment. The marshallers
 * retrace that path in the same order, so the field arrays, invoke and marshaller must stay
 * aligned index by index.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ExitMediaPage(
  val __typename: String = "DigitalGuideExitMediaPage",
  val requiredCta: RequiredCta,
  val requiredMedia: RequiredMedia,
  val requiredSubtitle: String,
  val title: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The nested marshaller writes the cta object's fields under the requiredCta response name.
      writer.writeObject(RESPONSE_FIELDS[1], requiredCta.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], requiredMedia.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], requiredSubtitle)
      writer.writeString(RESPONSE_FIELDS[4], title)
    }
  }

  data class RequiredCta(
    val __typename: String = "DigitalGuideCta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer, so they appear beside __typename in the cta
        // object and are not wrapped in an object of their own.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val cTA: CTA
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(cTA.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the CTA fragment from the reader already positioned inside the cta object; the !!
         * throws NullPointerException if readFragment returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            cTA = reader.readFragment<CTA>(RESPONSE_FIELDS[0]) { reader ->
                      CTA.invoke(reader)
                    }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader -> 
            Fragments.invoke(reader)
           }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename must be read before Fragments, because both come from the same reader and the
       * order matches the marshaller.
       */
      operator fun invoke(reader: ResponseReader): RequiredCta {
        return RequiredCta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = RequiredCta.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<RequiredCta> {
        return ResponseFieldMapper { reader -> 
          RequiredCta.invoke(reader)
         }
      }
    }
  }

  data class RequiredMedia(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    /**
     * Follows the same pattern as RequiredCta: __typename first, then the Assets fragment fields
     * merged into the same media object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val assets: Assets
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(assets.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the Assets fragment from the reader for the media object; a null result throws at
         * the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            assets = reader.readFragment<Assets>(RESPONSE_FIELDS[0]) { reader ->
                      Assets.invoke(reader)
                    }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader -> 
            Fragments.invoke(reader)
           }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RequiredMedia {
        return RequiredMedia(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = RequiredMedia.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<RequiredMedia> {
        return ResponseFieldMapper { reader -> 
          RequiredMedia.invoke(reader)
         }
      }
    }
  }

  companion object {
    /**
     * The aliases in this text (requiredCta, requiredMedia, requiredSubtitle) are the response
     * names used as the first argument in RESPONSE_FIELDS below.
     */
    val FRAGMENT_DEFINITION: String = "fragment ExitMediaPage on DigitalGuideExitMediaPage {\n" +
        "  __typename\n" +
        "  requiredCta: cta {\n" +
        "    __typename\n" +
        "    ...CTA\n" +
        "  }\n" +
        "  requiredMedia: media {\n" +
        "    __typename\n" +
        "    ...Assets\n" +
        "  }\n" +
        "  requiredSubtitle: subtitle\n" +
        "  title\n" +
        "}"

    /**
     * Each entry pairs a response name (the alias) with a schema field name, and marks the field
     * as not optional. Index order is relied on by both invoke and marshaller, so reordering
     * entries would mismatch fields.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("requiredCta", "cta", null, false, null),
      ResponseField.forObject("requiredMedia", "media", null, false, null),
      ResponseField.forString("requiredSubtitle", "subtitle", null, false, null),
      ResponseField.forString("title", "title", null, false, null)
    )

    /**
     * Each field is forced with !!, so a missing or null value throws NullPointerException instead
     * of yielding a partial object. For example, a null subtitle fails at index 3 even if title is
     * present.
     */
    operator fun invoke(reader: ResponseReader): ExitMediaPage {
      return ExitMediaPage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        requiredCta = reader.readObject<RequiredCta>(RESPONSE_FIELDS[1]) { reader ->
                  RequiredCta.invoke(reader)
                }!!,

        requiredMedia = reader.readObject<RequiredMedia>(RESPONSE_FIELDS[2]) { reader ->
                  RequiredMedia.invoke(reader)
                }!!,

        requiredSubtitle = reader.readString(RESPONSE_FIELDS[3])!!,
        title = reader.readString(RESPONSE_FIELDS[4])!!
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper so callers that take a mapper can build this fragment
     * from a reader.
     */
    fun Mapper(): ResponseFieldMapper<ExitMediaPage> {
      return ResponseFieldMapper { reader -> 
        ExitMediaPage.invoke(reader)
       }
    }
  }
}
