/*
 * Adapts a hide lambda into a no-argument function object, forwarding each call.
 */
package com.landevo.app.grill.control.dashboard

class DashboardHideAction(private val hide: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = hide()
}
