/*
 * Data class tying one cook to a probe by id and name; createdAt defaults to construction time,
 * and only endedAt, displayTemp and cookTitle can change afterwards.
 */
package app.pelralor

import java.util.Date

data class PersistedCook(
    val cookId: String,
    val probeId: String,
    val probeName: String,
    val createdAt: Date = Date(),
    var endedAt: Date? = null,
    val proteinKey: String? = null,
    val protein: String? = null,
    val cutKey: String? = null,
    val cut: String? = null,
    val donenessKey: String? = null,
    val doneness: String? = null,
    val temp: Double,
    var displayTemp: Double? = null,
    var cookTitle: String?
)
