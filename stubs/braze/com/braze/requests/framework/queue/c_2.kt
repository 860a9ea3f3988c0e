// Stand-in for Braze's request queue log messages under the short name c_2: a(request, dispatched) is the message
// for a request handed to its dispatcher.
package com.braze.requests.framework.queue

import com.braze.requests.f_2
import com.braze.requests.framework.h_2

object c_2 {
    @JvmStatic fun a(request: f_2, dispatched: h_2): String = "Dispatching request ${request.target} as ${dispatched.name}"
}
