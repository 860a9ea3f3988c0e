package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.LandingPage

/** Reads a Landing Page fragment from a response */
internal object DigitalGuideQueryLandingPage : (ResponseReader) -> LandingPage {
	/**
	 * Implementing the function type lets this object be passed wherever a reader-to-LandingPage
	 * function is expected.
	 */
	override fun invoke(reader: ResponseReader): LandingPage = LandingPage.invoke(reader)
}
