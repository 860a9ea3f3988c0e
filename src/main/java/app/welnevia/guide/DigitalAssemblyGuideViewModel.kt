/*
 * Holds one assembly guide's nullable text fields, image strings, step and asset lists and SKU
 * list as a single value with data-class equality and copying.
 */
package app.welnevia.guide

import com.landevo.app.welnevia.model.DigitalAssemblyGuideAsset
import com.landevo.app.welnevia.model.DigitalAssemblyStep

/**
 * Every property except sixPackImages is var and can be reassigned after construction, and any of
 * them may be null.
 */
data class DigitalAssemblyGuideViewModel(
    var id: String?,
    var sku: String?,
    var landingPageSmallHeading: String?,
    var landingPageHeading: String?,
    var landingPageDescription: String?,
    var landingPageButtonText: String?,
    var introPageImage: String?,
    var introPageTitle: String?,
    var introPageDescription: String?,
    var steps: List<DigitalAssemblyStep>?,
    val sixPackImages: List<DigitalAssemblyGuideAsset>?,
    var stepText: String?,
    var tipText: String?,
    var grillSkus: List<String>?
)
