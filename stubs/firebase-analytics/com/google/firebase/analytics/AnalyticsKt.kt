// Stand-in for Google Analytics for Firebase (Kotlin extensions): Firebase.analytics.
package com.google.firebase.analytics

import com.google.android.gms.internal.measurement.x1_2
import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(x1_2.q())
