package com.landevo.app.util

import com.landevo.app.R
import com.landevo.app.grill.model.GrillAlert
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillErrors

/**
 * Returns the thing name and the query parameters. A URL that doesn't match gives an empty name
 * and an empty map.
 */
fun parseDestination(url: String): Pair<String, Map<String, String>> {
    // find is used, so the pattern may match inside a longer string. The thing name runs up to the
    // next slash.
    val regex = """https://www\.grillmaker\.example/account/grills/([^/]+)/control\??(.*)""".toRegex()
    val matchResult = regex.find(url)
    return if (matchResult != null) {
        val thingName = matchResult.groupValues[1]
        val queryString = matchResult.groupValues[2]
        val queryParameters = if (queryString.isNotEmpty()) {
            // "alertId=3&x" gives {alertId=3, x=""}. Values are not URL-decoded, and a repeated
            // key keeps its last value.
            queryString.split("&").associate {
                val (key, value) = it.split("=", limit = 2).let { parts ->
                    if (parts.size == 2) parts[0] to parts[1] else parts[0] to ""
                }
                key to value
            }
        } else {
            emptyMap()
        }
        thingName to queryParameters
    } else {
        "" to emptyMap()
    }
}

/**
 * Parses a push notification url to determine if the [url] string is an alert or error. The url carries
 * the grill's thing name in its path and either an `alertId` or an `errorId` query parameter. They all
 * result in information about the particular grill that the user has triggered their error on.
 *
 * @param [url] the push notification url returned as data when we send a push notification
 */
fun parsePushErrorOrAlert(url: String): GrillNotification {
    val (thingName, queryParameters) = parseDestination(url)
    val alertId = queryParameters["alertId"]?.toIntOrNull()
    val errorId = queryParameters["errorId"]?.toIntOrNull()
    // An alertId alone also triggers the error lookup.
    val error = if (errorId != null || alertId != null) GrillErrors.getErrorById(alertId, errorId) else null
    val alert = if (alertId != null) GrillAlert.getAlertById(alertId) else null
    // An empty or unknown thing name leaves grill null.
    val grill = GrillCache.getDalvetro().find { it.thingName == thingName }
    // Error text wins over alert text when both exist.
    val title = error?.titleResId ?: alert?.titleResId
    val body = error?.descriptionResId ?: alert?.descriptionResId
    val buttonText = if (error != null) {
        R.string.okay
    } else {
        R.string.got_it
    }
    return GrillNotification(grill, alert, error, title, body, buttonText)
}
