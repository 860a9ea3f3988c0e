/*
 * Renders Probes in the Compose preview, using a DashboardViewModel built from an empty lambda and
 * an empty callback.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.landevo.app.grill.control.dashboard.DashboardViewModel

@Preview
@Composable
private fun ProbesPreview() {
    Probes(
        DashboardViewModel {},
        {}
    )
}
