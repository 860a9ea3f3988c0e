// Stand-in for Braze's request framework models (h_2, g_2) and the log messages about them (b_2, e_2, f_2) under
// their short names.
package com.braze.requests.framework

class h_2(@JvmField val name: String)

class g_2(@JvmField val name: String)

object b_2 {
    @JvmStatic
    fun a(request: h_2): String = "Could not add request to queue: ${request.name}"
}

object e_2 {
    @JvmStatic
    fun a(request: g_2): String = "Executing request: ${request.name}"
}

object f_2 {
    @JvmStatic
    fun b(response: com.braze.models.response.a_2): String = "Received server response: ${response.code}"
}
