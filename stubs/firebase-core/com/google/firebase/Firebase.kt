// Stand-in for Firebase (core): the receiver of the Kotlin extensions (Firebase.remoteConfig, Firebase.analytics).
package com.google.firebase

object Firebase
