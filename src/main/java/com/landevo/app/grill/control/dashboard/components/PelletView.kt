/*
 * Shows the grill's pellet level in a full-screen bottom sheet. The sheet holds a header row with
 * a close icon, a cart section that calls shopNavigate, a PelletGauge driven by level and
 * grillUUID, and a Done button. The caller controls visibility through show and receives dismiss
 * requests through hide. The close icon and the Done button end the sheet by different callbacks.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.FullScreenModalBottomSheet

@Composable
fun PelletView(level: Float, grillUUID: String, show: Boolean, hide: () -> Unit, shopNavigate: () -> Unit) {
  // The sheet hands its content an internalHide callback. The close icon uses that callback, while
  // the Done button calls hide directly.
  FullScreenModalBottomSheet(show = show, onDismissRequest = hide, tag = "PelletView") { internalHide ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(GarrerixColors.surface800)
        .padding(top = 70.dp),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The outer column uses SpaceBetween, so this inner column of header, cart and gauge stays
      // at the top and the Done button sits at the bottom.
      Column(
        modifier = Modifier
          .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(start = 25.dp)
            .padding(end = 10.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Header(
            text = stringResource(R.string.grill_state_pellet),
            color = Color.White,
            type = HeaderType.H3
          )
          IconButton(
            onClick = internalHide,
            content = {
              Icon(
                painter = painterResource(id = R.drawable.ic_close_24dp),
                contentDescription = "",
                tint = Color.White
              )
            }
          )
        }
        Box(
          modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(top = 40.dp)
            .height(90.dp),
          contentAlignment = Alignment.TopStart
        ) {
          // A tap anywhere on the translucent section calls shopNavigate. The cart icon is its
          // only content and carries the section's label.
          DashboardSection(
            color = Color.White.copy(alpha = 0.05f),
            onClick = { shopNavigate() },
            content = {
              Icon(
                painter = painterResource(id = R.drawable.ic_cart_24dp),
                tint = Color.White,
                contentDescription = stringResource(id = R.string.grill_connection_cart)
              )
            }
          )
        }
        Box(
          modifier = Modifier
            .padding(top = 56.dp),
          contentAlignment = Alignment.TopStart) {
          // level and grillUUID are passed through unchanged, so any range or meaning is set by
          // PelletGauge.
          PelletGauge(level, grillUUID)
        }
      }
      // Only the container and content colors are replaced on the default button colors. The
      // disabled colors keep their defaults.
      val buttonColors =  ButtonDefaults.buttonColors().copy(
        containerColor = GarrerixColors.brand300,
        contentColor = GarrerixColors.garrerixWhite
      )

      // This button calls hide itself, not the sheet's internalHide that the close icon uses.
      Button(
        modifier = Modifier
          .fillMaxWidth()
          .padding(25.dp),
        colors = buttonColors,
        onClick = {hide()}
      ) {
        Text(text = stringResource(id = R.string.general_done))
      }
    }
  }
}

/**
 * Renders the sheet already shown, with level 0.6f, an empty grillUUID and callbacks that do
 * nothing.
 */
@Preview(device = "spec:parent=pixel_5")
@Composable
private fun PelletViewPreview() = GarrerixTheme {
  PelletView(
    level = .6f,
    grillUUID = "",
    show = true,
    hide = {  },
    shopNavigate = { }
  )
}
