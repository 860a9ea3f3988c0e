/*
 * Writes each toast's title, body, button text and action to Timber at info level, usable anywhere
 * a toast callback is expected.
 */
package com.landevo.app.grill.control.dashboard.components

import com.landevo.app.compose.components.Toast
import timber.log.Timber

object GrillAlertsToastLogger : (Toast) -> Unit {
  override fun invoke(t: Toast) {
    Timber.i("Toast: ${t.title} ${t.body} ${t.buttonText} ${t.action}")
  }
}
