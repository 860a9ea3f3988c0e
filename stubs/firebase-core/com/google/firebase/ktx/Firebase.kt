// Stand-in for Firebase (core, ktx): the receiver of the ktx Kotlin extensions.
package com.google.firebase.ktx

object Firebase
