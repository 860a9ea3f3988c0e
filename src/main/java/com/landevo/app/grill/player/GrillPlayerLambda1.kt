package com.landevo.app.grill.player

import androidx.compose.runtime.Composable
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors

/**
 * Shows the given grill name as a white H3 header.
 */
internal val grillPlayerLambda1: @Composable (String) -> Unit =
    { grillName -> Header(text = grillName, type = HeaderType.H3, color = GarrerixColors.garrerixWhite, numLines = 1) }
