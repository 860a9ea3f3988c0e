// Stand-in for Braze managers internals under the made-up name h0_2: a log-message lambda of the SDK
// (it gives back the text it would log; the stand-in logs nothing).
package com.braze.managers

object h0_2 {
    @JvmStatic fun a(p0: List<*>): String = "h0_2.a: $p0"
}
