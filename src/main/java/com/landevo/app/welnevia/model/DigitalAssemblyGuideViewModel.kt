/*
 * Holds a loaded assembly guide: identifiers, landing and intro page text, steps, image assets,
 * localized labels and grill skus. Every field is nullable and mutable with a null default, so an
 * instance can be created empty and filled in later.
 */
package com.landevo.app.welnevia.model

data class DigitalAssemblyGuideViewModel (
	var id: String? = null,
	var sku: String? = null,

	/*Landing Page*/
	var landingPageSmallHeading: String? = null,
	var landingPageHeading: String? = null,
	var landingPageDescription: String? = null,
	var landingPageButtonText: String? = null,

	/*Intro Page*/
	var introPageImage: String? = null,
	var introPageTitle: String? = null,
	var introPageDescription: String? = null,

	/*Digital Assembly Steps*/
	var steps: List<DigitalAssemblyStep>? = null,
	var sixPackImages: MutableList<DigitalAssemblyGuideAsset>? = null,

	/*Localization*/
	var stepText: String? = null,
	var tipText: String? = null,

	var grillSkus: List<String>? = null,
)
