/*
 * Bundles one grill message's status, features, limits, settings, usage and custom cook, built
 * either from defaults or, through the secondary constructor, from the matching named sub-objects
 * of a JSON message.
 */
package com.landevo.app.grill.model

import com.landevo.app.make_now.model.CustomCook
import org.json.JSONObject

data class Message(
    var status: Status = Status(),
    var features: Features = Features(),
    var limits: Limits? = null,
    var settings: Settings = Settings(),
    var usage: Usage = Usage(),
    var customCook: CustomCook? = null
) {
    /**
     * optJSONObject yields null for a missing or non-object key, and that null goes straight to
     * each part's constructor; limits and customCook therefore always hold a constructed object
     * after this constructor runs.
     */
    constructor(json: JSONObject) : this() {
        features = Features(json.optJSONObject("features"))
        limits = Limits(json.optJSONObject("limits"))
        settings = Settings(json.optJSONObject("settings"))
        usage = Usage(json.optJSONObject("usage"))
        customCook = CustomCook(json.optJSONObject("custom_cook"))
        status = Status(json.optJSONObject("status"))
    }
}
