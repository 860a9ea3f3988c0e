/*
 * Turns GraphQL recipe ingredient data into flat, parcelable rows that a list can show directly.
 * fromIngredientSummaryFragment walks the groups in order and puts a header row before each named
 * group's ingredients. fromIngredientList maps a flat list one-to-one and adds no headers. Missing
 * text becomes an empty string, while the product fields stay null. A product URL is built only
 * when the delivery key is non-empty.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import app.graphql2.Ingredient3
import app.graphql2.IngredientSummaryFragment
import kotlinx.parcelize.Parcelize

/**
 * A header row sets only title and isHeader = true, so its amounts and units are empty and its
 * product fields are null.
 */
@Parcelize
data class IngredientSummary(
    val title: String = "",
    val imperialAmount: String = "",
    val metricAmount: String = "",
    val imperialUnit: String = "",
    val metricUnit: String = "",
    val isHeader: Boolean = false,
    val productSku: String? = null,
    val productName: String? = null,
    val productUrl: String? = null
) : Parcelable {

    companion object {
        fun fromIngredientSummaryFragment(fragment: IngredientSummaryFragment?): List<IngredientSummary> {
            val list = mutableListOf<IngredientSummary>()

            // A null fragment or a null groups list gives an empty list, and a null group adds
            // nothing. A group with a null name adds no header but still adds its ingredients. For
            // example, a group "Sauce" with two ingredients yields three rows: the header, then
            // the two ingredients.
            fragment?.groups?.forEach { group ->
                group?.groupName?.let { groupTitle ->
                    list.add(IngredientSummary(title = groupTitle, isHeader = true))
                }
                group?.ingredients?.forEach { entry ->
                    entry?.recipeIngredientsFragment?.let { recipeIngredient ->
                        val imp = recipeIngredient.imperial?.measureFragment
                        // Imperial and metric are read separately, so a row can have one system
                        // filled and the other left empty.
                        val met = recipeIngredient.metric?.measureFragment
                        val ing = recipeIngredient.ingredient
                        // productName repeats the ingredient name but stays null when the name is
                        // missing, whereas title falls back to an empty string.
                        list.add(
                            IngredientSummary(
                                title = ing?.name ?: "",
                                imperialAmount = imp?.measurementDisplay ?: "",
                                metricAmount = met?.measurementDisplay ?: "",
                                imperialUnit = imp?.unitOfMeasure ?: "",
                                metricUnit = met?.unitOfMeasure ?: "",
                                productSku = ing?.product?.productData?.sku,
                                productName = ing?.name,
                                productUrl = ing?.product?.meta?.metaFragment?.deliveryKey
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { "https://www.shop.example/$it" }
                            )
                        )
                    }
                }
            }
            // Rows keep the fragment's order, with each header placed directly before its own
            // ingredients.
            return list
        }

        fun fromIngredientList(list: List<Ingredient3?>?): List<IngredientSummary> {
            // Null items are mapped rather than dropped, so each one becomes a row with empty
            // strings and null product fields, and the output is as long as the input. A null list
            // gives an empty list.
            return list?.map { item ->
                val fragment = item?.ingredientFragment
                val ingredient = fragment?.ingredient
                IngredientSummary(
                    title = ingredient?.name ?: "",
                    imperialAmount = fragment?.imperial?.measureFragment?.measurementDisplay ?: "",
                    imperialUnit = fragment?.imperial?.measureFragment?.unitOfMeasure ?: "",
                    metricAmount = fragment?.metric?.measureFragment?.measurementDisplay ?: "",
                    metricUnit = fragment?.metric?.measureFragment?.unitOfMeasure ?: "",
                    productSku = ingredient?.product?.productData?.sku,
                    productName = fragment?.ingredient?.name,
                    productUrl = ingredient?.product?.meta?.metaFragment?.deliveryKey
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { "https://www.shop.example/$it" }
                )
            } ?: emptyList()
        }
    }
}
