package com.landevo.app.util

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

/**
 * Finds an [AppCompatActivity] from the current [Context]. If [this] Context is not contained within an [AppCompatActivity],
 * this method will be null.
 */
fun Context.getActivity(): AppCompatActivity? {
    // Unwraps ContextWrapper layers until an AppCompatActivity is found; an application context or
    // a context that is not a wrapper ends in null.
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }
}
