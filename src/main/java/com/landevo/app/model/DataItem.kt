/*
 * Gson model of one product record: promotions, inventory, variants, images, descriptive text and
 * price. Most properties are @JvmField, so Java callers read them as public fields; currency lacks
 * it and goes through a getter and setter. price and cGlobalGrillSortOrder default to 0 when their
 * key is missing.
 */
package com.landevo.app.model

import com.google.gson.annotations.SerializedName

class DataItem {

    @JvmField
    @SerializedName("product_promotions")
    var productPromotions: ArrayList<ProductPromotion>? = null

    @JvmField
    @SerializedName("inventory")
    var inventory: Inventory? = null

    @SerializedName("currency")
    var currency: String? = null

    @JvmField
    @SerializedName("c_productBullets")
    var cProductBullets: String? = null

    @JvmField
    @SerializedName("c_productFeatures")
    var cProductFeatures : List<String>? = null

    @JvmField
    @SerializedName("short_description")
    var shortDescription: String? = null

    @JvmField
    @SerializedName("variants")
    var variants: List<VariantsItem>? = null

    @JvmField
    @SerializedName("variation_values")
    var variationValues: VariationValues? = null

    @JvmField
    @SerializedName("name")
    var name: String? = null

    @JvmField
    @SerializedName("image_groups")
    var imageGroups: List<ImageGroupsItem>? = null

    @JvmField
    @SerializedName("id")
    var id: String? = null

    @JvmField
    @SerializedName("price")
    var price: Double = 0.0

    @JvmField
    @SerializedName("c_globalGrillSortOrder")
    var cGlobalGrillSortOrder:  Int = 0

}
