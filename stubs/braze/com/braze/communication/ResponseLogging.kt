// Stand-in for Braze's response logging: the log message for a server answer.
package com.braze.communication

import com.braze.requests.util.RequestTarget
import org.json.JSONObject

object ResponseLogging {
    @JvmStatic
    fun describe(target: RequestTarget, headers: HashMap<*, *>?, json: JSONObject?): String =
        "Result(url=${target.url}, headers=$headers, body=$json)"
}
