/*
 * Serializable shape of the Learn Detail event properties, using the JSON keys that
 * LearnSegment.screenViewed puts into its property map.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Each field may be missing from the input and then stays null.
 */
@Serializable
data class LearnDetail(

    @SerialName("learn_articl_name")
    val learnArticlName: JsonObject? = null,

    @SerialName("learn_article_id")
    val learnArticleID: JsonObject? = null,

    @SerialName("learn_article_image_url")
    val learnArticleImageURL: JsonObject? = null,

    @SerialName("learn_article_name")
    val learnArticleName: JsonObject? = null
)
