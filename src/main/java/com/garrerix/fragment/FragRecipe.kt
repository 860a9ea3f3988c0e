/*
 * Maps a recipe fragment of a GraphQL response to Kotlin data classes and back, using Apollo's
 * reader and writer APIs. Each companion holds a RESPONSE_FIELDS array. Its invoke(reader) reads
 * fields by index from that array, and marshaller() writes the same indices, so reading and
 * writing depend on the entries staying in one order. A recipe nests a nullable list of Asset
 * objects, each delegating to an AssetsFragment, plus an optional RecipeMetaSection. Mapper()
 * wraps invoke so Apollo can build these objects from a response.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

/**
 * Holds one decoded recipe; id is required, while assets, its items and recipeMetaSection may each
 * be null.
 */
data class FragRecipe(
	val __typename: String = "Recipe",
	val id: String,
	val assets: List<Asset?>?,
	val recipeMetaSection: RecipeMetaSection?
) : GraphqlFragment {
	override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		writer.writeString(RESPONSE_FIELDS[0], __typename)
		// The cast is needed because writeCustom takes a CustomTypeField; index 1 must stay the
		// forCustomType entry or this throws ClassCastException.
		writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
		// A null list is written as null, and a null item inside it is written as a null object.
		writer.writeList(RESPONSE_FIELDS[2], assets) { value, listItemWriter ->
			value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
		writer.writeObject(RESPONSE_FIELDS[3], recipeMetaSection?.marshaller())
	}

	data class Asset(
		val __typename: String = "Assets",
		val fragments: Asset.Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// Fragment fields go into the same writer as this asset's __typename, not nested under
			// a separate key.
			fragments.marshaller().marshal(writer)
		}

		data class Fragments(
			val assetsFragment: AssetsFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeFragment(assetsFragment.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * AssetsFragment is read from the same object as the enclosing asset; the !!
				 * throws when the reader yields no fragment.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
					assetsFragment = reader.readFragment<AssetsFragment>(RESPONSE_FIELDS[0]) { reader -> AssetsFragment(reader) }!!
				)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
							ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * Reads __typename, then passes the same reader to Fragments so the fragment's fields
			 * come from this asset's object; only index 0 of this array is read.
			 */
			operator fun invoke(reader: ResponseReader): Asset = Asset(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				fragments = Fragments(reader)
			)

			fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper { reader -> invoke(reader) }
		}
	}

	data class RecipeMetaSection(
		val __typename: String = "RecipeMetaSection",
		val title: String?,
		val prepTime: Int?,
		val cookTime: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], title)
			writer.writeInt(RESPONSE_FIELDS[2], prepTime)
			writer.writeInt(RESPONSE_FIELDS[3], cookTime)
		}

		companion object {
			/**
			 * The boolean marks a field optional: title and both times accept null, while
			 * __typename is required and forced with !! in invoke.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("title", "title", null, true, null),
				ResponseField.forInt("prepTime", "prepTime", null, true, null),
				ResponseField.forInt("cookTime", "cookTime", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): RecipeMetaSection = RecipeMetaSection(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				title = reader.readString(RESPONSE_FIELDS[1]),
				prepTime = reader.readInt(RESPONSE_FIELDS[2]),
				cookTime = reader.readInt(RESPONSE_FIELDS[3])
			)

			fun Mapper(): ResponseFieldMapper<RecipeMetaSection> = ResponseFieldMapper { reader -> invoke(reader) }
		}
	}

	companion object {
		/**
		 * GraphQL text for this fragment; its selection lists the same fields that the
		 * RESPONSE_FIELDS arrays read and write.
		 */
		val FRAGMENT_DEFINITION: String = "fragment fragRecipe on Recipe {\n" +
			"  __typename\n" +
			"  id\n" +
			"  assets {\n" +
			"    __typename\n" +
			"    ...assetsFragment\n" +
			"  }\n" +
			"  recipeMetaSection {\n" +
			"    __typename\n" +
			"    title\n" +
			"    prepTime\n" +
			"    cookTime\n" +
			"  }\n" +
			"}"

		private val RESPONSE_FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
						ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
						ResponseField.forList("assets", "assets", null, true, null),
						ResponseField.forObject("recipeMetaSection", "recipeMetaSection", null, true, null)
		)

		/**
		 * The !! on __typename and id throws NullPointerException when a response lacks them,
		 * whereas a missing assets or recipeMetaSection just becomes null.
		 */
		operator fun invoke(reader: ResponseReader): FragRecipe = FragRecipe(
			__typename = reader.readString(RESPONSE_FIELDS[0])!!,
			id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
				ResponseField.CustomTypeField)!!,
			assets = reader.readList<Asset>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<Asset>{reader->
				Asset(reader) } },
			recipeMetaSection = reader.readObject<RecipeMetaSection>(RESPONSE_FIELDS[3]) { reader ->
				RecipeMetaSection(reader) }
		)

		fun Mapper(): ResponseFieldMapper<FragRecipe> = ResponseFieldMapper { reader -> invoke(reader) }
	}
}
