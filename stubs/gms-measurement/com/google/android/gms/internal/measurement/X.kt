// Stand-in for Google Analytics for Firebase (measurement): the task that turns analytics collection on or off.
package com.google.android.gms.internal.measurement

class X(@JvmField val measurement: Measurement, @JvmField val enabled: Boolean) : Runnable {
    override fun run() {
        measurement.collectionEnabled = enabled
    }
}
