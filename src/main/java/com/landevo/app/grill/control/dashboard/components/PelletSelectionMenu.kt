/*
 * Shows a modal bottom sheet that lists pellet flavor options as tappable rows, under a title
 * header with a close button and dividers. The caller owns both visibility (through show and hide)
 * and the current choice (through selectedFlavor and selectFlavor), so the composable keeps no
 * selection state of its own. Tapping an option reports it through selectFlavor and then calls
 * hide. The caller must then set show to false for the sheet to leave composition. A preview
 * renders the sheet open with sample flavors inside the app theme.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme

/**
 * Renders nothing while show is false. Each option string serves as both label and returned value,
 * so duplicate strings give duplicate rows that report the same value.
 */
@Composable
fun PelletSelectionMenu(
    title: String,
    options: List<String>,
    selectedFlavor: String,
    selectFlavor: (String) -> Unit,
    show: Boolean,
    hide: () -> Unit,
) {
    // The state is remembered outside the if, so it persists while this composable stays in
    // composition, not just while the sheet is shown. Because skipPartiallyExpanded is false, the
    // sheet may settle at a partial height.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    if (show) {
        // A swipe or scrim tap only calls hide, and the sheet stays composed until the caller
        // flips show to false.
        ModalBottomSheet(
            onDismissRequest = { hide() },
            modifier = Modifier.fillMaxHeight(),
            sheetState = modalSheetState,
            containerColor = GarrerixColors.surface800,
        ) {
            // The whole content scrolls, header included, so long option lists stay reachable.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween keeps the title on the left and pushes the close button to the
                // right edge.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 25.dp, end = 10.dp)
                            .padding(vertical = 25.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Header(
                        text = title,
                        color = Color.White,
                        type = HeaderType.H5,
                        numLines = 1,
                    )
                    // Closing here selects nothing, so selectedFlavor is left as it was.
                    IconButton(onClick = { hide() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_x),
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                }
                // A 1dp translucent line separates the header from the options.
                Box(
                    modifier =
                        Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(Color.White.copy(alpha = 0.15f)),
                )
                Column(
                    modifier =
                        Modifier
                            .padding(vertical = 35.dp)
                            .padding(horizontal = 25.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each option gets one clickable Surface plus a divider, in list order. An
                    // empty list shows only the header and the first divider.
                    for (option in options) {
                        // selectFlavor runs before hide, so the caller records the choice before
                        // it is asked to close the sheet.
                        val action = { selectFlavor(option); hide() }
                        Surface(onClick = action) {
                            // The padding sits inside the clickable Surface, so the 40dp top gap
                            // is part of the tap target. Every row shares the same test tag, so
                            // tests find all option texts with one tag.
                            val baseModifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 40.dp)
                                    .testTag("PelletFlavorText")
                            // This is plain string equality. For example, with selectedFlavor
                            // "Apple", only the Apple row is drawn SemiBold in full white, and the
                            // rest are Medium at 0.7 alpha.
                            val isSelected = option == selectedFlavor
                            when {
                                isSelected -> {
                                    Text(
                                        text = option,
                                        style = MaterialTheme.typography.titleLarge,
                                        color = Color.White,
                                        fontWeight = FontWeight.SemiBold,
                                        modifier = baseModifier,
                                    )
                                }
                                else -> {
                                    Text(
                                        text = option,
                                        style = MaterialTheme.typography.titleLarge,
                                        color = Color.White.copy(alpha = 0.7f),
                                        fontWeight = FontWeight.Medium,
                                        modifier = baseModifier,
                                    )
                                }
                            }
                        }
                        // The outer box adds 30dp above and below the inner 1dp line, and a
                        // divider follows the last option too.
                        Box(
                            modifier =
                                Modifier
                                    .padding(vertical = 30.dp)
                                    .fillMaxWidth(),
                        ){
                            Box(
                                modifier =
                                    Modifier
                                        .height(1.dp)
                                        .fillMaxWidth()
                                        .background(Color.White.copy(alpha = 0.15f)),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview renders light and dark variants with Apple preselected. Its callbacks do nothing, so
 * taps change nothing.
 */
@PreviewLightDark
@Composable
private fun PelletSelectionMenuPreview() {
    GarrerixTheme {
        PelletSelectionMenu(
            title = "Select Pellet Flavor",
            options = listOf("Hickory", "Apple", "Mesquite", "Cherry", "Pecan"),
            selectedFlavor = "Apple",
            selectFlavor = {},
            show = true,
            hide = {},
        )
    }
}
