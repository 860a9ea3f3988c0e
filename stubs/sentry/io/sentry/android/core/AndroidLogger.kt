// Stand-in for Sentry (crash reporting): the Android SDK's logger (AndroidLogger), writing to Logcat.
package io.sentry.android.core

import io.sentry.V_2

class AndroidLogger : V_2
