// Stand-in for Braze's request model d_2 and request f_2 under their short names: a(request, ...) gives the log
// message about what the request received (the stand-in sends nothing).
package com.braze.requests

import com.braze.models.response.m_2
import org.json.JSONArray
import org.json.JSONObject

class d_2(@JvmField val target: String) {
    companion object {
        @JvmStatic fun a(request: d_2, body: JSONObject): String = "Request to ${request.target} got object: $body"
        @JvmStatic fun a(request: d_2, body: JSONArray): String = "Request to ${request.target} got array: $body"
        @JvmStatic fun a(request: d_2, response: m_2): String = "Request to ${request.target} got response: ${response.name}"
        @JvmStatic fun a(request: d_2, message: com.braze.models.inappmessage.InAppMessageBase, key: String): String = "Request to ${request.target} got in-app message for $key"
        @JvmStatic fun a(request: d_2, response: com.braze.models.response.c_2, key: String): String = "Request to ${request.target} got response for $key"
    }
}

class f_2(@JvmField val target: String)
