/*
 * Maps a query response into DigitalGuideQuery.Data so that Apollo can turn a response into typed
 * data.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DigitalGuideQueryResponseFieldMapper : ResponseFieldMapper<DigitalGuideQuery.Data> {
	override fun map(responseReader: ResponseReader): DigitalGuideQuery.Data {
		// Data's own invoke function does all the field reading.
		return DigitalGuideQuery.Data.invoke(responseReader)
	}
}
