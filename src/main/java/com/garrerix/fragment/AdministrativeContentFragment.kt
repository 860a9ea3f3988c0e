/*
 * Converts an AdministrativeContent GraphQL fragment between Apollo's response reader and writer
 * and Kotlin data classes. The companion invoke reads __typename, the nullable articleModules list
 * and title. Each module reads its own __typename and then hands the same reader to Fragments,
 * which builds an ArticleModuleFragment. The marshaller methods write the same fields back in the
 * same order. Each RESPONSE_FIELDS array is used by index, so reads, writes and array entries must
 * stay aligned.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class AdministrativeContentFragment(
  val __typename: String = "AdministrativeContent",
  val articleModules: List<ArticleModule?>?,
  val title: String?
) : GraphqlFragment {
  /**
   * List items that are null go to the writer as null objects through value?.marshaller().
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], articleModules) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], title)
    }

  data class ArticleModule(
    val __typename: String = "ArticleModule",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into this same writer, next to __typename, not into a nested object.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val articleModuleFragment: ArticleModuleFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(articleModuleFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws NullPointerException when readFragment returns null, so every module
          // must carry ArticleModuleFragment data.
          val articleModuleFragment = reader.readFragment<ArticleModuleFragment>(RESPONSE_FIELDS[0]) { reader ->
            ArticleModuleFragment(reader)
          }!!
          return Fragments(articleModuleFragment = articleModuleFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * The two entries are identical, and only index 0 is used here.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ArticleModule {
        // This field is declared non-optional, and the !! turns a null value into a
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This is read from the same reader, after __typename, because the fragment's fields sit
        // inline in the module object.
        val fragments = ArticleModule.Fragments.invoke(reader)
        return ArticleModule(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<ArticleModule> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * trimMargin removes each line's leading whitespace up to and including the '|' marker.
     */
    val FRAGMENT_DEFINITION: String = """fragment AdministrativeContentFragment on AdministrativeContent {
  |  __typename
  |  articleModules {
  |    __typename
  |    ...ArticleModuleFragment
  |  }
  |  title
  |}
  """.trimMargin()

    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("articleModules", "articleModules", null, true, null),
      ResponseField.forString("title", "title", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): AdministrativeContentFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // articleModules and title are declared optional, so they may come back null.
      val articleModules = reader.readList<ArticleModule>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<ArticleModule> {
          ArticleModule.invoke(it)
        }
      }
      val title = reader.readString(RESPONSE_FIELDS[2])
      return AdministrativeContentFragment(__typename = __typename,
          articleModules = articleModules,
          title = title)
    }

    /**
     * Wraps invoke for Apollo calls that expect a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<AdministrativeContentFragment> = ResponseFieldMapper { invoke(it) }
  }
}
