/*
 * Shows a tappable pellet-level card on the grill dashboard, built from three state flows of
 * DashboardViewModel that are collected so the card recomposes when any of them changes. The card
 * appears only when the pellet sensor is connected and the level is not -1. While the grill is
 * disconnected it shimmers, hides its text and ignores taps. Once connected, a tap asks the view
 * model to open the pellet bottom sheet, and low levels add a warning icon.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Header
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.modifiers.conditional
import com.landevo.app.compose.modifiers.shimmerEffect
import com.landevo.app.grill.control.dashboard.DashboardViewModel

@Composable
fun PelletLevel(viewModel: DashboardViewModel) {
   val isConnected by viewModel.isConnected.collectAsState()
   val isPelletSensorConnected by viewModel.isPelletSensorConnected.collectAsState()
   val pelletLevel by viewModel.pelletLevel.collectAsState()
   // Removes every "%" and parses the rest, so "42%" gives 42. Any remaining text that is not a
   // whole number makes toInt throw.
   val intLevel = pelletLevel.replace("%", "").toInt()

   // When either condition fails, nothing is emitted, not even the bottom padding.
   if (intLevel != -1 && isPelletSensorConnected) {
      Box(modifier = Modifier.padding(bottom = 60.dp), contentAlignment = Alignment.TopStart) {
         val shape = RoundedCornerShape(20.dp)
         val color = Color.Black.copy(alpha = 0.6f)

         // The two conditional modifiers exclude each other, so exactly one background applies.
         // When connected it is a solid translucent black fill. When disconnected it is a shimmer
         // between that color and its half-alpha copy.
         Surface(
            onClick = { if (isConnected) { viewModel.togglePelletBottomSheet(visible = true) } },
            modifier = Modifier
               .fillMaxWidth()
               .conditional(
                  condition = isConnected,
                  modifier = {
                     background(color = color, shape = shape)
                  })
               .conditional(
                  condition = !isConnected,
                  modifier = {
                     shimmerEffect(
                        colors = listOf(color, color.copy(alpha = 0.5f), color),
                        shape = shape
                     )
                  }),
            shape = shape
         ) {
            // Alpha 0 in the graphics layer hides the content while disconnected but keeps its
            // layout size, so the shimmer box has the same height as the live card.
            Row(
               modifier = Modifier
                  .fillMaxWidth()
                  .graphicsLayer { alpha = if (isConnected) 1f else 0f }
                  .padding(20.dp),
               horizontalArrangement = Arrangement.SpaceBetween,
               verticalAlignment = Alignment.Top,
            ) {
               Row(
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.CenterVertically
               ) {
                  // Both thresholds are inclusive. For example, 8 shows the critically low
                  // message, 20 shows the low one, and 26 shows no icon. The message is used only
                  // as the icon's content description.
                  if (intLevel <= 25) {
                     val levelTextId = if (intLevel <= 10) R.string.pellet_level_critically_low
                     else R.string.pellet_level_low
                     val levelText = stringResource(levelTextId)

                     Image(painter = painterResource(id = R.drawable.exclamation_point),
                        contentDescription = levelText,
                        modifier = Modifier
                           .padding(end = 12.dp)
                           .size(24.dp))
                  }

                  Header(
                     text = stringResource(R.string.grill_state_pellet),
                     color = GarrerixColors.garrerixWhite,
                     type = HeaderType.H3
                  )
               }

               // Shows the flow's raw text rather than intLevel, so the percent sign stays as
               // received.
               Header(
                  text = pelletLevel,
                  color = GarrerixColors.garrerixWhite,
                  type = HeaderType.H3
               )
            }
         }
      }
   }
}

@Preview
@Composable
private fun PreviewPelletLevel() {
   // The preview renders an empty theme, since PelletLevel needs a view model.
   GarrerixTheme {

   }
}
