/*
 * Holds two reusable composable lambdas: one is a 32 dp high empty Box used as vertical spacing,
 * and the other draws the dashboard.
 */
package com.landevo.app.grill.control.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landevo.app.MainActivityViewModel

// Shared composable lambdas used by the dashboard
object `ComposableSingletons$DashboardKt` {

    internal var lambda_1: @Composable () -> Unit = {
        Box(Modifier.height(32.dp))
    }

    /**
     * Each time this lambda runs, it builds a new MainActivityViewModel and passes it to
     * Dashboard.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Dashboard(MainActivityViewModel())
    }
}
