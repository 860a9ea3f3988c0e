package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Label
import com.landevo.app.grill.control.accessory.InductionCookTop

/**
 * The induction cooktop's card on the dashboard: its name over its power level, or "Cooling down"
 * while it cools. Nothing is drawn without a cooktop.
 */
@Composable
fun InductionCookTopSection(inductionCookTop: InductionCookTop?, isConnected: Boolean) {
    val cookTop = inductionCookTop ?: return
    DashboardSection(isConnected = isConnected) {
        Column(modifier = Modifier.padding(20.dp)) {
            Header(text = cookTop.displayName, type = HeaderType.H5, color = GarrerixColors.garrerixWhite)
            val levelText = if (cookTop.status == InductionCookTop.HobStatus.COOLING_DOWN) {
                stringResource(R.string.grill_status_cool_down)
            } else {
                InductionCookTop.PowerLevelText.entries.firstOrNull { it.value == cookTop.level.value }?.title ?: ""
            }
            Label(text = levelText, maxLines = 1)
        }
    }
}
