/*
 * Carries one recipe step's text, video links, cook-cycle settings and ingredient summaries as a
 * Parcelable value. fromRecipeStepFragment builds it from a possibly null RecipeStepFragment,
 * using empty strings, zeros and false where values are absent. writeToParcel and the Parcel
 * constructor are a pair: fields are written and read in the same fixed order, and CREATOR passes
 * parcels to that constructor, so any added or reordered field must change both sides together.
 */
package com.landevo.app.recipe.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.garrerix.fragment.RecipeStepFragment
import com.landevo.app.recipe.enums.RecipeStepCookingMethod

data class RecipeStepData(
    val title: String = "",
    val instruction: String = "",
    val cookingMethod: RecipeStepCookingMethod = RecipeStepCookingMethod.NONE,
    val youtubeContentUrl: String = "",
    val youtubeThumbnailUrl: String = "",
    val grillTemperatureCelsius: Int = 0,
    val grillTemperatureFahrenheit: Int = 0,
    val probeTargetTemperatureCelsius: Int = 0,
    val probeTargetTemperatureFahrenheit: Int = 0,
    val cookingTime: Int = 0,
    val superSmoke: Boolean = false,
    val keepWarm: Boolean = false,
    val ingredientSummaryList: List<IngredientSummary> = listOf()
): Parcelable {
    /**
     * True when either grill temperature is nonzero; probe temperatures are not checked. For
     * example, Celsius 0 with Fahrenheit 225 gives true, while both 0 gives false.
     */
    val hasTemperatureInfo: Boolean
        get() = (grillTemperatureCelsius == 0).not() || (grillTemperatureFahrenheit == 0).not()

    /**
     * Reads values in exactly the order writeToParcel writes them. The enum is restored with
     * valueOf from the name written by writeToParcel, so a name with no matching constant throws
     * instead of falling back to a default.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        instruction = parcel.readString()!!,
        cookingMethod = RecipeStepCookingMethod.valueOf(parcel.readString()!!),
        youtubeContentUrl = parcel.readString()!!,
        youtubeThumbnailUrl = parcel.readString()!!,
        grillTemperatureCelsius = parcel.readInt(),
        grillTemperatureFahrenheit = parcel.readInt(),
        probeTargetTemperatureCelsius = parcel.readInt(),
        probeTargetTemperatureFahrenheit = parcel.readInt(),
        cookingTime = parcel.readInt(),
        superSmoke = parcel.readInt() != 0,
        keepWarm = parcel.readInt() != 0,
        ingredientSummaryList = parcel.run {
            // The count written ahead of the items sets how many IngredientSummary entries are
            // read; a count of 0 yields an empty list.
            val size = readInt()
            val list = mutableListOf<IngredientSummary>()
            for (i in 0 until size) {
                list.add(parcelableCreator<IngredientSummary>().createFromParcel(this))
            }
            list
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(instruction)
        parcel.writeString(cookingMethod.name)
        parcel.writeString(youtubeContentUrl)
        parcel.writeString(youtubeThumbnailUrl)

        parcel.writeInt(grillTemperatureCelsius)
        parcel.writeInt(grillTemperatureFahrenheit)
        parcel.writeInt(probeTargetTemperatureCelsius)
        parcel.writeInt(probeTargetTemperatureFahrenheit)
        parcel.writeInt(cookingTime)

        // Booleans are written as 1 or 0, and the constructor reads any nonzero value back as
        // true.
        parcel.writeInt(if (superSmoke) 1 else 0)
        parcel.writeInt(if (keepWarm) 1 else 0)
        parcel.writeInt(ingredientSummaryList.size)
        ingredientSummaryList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0


    companion object {
        /**
         * A null fragment, or null nested parts, produce default values; comparing with true turns
         * a null superSmoke or keepWarm into false.
         */
        fun fromRecipeStepFragment(stepFragment: RecipeStepFragment?): RecipeStepData {
            return RecipeStepData(
                title = stepFragment?.title ?: "",
                instruction = stepFragment?.instruction ?: "",
                cookingMethod = RecipeStepCookingMethod.getEnumFromString(
                    stepFragment?.cookCycleInfo?.cookingMethod ?: ""
                ),
                youtubeContentUrl = stepFragment?.youtubeLink?.contentUrl ?: "",
                youtubeThumbnailUrl = stepFragment?.youtubeLink?.thumbnailUrl ?: "",
                grillTemperatureCelsius = stepFragment?.cookCycleInfo?.grillTemperature?.celsius
                    ?: 0,
                grillTemperatureFahrenheit = stepFragment?.cookCycleInfo?.grillTemperature?.fahrenheit
                    ?: 0,
                probeTargetTemperatureCelsius = stepFragment?.cookCycleInfo?.probeTargetTemperature?.celsius
                    ?: 0,
                probeTargetTemperatureFahrenheit = stepFragment?.cookCycleInfo?.probeTargetTemperature?.fahrenheit
                    ?: 0,
                cookingTime = stepFragment?.cookCycleInfo?.cookingLength ?: 0,
                superSmoke = stepFragment?.cookCycleInfo?.superSmoke == true,
                keepWarm = stepFragment?.cookCycleInfo?.keepWarm == true,
                ingredientSummaryList = IngredientSummary.fromIngredientList(stepFragment?.ingredients),
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeStepData> = object : Parcelable.Creator<RecipeStepData> {
            override fun createFromParcel(parcel: Parcel): RecipeStepData {
                return RecipeStepData(parcel)
            }

            override fun newArray(size: Int): Array<RecipeStepData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
