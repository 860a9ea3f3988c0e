/*
 * Converts a Recipe GraphQL fragment between Apollo's response reader and writer and immutable
 * Kotlin data classes. Reading starts at the top-level companion invoke. It reads four fields by
 * index from RESPONSE_FIELDS and hands each asset and the meta section to their own companion
 * invoke. Writing runs the other way: marshaller writes the same fields by the same indices and
 * passes nested objects to their own marshallers. Each nested class has its own private
 * RESPONSE_FIELDS, so an index only means something against the array of the class that uses it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

/**
 * __typename defaults to "Recipe", but invoke always passes the value it read, so the default only
 * matters for instances built by hand.
 */
data class ContentPageRecipeFragment(
  val __typename: String = "Recipe",
  val id: String,
  val assets: List<Asset?>?,
  val recipeMetaSection: RecipeMetaSection?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as a custom ID scalar, so it must be cast to CustomTypeField for
      // writeCustom; the cast fails if the field at index 1 becomes another kind.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // A null assets list is written as null, and each null entry is written as a null object
      // because it?.marshaller() yields null.
      writer.writeList(RESPONSE_FIELDS[2], assets) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // A null meta section is written as a null object, not skipped.
      writer.writeObject(RESPONSE_FIELDS[3], recipeMetaSection?.marshaller())
    }
  }

  data class Asset(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets Fragments write the spread fragment into the same writer,
     * so the fragment's fields sit on the asset object itself.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val assetsFragment: AssetsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(assetsFragment.marshaller())
        }
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read against a __typename fragment field; a null result makes !!
          // throw, so every asset must carry assetsFragment data.
          val assetsFragment = reader.readFragment<AssetsFragment>(RESPONSE_FIELDS[0]) { reader ->
            AssetsFragment.invoke(reader)
          }!!
          return Fragments(
            assetsFragment = assetsFragment
          )
        }

        /**
         * Wraps invoke so this parser can be passed where a ResponseFieldMapper is expected; each
         * companion repeats this pattern.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment(
                  responseName = "__typename",
                  fieldName = "__typename",
                  conditions = null
              )
          )
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Asset {
        // __typename is declared non-optional, so a missing value makes !! throw.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the asset rather than from a nested object,
        // matching how the marshaller writes them.
        val fragments = Fragments.invoke(reader)
        return Asset(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Asset> {
        return ResponseFieldMapper { invoke(it) }
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),

        )
    }
  }

  data class RecipeMetaSection(
    val __typename: String = "RecipeMetaSection",
    val title: String?,
    val cookTime: Int?,
    val prepTime: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // title, cookTime and prepTime are optional, so null values are written as nulls.
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeInt(RESPONSE_FIELDS[2], cookTime)
        writer.writeInt(RESPONSE_FIELDS[3], prepTime)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): RecipeMetaSection {
        // Fields are read in the same index order the marshaller writes them, so reordering
        // RESPONSE_FIELDS shifts both sides together.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])
        val cookTime = reader.readInt(RESPONSE_FIELDS[2])
        val prepTime = reader.readInt(RESPONSE_FIELDS[3])
        return RecipeMetaSection(
          __typename = __typename,
          title = title,
          cookTime = cookTime,
          prepTime = prepTime
        )
      }

      fun Mapper(): ResponseFieldMapper<RecipeMetaSection> {
        return ResponseFieldMapper { invoke(it) }
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "title",
                fieldName = "title",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forInt(
                responseName = "cookTime",
                fieldName = "cookTime",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forInt(
                responseName = "prepTime",
                fieldName = "prepTime",
                arguments = null,
                optional = true,
                conditions = null
            )
        )
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): ContentPageRecipeFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Both the cast and !! must hold: id is a non-optional custom ID scalar, and its value is
      // read as a String.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!
      // Each list item is read as an object and parsed by Asset.invoke; a null assets field gives
      // a null list.
      val assets = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
        listItemReader.readObject { reader ->
          Asset.invoke(reader)
        }
      }
      // The field is optional, so a missing meta section yields null instead of an exception.
      val recipeMetaSection = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
        RecipeMetaSection.invoke(reader)
      }
      // __typename is passed explicitly, so the response value replaces the "Recipe" default.
      return ContentPageRecipeFragment(
        __typename = __typename,
        id = id,
        assets = assets,
        recipeMetaSection = recipeMetaSection
      )
    }

    fun Mapper(): ResponseFieldMapper<ContentPageRecipeFragment> {
      return ResponseFieldMapper { invoke(it) }
    }

    /**
     * GraphQL definition of this fragment
     */
    val FRAGMENT_DEFINITION: String = """
    fragment ContentPageRecipeFragment on Recipe {
      __typename
      id
      assets {
        __typename
        ...assetsFragment
      }
      recipeMetaSection {
        __typename
        title
        cookTime
        prepTime
      }
    }
    """.trimIndent()

    /**
     * invoke and marshaller refer to these entries only by index 0 to 3, so each position here
     * fixes which field those indices read and write.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forCustomType(
              responseName = "id",
              fieldName = "id",
              arguments = null,
              optional = false,
              scalarType = CustomType.ID,
              conditions = null
          ),
          ResponseField.forList(
              responseName = "assets",
              fieldName = "assets",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forObject(
              responseName = "recipeMetaSection",
              fieldName = "recipeMetaSection",
              arguments = null,
              optional = true,
              conditions = null
          )
        )
  }
}
