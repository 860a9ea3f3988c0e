/*
 * Records a target set for one probe UUID, with its timestamp.
 */
package app.grill.cache

data class ProbeSetOperation(
    val probeUUID: String,
    val target: Int,
    val timestamp: Long
)
