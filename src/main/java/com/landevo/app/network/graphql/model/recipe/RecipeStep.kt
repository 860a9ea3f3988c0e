/*
 * Represents one recipe step: title, instruction, cook-cycle settings, ingredients, an optional
 * video, assets and its position. Companion factories turn several GraphQL step shapes into this
 * class. Missing values become empty strings, 0, false, empty lists or a null video, and the
 * step-list factories drop null entries. Parceling relies on writeToParcel and the Parcel
 * constructor sharing one order: title, instruction, cook cycle, ingredient count and items, video
 * flag and video, asset count and items, stepIndex.
 */
package com.landevo.app.network.graphql.model.recipe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.network.graphql.model.Asset
import app.graphql2.Step
import app.graphql2.Step2
import app.graphql2.StepFragment

data class RecipeStep(
    var title: String = "",
    var instruction: String = "",
    var cookCycleInfo: RecipeCookCycle = RecipeCookCycle(),
    var ingredients: List<IngredientSummary> = emptyList(),
    var video: Video? = null,
    var assets: List<Asset> = emptyList(),
    var stepIndex: Int = 0
) : Parcelable {
    
    // Lists are read as a size followed by that many elements
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        RecipeCookCycle.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { parcelableCreator<IngredientSummary>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { Asset.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(instruction)
            // cookCycleInfo is non-null, so it is written with no presence flag, and the
            // constructor reads it unconditionally through RecipeCookCycle.CREATOR.
            cookCycleInfo.writeToParcel(parcel, flags)
            writeInt(ingredients.size)
            for (ingredient in ingredients) {
                ingredient.writeToParcel(parcel, flags)
            }
            // The 0/1 flag tells the reader whether a Video follows. The constructor checks it
            // before calling Video.CREATOR, so an absent video costs one int.
            if (video == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because video is a mutable property, and Kotlin will not
                // smart-cast it after the null check.
                video!!.writeToParcel(parcel, flags)
            }
            writeInt(assets.size)
            for (asset in assets) {
                asset.writeToParcel(parcel, flags)
            }
            // stepIndex is written last to match the constructor's final readInt. Moving it would
            // shift every later read.
            writeInt(stepIndex)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeStep> = Creator()
        
        /**
         * The main mapping that the Step and Step2 wrappers funnel into. assets is not mapped here
         * and keeps its empty default. video is set only when both youtubeLink and its
         * videoFragment are present. A null fragment gives a step with empty text and stepIndex 0.
         */
        fun fromGraphQlFragment(fragment: StepFragment?): RecipeStep =
            RecipeStep(
                title = fragment?.title ?: "",
                instruction = fragment?.instruction ?: "",
                cookCycleInfo = RecipeCookCycle.fromGraphQlFragment(fragment?.cookCycleInfo),
                ingredients = IngredientSummary.fromIngredientList(fragment?.ingredients),
                video = fragment?.youtubeLink?.videoFragment?.let {
                    Video.fromGqlFragment(it)
                },
                stepIndex = fragment?.stepIndex ?: 0
            )
        
        /**
         * Unwraps the shared stepFragment, so a null Step2 yields the default step.
         */
        fun fromGraphQlFragment(fragment: Step2?): RecipeStep = fromGraphQlFragment(fragment?.stepFragment)
        
        fun fromGraphQlFragment(fragment: Step?): RecipeStep = fromGraphQlFragment(fragment?.stepFragment)
        
        // Null entries are skipped; a null list gives an empty list
        fun fromGraphQlRecipeFragment(fragments: List<Step?>?): List<RecipeStep> {
            return fragments?.filterNotNull()?.map { fromGraphQlFragment(it) } ?: emptyList()
        }
        
        /**
         * Uses the same null handling as fromGraphQlRecipeFragment, applied to serving-size Step2
         * lists.
         */
        fun fromGraphQlServingSizeFragment(fragments: List<Step2?>?): List<RecipeStep> {
            return fragments?.filterNotNull()?.map { fromGraphQlFragment(it) } ?: emptyList()
        }

        /** The same mapping for the Apollo 2 (com.garrerix) step fragment. */
        fun fromGraphQlFragment(fragment: com.garrerix.fragment.StepFragment?): RecipeStep {
            // When the cook-cycle block is missing, every cooking value below falls back to 0, an
            // empty string or false.
            val cycle = fragment?.cookCycleInfo
            // cookingLength is passed twice: once as the second positional argument and once as
            // cookingTime.
            return RecipeStep(
                title = fragment?.title ?: "",
                instruction = fragment?.instruction ?: "",
                cookCycleInfo = RecipeCookCycle(cycle?.grillTemp ?: 0, cycle?.cookingLength ?: 0, cycle?.cookingMethod ?: "",
                    cycle?.probeTarget ?: 0, cookingTime = cycle?.cookingLength ?: 0, superSmoke = cycle?.superSmoke ?: false),
                ingredients = fragment?.ingredients?.map { item ->
                    val ingredient = item?.fragments?.ingredientFragment
                    // Imperial and metric measures are read independently, so a missing one leaves
                    // only its own display and unit strings empty.
                    val imperial = ingredient?.imperial?.fragments?.measureFragment
                    val metric = ingredient?.metric?.fragments?.measureFragment
                    // Unlike the step lists, null ingredient entries are kept and become summaries
                    // with empty strings. The ingredient name fills both the first argument and
                    // productName, and productName may be null.
                    IngredientSummary(ingredient?.ingredient?.name ?: "", imperial?.measurementDisplay ?: "", metric?.measurementDisplay ?: "",
                        imperial?.unitOfMeasure ?: "", metric?.unitOfMeasure ?: "", productName = ingredient?.ingredient?.name)
                } ?: emptyList(),
                video = fragment?.youtubeLink?.fragments?.videoFragment?.let { Video.fromGqlFragment(it) },
                stepIndex = fragment?.stepIndex ?: 0
            )
        }

        /**
         * Null steps are dropped, and each remaining one is mapped through its nested
         * stepFragment.
         */
        fun fromGraphQlMealPlanFragment(fragments: List<com.garrerix.fragment.MealPlanFragment.Step?>?): List<RecipeStep> =
            fragments?.filterNotNull()?.map { fromGraphQlFragment(it.fragments.stepFragment) } ?: emptyList()

        @JvmName("fromGarrerixServingSizeSteps")
        fun fromGraphQlServingSizeFragment(fragments: List<com.garrerix.fragment.ServingSizesFragment.Step?>?): List<RecipeStep> =
            fragments?.filterNotNull()?.map { fromGraphQlFragment(it.fragments.stepFragment) } ?: emptyList()
        
    }
    
    class Creator : Parcelable.Creator<RecipeStep> {
        /**
         * Rebuilds the step through the Parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): RecipeStep {
            return RecipeStep(parcel)
        }
        
        override fun newArray(size: Int): Array<RecipeStep?> {
            return arrayOfNulls(size)
        }
    }
    
}
