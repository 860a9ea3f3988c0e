/*
 * Wraps a single serial number as a value with data-class equality.
 */
package com.landevo.app.network.foundation.model

data class ChallengeParameter(val serialNumber: String)
