/*
 * Describes a screen-view event payload that kotlinx.serialization maps between Kotlin and JSON.
 * Each property is a nullable JsonObject bound to the snake_case key named in its @SerialName, so
 * the JSON side must use those exact keys.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property defaults to null, so decoding a payload that lacks any key yields null for it
 * rather than failing. A key whose value is a string, number or array fails decoding, because the
 * property expects a JSON object. With default Json settings, null-valued properties are left out
 * when encoding.
 */
@Serializable
data class ScreenViewed(
    @SerialName("device_id")
    val deviceID: JsonObject? = null,
    @SerialName("device_name")
    val deviceName: JsonObject? = null,
    @SerialName("flow_type")
    val flowType: JsonObject? = null,
    @SerialName("grill_is_connected")
    val grillIsConnected: JsonObject? = null,
    @SerialName("grill_pellet_level")
    val grillPelletLevel: JsonObject? = null,
    @SerialName("grill_system_status")
    val grillSystemStatus: JsonObject? = null,
    @SerialName("grill_type")
    val grillType: JsonObject? = null,
    @SerialName("learn_articl_name")
    val learnArticlName: JsonObject? = null,
    @SerialName("learn_article_id")
    val learnArticleID: JsonObject? = null,
    @SerialName("learn_article_image_url")
    val learnArticleImageURL: JsonObject? = null,
    @SerialName("pellet_recommendation")
    val pelletRecommendation: JsonObject? = null,
    @SerialName("recipe_author_id")
    val recipeAuthorID: JsonObject? = null,
    @SerialName("recipe_author_name")
    val recipeAuthorName: JsonObject? = null,
    @SerialName("recipe_cook_time")
    val recipeCookTime: JsonObject? = null,
    @SerialName("recipe_id")
    val recipeID: JsonObject? = null,
    @SerialName("recipe_image_url")
    val recipeImageURL: JsonObject? = null,
    @SerialName("recipe_measurement_units")
    val recipeMeasurementUnits: JsonObject? = null,
    @SerialName("recipe_name")
    val recipeName: JsonObject? = null,
    @SerialName("recipe_prep_time")
    val recipePrepTime: JsonObject? = null,
    @SerialName("recipe_serving_size")
    val recipeServingSize: JsonObject? = null,
    @SerialName("recipe_url")
    val recipeURL: JsonObject? = null
)
