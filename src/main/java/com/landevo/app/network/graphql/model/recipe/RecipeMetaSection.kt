/*
 * Holds a recipe's metadata, built from either of two GraphQL fragment types and passed between
 * Android components as a Parcelable. Both factory overloads swap every missing value for an empty
 * string, false, zero or an empty list, so a null fragment gives an all-default section. Parceling
 * is written by hand: writeToParcel and the CREATOR must handle the fields in the same order, and
 * the nested CategoryInformation is written and read inline at the same position.
 */
package com.landevo.app.network.graphql.model.recipe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.graphql2.RecipeMeta

class RecipeMetaSection(
    var title: String = "",
    var isFeatured: Boolean = false,
    var keywords: List<String> = listOf(),
    var relatedCategories: List<String> = listOf(),
    var description: String = "",
    var cookTime: Int = 0,
    var prepTime: Int = 0,
    var complexity: String = "",
    var hardwood: String = "",
    var categoryInformation: CategoryInformation = CategoryInformation(),
    var servingSizeMin: Int = 0,
    var servingSizeMax: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeMetaSection> =
            object : Parcelable.Creator<RecipeMetaSection> {
                override fun createFromParcel(parcel: Parcel): RecipeMetaSection {
                    // Reads fields in exactly the order writeToParcel writes them. The !! calls
                    // hold because every string and list property is non-null when written.
                    // isFeatured is decoded from the 1/0 int, and CategoryInformation is read
                    // through its own generated creator at the point where writeToParcel wrote it.
                    return RecipeMetaSection(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcelableCreator<CategoryInformation>().createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<RecipeMetaSection?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Unlike the other overload, this one builds CategoryInformation inline and passes
         * constructor arguments by position, so their order must match the constructor. Nulls are
         * dropped only from the four category lists; keywords and relatedCategories are taken as
         * they are.
         */
        fun fromGraphQlFragment(meta: com.garrerix.fragment.MetaSectionFragment?): RecipeMetaSection {
            // The same mapping for the Apollo 2 (com.garrerix) fragment.
            val info = meta?.categoryInformation
            return RecipeMetaSection(
                meta?.title ?: "", meta?.isFeatured ?: false, meta?.keywords ?: listOf(), meta?.relatedCategories ?: listOf(),
                meta?.description ?: "", meta?.cookTime ?: 0, meta?.prepTime ?: 0, meta?.complexity ?: "", meta?.hardwood ?: "",
                CategoryInformation(info?.relatedCategory?.filterNotNull() ?: listOf(), info?.foodType?.filterNotNull() ?: listOf(),
                    info?.cookingMethod?.filterNotNull() ?: listOf(), info?.mealType?.filterNotNull() ?: listOf()),
                meta?.servingSizeMin ?: 0, meta?.servingSizeMax ?: 0,
            )
        }

        /**
         * Named arguments guard against order mistakes here. Null entries are removed from
         * keywords and relatedCategories. A null meta gives title "", cookTime 0 and empty lists
         * throughout.
         */
        fun fromGraphQlFragment(meta: RecipeMeta?): RecipeMetaSection {
            return RecipeMetaSection(
                title = meta?.title ?: "",
                isFeatured = meta?.isFeatured ?: false,
                keywords = meta?.keywords?.filterNotNull() ?: listOf(),
                relatedCategories = meta?.relatedCategories?.filterNotNull() ?: listOf(),
                description = meta?.description ?: "",
                cookTime = meta?.cookTime ?: 0,
                prepTime = meta?.prepTime ?: 0,
                complexity = meta?.complexity ?: "",
                hardwood = meta?.hardwood ?: "",
                categoryInformation = CategoryInformation.fromGraphQlFragment(meta?.categoryInformation),
                servingSizeMin = meta?.servingSizeMin ?: 0,
                servingSizeMax =meta?.servingSizeMax  ?: 0,
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format. Adding, removing or reordering a field here needs the same
     * change in createFromParcel, or later fields will be read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (isFeatured) 1 else 0)
        dest.writeStringList(keywords)
        dest.writeStringList(relatedCategories)
        dest.writeString(description)
        dest.writeInt(cookTime)
        dest.writeInt(prepTime)
        dest.writeString(complexity)
        dest.writeString(hardwood)
        // Written into the same parcel without a length or marker. createFromParcel relies on
        // reading it back right after hardwood.
        categoryInformation.writeToParcel(dest, flags)
        dest.writeInt(servingSizeMin)
        dest.writeInt(servingSizeMax)
    }
}
