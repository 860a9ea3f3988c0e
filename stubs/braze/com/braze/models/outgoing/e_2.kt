// Stand-in for Braze models.outgoing internals under the made-up name e_2: a log-message lambda of the SDK
// (it gives back the text it would log; the stand-in logs nothing).
package com.braze.models.outgoing

object e_2 {
    @JvmStatic fun a(p0: List<*>): String = "e_2.a: $p0"
}
