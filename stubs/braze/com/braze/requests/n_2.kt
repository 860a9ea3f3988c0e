// Stand-in for Braze's request model (n_2) and its logging (h_2) under their short names.
package com.braze.requests

class n_2(@JvmField val target: String)

object h_2 {
    @JvmStatic
    fun a(request: n_2): String = "Request to ${request.target} failed."
}
