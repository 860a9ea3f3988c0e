// Stand-in for Sentry (crash reporting): the Android build-info provider under the short name K_2;
// it reports the device's SDK level.
package io.sentry.android.core

class K_2 {
    val sdkInfoVersion: Int get() = android.os.Build.VERSION.SDK_INT
}
