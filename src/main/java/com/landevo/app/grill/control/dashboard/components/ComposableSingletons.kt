/*
 * Holds ready-made composable lambdas as properties of nested objects, so each lambda is built
 * when its object is first used and then shared by every call site instead of being created again.
 * Every one renders fixed content: close icons, uppercased button labels, or dashboard components
 * filled with fixed sample arguments.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.model.GrillErrors

// Shared composable lambdas used by the dashboard components, grouped per source file.
object ComposableSingletons {
  object AllProbesKt {
    internal val lambda1: @Composable () -> Unit = { Icon(Icons.Default.Close, stringResource(R.string.close), tint = Color.White) }
  }

  object ControlButtonsKt {
    /**
     * Draws ControlButtons backed by a DashboardViewModel created with an empty lambda, so that
     * lambda does nothing.
     */
    internal val lambda1: @Composable () -> Unit = { ControlButtons(DashboardViewModel { }) }
  }

  object DashboardHeaderKt {
    /**
     * Arguments are positional here: content description, then a 26dp size modifier, then the
     * tint.
     */
    internal val lambda1: @Composable () -> Unit = { Icon(Icons.Default.Close,
        stringResource(R.string.close), Modifier.size(26.dp), GarrerixColors.garrerixWhite) }
  }

  object DashboardSectionKt {
    internal val lambda1: @Composable () -> Unit = { }

    /**
     * Passes the empty lambda1 as content, so the section draws without children.
     */
    internal val lambda2: @Composable () -> Unit = { DashboardSection(content = lambda1) }
  }

  object ErrorPillKt {
    /**
     * Shows the HIGH_TEMP error with null as the second argument.
     */
    internal val lambda1: @Composable () -> Unit = { ErrorPill(GrillErrors.HIGH_TEMP, null) }
  }

  object GrillAlertsKt {
    internal val lambda1: @Composable () -> Unit = { Icon(Icons.Default.Close, stringResource(R.string.close), tint = GarrerixColors.garrerixWhite) }

    /**
     * The RowScope receiver lets this label fill a Row-scoped content slot; uppercase() uses
     * locale-invariant rules.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.learn_how).uppercase(), style = MaterialTheme.typography.headlineMedium) }

    internal val lambda3: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.done).uppercase(), style = MaterialTheme.typography.headlineMedium) }
  }
}
