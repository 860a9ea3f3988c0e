/*
 * If the application already holds a status bar height, passes it to callBack. Then installs a
 * window insets listener on container that stores the latest status bar top inset on the
 * application for later calls.
 */
package com.landevo.app.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.landevo.app.GarrerixApplication

fun handleStatusBarInset(
    container: View,
    callBack : ((Int) -> Unit) ?= null
) {

    // Report the saved StatusBar height, then keep it updated from window insets.
    if (GarrerixApplication.instance.statusBarInset != null) {
        callBack?.invoke(GarrerixApplication.instance.statusBarInset!!)
    }

    ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
         val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        GarrerixApplication.instance.statusBarInset = inset.top
     // Passing the insets on keeps the container's default inset handling.
     ViewCompat.onApplyWindowInsets(view, insets)
    }

}
