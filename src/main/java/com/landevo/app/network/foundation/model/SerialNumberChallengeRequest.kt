/*
 * Bundles a session and challenge parameters under a challenge name that defaults to
 * SERIAL_NUMBER_REQUIRED.
 */
package com.landevo.app.network.foundation.model

import androidx.annotation.Keep

@Keep
data class SerialNumberChallengeRequest(
   val challengeName:String="SERIAL_NUMBER_REQUIRED",
    val session:String,
   val challengeParameters: ChallengeParameter
)
