/*
 * Bundles parsed status, features, optional limits, settings, usage and optional custom cook into
 * one mutable record.
 */
package app.grill.cache

import com.landevo.app.grill.model.Features
import com.landevo.app.grill.model.Limits
import com.landevo.app.grill.model.Usage
import com.landevo.app.recipe.model.CustomCook

data class Message(
    var status: Status,
    var features: Features,
    var limits: Limits?,
    var settings: Settings,
    var usage: Usage,
    var customCook: CustomCook?
)
