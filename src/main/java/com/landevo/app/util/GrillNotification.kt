/*
 * Holds one parsed notification: its grill, alert or error, and optional string resources for
 * title, body and button.
 */
package com.landevo.app.util

import androidx.annotation.StringRes

import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillAlert
import com.landevo.app.grill.model.GrillErrors

class GrillNotification(
    val grill: Grill?,
    val alert: GrillAlert?,
    val error: GrillErrors?,
    @StringRes val title: Int? = null,
    @StringRes val body: Int? = null,
    @StringRes val buttonText: Int? = null,
)
