// Stand-in for Apollo Kotlin 4's present() (Apollo 2 is the served package here): the adapter that writes a
// present optional's value.
package com.apollographql.apollo.api

import u5.a_2
import u5.c_2

fun <T> a_2<T>.present(): c_2.PresentAdapter<T> = c_2.d(this)
