/*
 * Sends digital assembly analytics events through GarrerixSegment.analytics, each tagged with flow
 * type "assembly" plus device name and id; step events also carry step position and total.
 */
package com.landevo.app.segment

object DigitalAssemblySegment {
    enum class AssemblyProgress {
        STARTED, STOPPED
    }

    /**
     * Expects a zero-based stepNumber: stepNumber 0 with totalSteps 5 is sent as step 1 of 5, and
     * totalSteps is passed through unchanged.
     */
    fun trackStepsScreenEvent(
        deviceName: String,
        deviceId: String,
        stepNumber: Int,
        totalSteps: Int
    ) {
        GarrerixSegment.analytics.track(
            name = "Digital Assembly Step",
            properties = hashMapOf<String, Any>(
                "flow_type" to "assembly",
                "device_name" to deviceName,
                "device_id" to deviceId,
                // Steps are reported one-based
                "step_number" to stepNumber + 1,
                "total_steps" to totalSteps
            )
        )
    }

    fun screenViewed(
        assemblyProgress: AssemblyProgress,
        deviceName: String,
        deviceId: String
    ) {
        // STOPPED is sent as the Completed event; the when covers both enum values, so a new value
        // needs its own branch.
        GarrerixSegment.analytics.track(
            name = when (assemblyProgress) {
                AssemblyProgress.STARTED -> "Digital Assembly Started"
                AssemblyProgress.STOPPED -> "Digital Assembly Completed"
            },
            properties = hashMapOf<String, Any>(
                "flow_type" to "assembly",
                "device_name" to deviceName,
                "device_id" to deviceId
            )
        )
    }

}
