/*
 * Runs the wrapped Runnable when run, doing nothing if it is null.
 */
package com.landevo.app.grill.control

class RunOnUiThreadTask(private val runnable: Runnable?) : Runnable {
    override fun run() {
        runnable?.run()
    }
}
