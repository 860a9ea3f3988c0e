package com.landevo.app.grill.list.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.Paragraph1

/**
 * The grill list with no grills: the arrow pointing up at the toolbar's add button, over the
 * "no grills yet" text.
 */
@Composable
fun NoDalvetro() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.End
    ) {
        AnimatedArrow()
        Paragraph1(
            text = stringResource(R.string.no_dalvetro_warning),
            modifier = Modifier.fillMaxWidth(),
            color = GarrerixColors.text500
        )
    }
}
