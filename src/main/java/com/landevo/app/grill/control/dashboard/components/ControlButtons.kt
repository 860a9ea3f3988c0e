/*
 * Draws the dashboard's row of up to three control tiles: super smoke, keep warm and shutdown.
 * ControlButtons reads the grill, connection and mode flows from DashboardViewModel and picks
 * which tiles to show and how wide the row is. Each tile goes through the private Button wrapper.
 * Taps send commands to GrillCache, start GrillShutdownActivity or open a GarrerixDialog. Dialog
 * visibility and its text live in remembered state that the tap handlers set before the dialog
 * branches at the end read it.
 */
package com.landevo.app.grill.control.dashboard.components

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.compose.Label
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.GarrerixDialog
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.control.GrillShutdownActivity
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders one tile inside DashboardSection. The visual selection comes straight from isSelected.
 * When disabled is true, taps are swallowed and the caller's onClick never runs.
 */
@Composable
private fun Button(
  @DrawableRes icon: Int,
  @StringRes contentDescription: Int,
  @StringRes text: Int,
  onClick: () -> Unit,
  isSelected: Boolean,
  isConnected: Boolean,
  modifier: Modifier = Modifier,
  disabled: Boolean = false,
) {
  val scope = rememberCoroutineScope()
  val internalSelected = remember { mutableStateOf(isSelected) }

  DashboardSection(
    modifier = modifier,
    isSelected = isSelected,
    isConnected = isConnected,
    onClick = {
      if (!disabled) {
        disableSelection(scope, internalSelected, isSelected)

        onClick()
      }
    },
  ) {
    // Selected tiles use text500 and unselected ones use white. The label reuses this colour at
    // 60% alpha.
    val color = if (isSelected) GarrerixColors.text500 else GarrerixColors.garrerixWhite

    Column(
      modifier = Modifier.fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Center,
    ) {
      Icon(
        painter = painterResource(id = icon),
        contentDescription = stringResource(contentDescription),
        modifier = Modifier
          .padding(bottom = 8.dp)
          .width(34.dp)
          .height(30.dp),
        tint = color,
      )

      // Each space becomes a line break, so a two-word label such as "Super Smoke" stacks on two
      // lines. maxLines = 2 cuts off any third word.
      Label(
        text = stringResource(text).replace(" ", "\n"),
        color = color.copy(alpha = .6f),
        align = TextAlign.Center,
        maxLines = 2,
      )
    }
  }
}

// Toggles the state, then restores it to the given selection after three seconds.
private fun disableSelection(
  scope: CoroutineScope,
  state: MutableState<Boolean>,
  isSelected: Boolean,
) {
  scope.launch {
    state.value = !state.value

    delay(3000L)

    state.value = isSelected
  }
}

@Composable
fun ControlButtons(viewModel: DashboardViewModel) {
  // Scope tied to this composition, so pending re-enable delays are cancelled if the row leaves
  // the screen.
  val scope = rememberCoroutineScope()
  val isConnected = viewModel.isConnected
    .collectAsState()
  // The grill snapshot is read once per recomposition, so click lambdas act on the grill values
  // from the latest composition.
  val grill = viewModel.grill.collectAsState().value
  val keepWarm = viewModel.keepWarm.collectAsState()
  val superSmoke = viewModel.superSmoke.collectAsState()
  val superSmokeEnabled = viewModel.superSmokeEnabled.collectAsState()
  val context = LocalContext.current
  // superSmokeDialogOpen drives a generic one-button error dialog. Both the super smoke and
  // shutdown handlers open it, after filling dialogTitle and dialogDescription.
  val superSmokeDialogOpen = remember { mutableStateOf(false) }
  val keepWarmDialogOpen = remember { mutableStateOf(false) }
  val dialogTitle = remember { mutableStateOf("") }
  val dialogDescription = remember { mutableStateOf("") }
  val superSmokeDisabled = remember { mutableStateOf(false) }
  val keepWarmDisabled = remember { mutableStateOf(false) }

  // Row width follows the number of buttons shown
  val fullWidth = (!grill.isSuperSmokeRestricted && superSmokeEnabled.value
    && !grill.isKeepWarmRestricted) || !isConnected.value
  // Worked example: super smoke restricted, keep warm allowed, connected. fullWidth is false and
  // twoThirds is true, so the width is 0.67 and two weight-1 tiles share it. If both are
  // restricted, the width is 0.33 and only shutdown remains.
  val twoThirds = (!grill.isSuperSmokeRestricted && superSmokeEnabled.value)
    || !grill.isKeepWarmRestricted
  val width = if (fullWidth) 1f else if (twoThirds) .67f else .33f

  val modifier = Modifier
    .fillMaxWidth(width)
    .height(IntrinsicSize.Max)
    .padding(bottom = 25.dp)

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // && binds tighter than ||, so a disconnected grill shows this tile whatever the restriction
    // or enabled flags say.
    if (!grill.isSuperSmokeRestricted && superSmokeEnabled.value || !isConnected.value) {
      Button(
        icon = R.drawable.ic_grill_supersmoke,
        contentDescription = R.string.super_smoke_loader,
        text = R.string.grill_super_smoke,
        onClick = {
          superSmokeDisabled.value = true

          scope.launch {
            // The tile ignores taps for three seconds after each press, which blocks repeated
            // commands while the grill responds.
            delay(3000L)

            superSmokeDisabled.value = false
          }

          if (grill.isTargetTemperatureTooHighForSuperSmoke) {
            // If the target temperature is too high, no command is sent. The failure dialog opens
            // with the Fahrenheit or Celsius wording, chosen by the grill's unit.
            dialogTitle.value = context.getString(R.string.super_smoke_fail)
            dialogDescription.value = context.getString(
              when (grill.isFahrenheit) {
                true -> R.string.super_smoke_over_the_target_temp_alert_f
                else -> R.string.super_smoke_over_the_target_temp_alert_c
              }
            )

            superSmokeDialogOpen.value = true
          }
          else {
            // Allowed case: the command goes straight to GrillCache without confirmation.
            GrillCache.setSuperSmoke()
          }
        },
        isSelected = superSmoke.value,
        isConnected = isConnected.value,
        modifier = Modifier.weight(1f),
        disabled = superSmokeDisabled.value,
      )
    }

    // Like super smoke, this tile is always shown while disconnected, even if keep warm is
    // restricted.
    if (!grill.isKeepWarmRestricted || !isConnected.value) {
      Button(
        icon = R.drawable.ic_recipe_step_keep_warm,
        contentDescription = R.string.keep_warm_loader,
        text = R.string.keep_warm_modal_button,
        onClick = {
          keepWarmDisabled.value = true

          scope.launch {
            delay(3000L)

            keepWarmDisabled.value = false
          }

          if (keepWarm.value) {
            // When keep warm is already active, the tap calls setKeepWarm directly. When it is
            // off, a confirmation dialog must be accepted first.
            GrillCache.setKeepWarm()
          }
          else {
            keepWarmDialogOpen.value = true
          }
        },
        isSelected = keepWarm.value,
        isConnected = isConnected.value,
        modifier = Modifier.weight(1f),
        disabled = keepWarmDisabled.value,
      )
    }


    // The shutdown tile is always present, never shows as selected and is never disabled by a tap.
    Button(
      icon = R.drawable.ic_garrerix_shut_down,
      contentDescription = R.string.accessibility_shut_down_button,
      text = R.string.grill_shut_down,
      onClick = {
        if (!grill.isShutdownRestricted) {
          // The grill's thingName is passed as the EXTRA_GRILL_UUID extra, which identifies the
          // grill to GrillShutdownActivity.
          context.startActivity(Intent(context, GrillShutdownActivity::class.java).putExtra(GrillShutdownActivity.EXTRA_GRILL_UUID, grill.thingName))
        }
        else {
          dialogTitle.value = context.getString(R.string.shutdown_error)
          dialogDescription.value = context.getString(
            R.string.v3_shutdown_not_allowed,
            grill.displayName
          )

          // The shutdown error reuses the super smoke dialog flag. Its title and description were
          // set just above.
          superSmokeDialogOpen.value = true
        }
      },
      isSelected = false,
      isConnected = isConnected.value,
      modifier = Modifier.weight(1f),
      disabled = false,
    )

    // Because of the else-if, the keep warm confirmation appears only while the error dialog is
    // closed. Each dialog resets its own flag on close or dismiss.
    if (superSmokeDialogOpen.value) {
      GarrerixDialog(
        title = dialogTitle.value,
        description = dialogDescription.value,
        buttonOneText = stringResource(R.string.close),
        onClick1 = { superSmokeDialogOpen.value = false },
        onDismissRequest = { superSmokeDialogOpen.value = false },
      )
    }
    else if (keepWarmDialogOpen.value) {
      GarrerixDialog(
        title = stringResource(R.string.keep_warm_modal_heading),
        description = stringResource(R.string.keep_warm_modal_subheading),
        buttonOneText = stringResource(R.string.keep_warm_modal_button),
        buttonTwoText = stringResource(R.string.cancel),
        onClick1 = {
          GrillCache.setKeepWarm()

          keepWarmDialogOpen.value = false
        },
        onClick2 = { keepWarmDialogOpen.value = false },
        onDismissRequest = { keepWarmDialogOpen.value = false },
      )
    }
  }
}

@Preview
@Composable
private fun PreviewControlButtons() {
  GarrerixTheme {

  }
}
