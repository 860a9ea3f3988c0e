/*
 * Converts an article module from a GraphQL response into an immutable Kotlin value, and writes
 * that value back out. The top-level companion reads six fields by index from RESPONSE_FIELDS. It
 * passes the nested image and youtubeVideo objects to Image and YoutubeVideo. Each of those reads
 * its own __typename, then hands the same reader to a Fragments holder, which builds a
 * LearningAssetFragment or a VideoFragment. Each marshaller walks the same structure in the same
 * order. FRAGMENT_DEFINITION is the fragment text whose fields the top-level RESPONSE_FIELDS
 * entries list in order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * __typename is the only non-null property. Its default applies only to direct construction,
 * because invoke always passes the value it read.
 */
data class ArticleModuleFragment(
  val __typename: String = "ArticleModule",
  val markdownText: String?,
  val image: Image?,
  val headerText: String?,
  val pullQuote: String?,
  val youtubeVideo: YoutubeVideo?
) : GraphqlFragment {
  /**
   * Each value is written against the RESPONSE_FIELDS entry at the same index that invoke reads it
   * from. Reordering either side without the other mismatches the fields.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], markdownText)
    // When image is null, the safe call passes a null marshaller, so the object is written as null
    // rather than skipped.
    writer.writeObject(RESPONSE_FIELDS[2], image?.marshaller())
    writer.writeString(RESPONSE_FIELDS[3], headerText)
    writer.writeString(RESPONSE_FIELDS[4], pullQuote)
    writer.writeObject(RESPONSE_FIELDS[5], youtubeVideo?.marshaller())
  }

  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go into the same writer right after __typename, not into a nested
     * object. This keeps the write side in step with the read side in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val learningAssetFragment: LearningAssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(learningAssetFragment.marshaller())
      }

      companion object {
        /**
         * This single forFragment entry is the only descriptor that readFragment uses here.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a missing LearningAssetFragment throw a NullPointerException, so Fragments
         * never holds a null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            learningAssetFragment = reader.readFragment<LearningAssetFragment>(RESPONSE_FIELDS[0]) { reader ->
              LearningAssetFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      
          ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws if __typename is absent. Fragments(reader) reads from this same reader,
       * because the fragment's fields sit at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): Image {
        return Image(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Same layout as Image, with VideoFragment in place of LearningAssetFragment. The same index and
   * non-null rules apply.
   */
  data class YoutubeVideo(
    val __typename: String = "Video",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val videoFragment: VideoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(videoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws when the response has no VideoFragment data.
          return Fragments(
            videoFragment = reader.readFragment<VideoFragment>(RESPONSE_FIELDS[0]) { reader ->
              VideoFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      
          ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): YoutubeVideo {
        return YoutubeVideo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<YoutubeVideo> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Field order here matches RESPONSE_FIELDS below: __typename, markdownText, image, headerText,
     * pullQuote, youtubeVideo.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ArticleModuleFragment on ArticleModule {\n" +
        "  __typename\n" +
        "  markdownText\n" +
        "  image {\n" +
        "    __typename\n" +
        "    ...LearningAssetFragment\n" +
        "  }\n" +
        "  headerText\n" +
        "  pullQuote\n" +
        "  youtubeVideo {\n" +
        "    __typename\n" +
        "    ...VideoFragment\n" +
        "  }\n" +
        "}"

    /**
     * The fourth argument marks a field optional. Only __typename passes false, which is why
     * invoke uses !! on index 0 alone.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("markdownText", "markdownText", null, true, null),
      ResponseField.forObject("image", "image", null, true, null),
      ResponseField.forString("headerText", "headerText", null, true, null),
      ResponseField.forString("pullQuote", "pullQuote", null, true, null),
      ResponseField.forObject("youtubeVideo", "youtubeVideo", null, true, null)
    )

    /**
     * The five optional fields keep whatever nullable value the reader returns. The nested objects
     * are built through the Image and YoutubeVideo invoke operators.
     */
    operator fun invoke(reader: ResponseReader): ArticleModuleFragment {
      return ArticleModuleFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        markdownText = reader.readString(RESPONSE_FIELDS[1]),
        image = reader.readObject<Image>(RESPONSE_FIELDS[2]) { reader ->
          Image(reader)
        },
        headerText = reader.readString(RESPONSE_FIELDS[3]),
        pullQuote = reader.readString(RESPONSE_FIELDS[4]),
        youtubeVideo = reader.readObject<YoutubeVideo>(RESPONSE_FIELDS[5]) { reader ->
          YoutubeVideo(reader)
        }
      )
    }

    /**
     * Wraps invoke for Apollo APIs that take a ResponseFieldMapper, so both paths build identical
     * values.
     */
    fun Mapper(): ResponseFieldMapper<ArticleModuleFragment> = ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }
  }
}
