/*
 * Renders one destination of a sign-in and pairing navigation flow, chosen by the variant number
 * fixed at construction: invoke maps each of 0 to 20 to its own screen, and any other number to
 * StepSummaryScreen. For the chosen branch, invoke builds the screen's callbacks, mostly from
 * navController and a fixed number, and in some branches from a PairingViewModel or the current
 * Context, then passes them with onDone to the screen. Branches 5, 9, 15 and 20 also obtain a
 * PairingViewModel for the hosting ComponentActivity, read flags from its pairingUiState after
 * drawing the screen, and call a dialog with those flags. Branch 8 reads the back stack entry's
 * arguments and branch 9 reads the serial number held in PairingSession. onDone is always handed
 * to screens unchanged and never wrapped.
 */
package app.onboarding

import K3.E_2
import K3.j_2
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.action.DeferredCall as ContextAction
import app.auth.screens.SignInScreen
import app.bluetooth.GrillPairingFlow as BluetoothDevicesScreen
import app.bluetooth.HowToPairSheet as BluetoothDialog
import app.bluetooth.PermissionsFlowScreen as BluetoothPermissionScreen
import app.bluetooth.BluetoothRequiredScreen as BluetoothScanScreen
import app.bluetooth.PermissionRequestScreen as BluetoothSetupScreen
import app.grill.pairing.PairingViewModel
import app.home.NavigationCallback
import app.landing.NavigationAction
import app.pairing.coordinator.CoordinatorDiscoveryScreen
import app.pairing.coordinator.CoordinatorSetupScreen
import app.onboarding.OnboardingNavigator as PairingRouteAction
import app.pairing.flow.PairingCallback
import app.pairing.flow.PairingNavAction
import app.pairing.flow.ScanNavAction
import pairing.cameraPermissionGate as BarcodeScannerEntry
import pairing.scanPrompt as ScanPromptScreen
import pairing.confirmDialog as SerialNumberHelpDialog
import pairing.serialNumberScreen
import pairing.finishing.NickNameEntry as StepDetailScreen
import pairing.finishing.ContinueButton as StepScreen
import pairing.finishing.CompleteWhenConnected as StepSummaryScreen
import app.pairing.ui2.PairingAction2
import app.pairing3.CameraPermissionScreen
import app.ui.controller.ContentController
import app.ui.controller.ControllerDialog as DiscoveredDevicesDialog
import app.pairing3.SerialNumberScreen as ScanPairingFlowScreen
import app.pairing3.PermissionsScreen
import app.pairing3.QrScanScreen
import app.pairing3.WifiConnectionScreen
import app.pairing4.NetworkSelectionScreen
import app.pairing4.PairingFlowScreen
import app.pairing4.ErrorScreen as RetryScreen
import app.pairing4.WifiHelpDialog
import app.pairing4.WifiSelectionIntroScreen
import com.landevo.app.grill.pairing.compose.state.PairingUiState
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import z4.u_2

/**
 * Destination bodies of the pairing navigation graph; [variant] selects which destination this instance renders.
 * Each callback is remembered against its key and recreated only when the key changes.
 */
class PairingRoutes(
    val navController: E_2,
    val onDone: () -> Unit,
    val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Runs once per call with four untyped arguments because the class implements Function4; only
     * composerArg is read by every branch, and backStackEntry is read only by branch 8. All
     * branches draw through the same composer, and the function always returns Unit, so a caller
     * cannot tell from the result which branch ran.
     */
    override fun invoke(scope: Any?, backStackEntry: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        // The cast throws ClassCastException if the third argument is not an r_2, before any
        // branch runs, so a wrong argument order from the caller fails here rather than inside a
        // screen.
        val composer = composerArg as r_2
        // variant is a val, so one instance always renders the same destination; numbers outside 0
        // to 20, negative ones included, fall through to the else branch.
        when (variant) {
            0 -> {
                // Every callback in this file follows the same steps: composer.h on a key, then
                // composer.P, and a new object is built and passed to composer.m0 only when the
                // check is true or the read value is l.a; otherwise the read value is used as is.
                // Adding, removing or reordering callbacks in a branch changes the sequence of
                // these calls that the branch makes on every pass.
                val changed = composer.h(navController)
                var onFirst = composer.P()
                // empty is compared by identity (===), so only the very object l.a causes a
                // rebuild, never a value that is merely equal to it.
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = NavigationCallback(navController, 24)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    // Both callbacks depend only on navController, yet each gets its own
                    // composer.h call; the screen receives onFirst as () -> Unit and onSecond as
                    // (String) -> Unit, so NavigationAction must be callable with one String
                    // argument.
                    onSecond = NavigationAction(navController, 18)
                    composer.m0(onSecond)
                }
                (@Composable { SignInScreen(onFirst as () -> Unit, onSecond as (String) -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Two actions of the same PairingNavAction type differ only in the number, 0 for the
            // first screen argument and 1 for the second; swapping the numbers swaps which screen
            // event triggers which action.
            1 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 0)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 1)
                    composer.m0(onSecond)
                }
                (@Composable { ScanPromptScreen(onFirst as () -> Unit, onSecond as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // A single callback, so l.a is compared directly instead of through an empty local;
            // StepScreen also receives the plain Modifier companion as its third argument.
            2 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                if (changed || onFirst === l.a) {
                    onFirst = PairingRouteAction(navController, 19)
                    composer.m0(onFirst)
                }
                (@Composable { StepScreen(onFirst as () -> Unit, onDone, Modifier) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // As in branch 2, one navigation callback plus onDone, here built as
            // PairingRouteAction with its own number and passed to StepDetailScreen.
            3 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                if (changed || onFirst === l.a) {
                    onFirst = PairingRouteAction(navController, 15)
                    composer.m0(onFirst)
                }
                (@Composable { StepDetailScreen(onFirst as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // WifiSelectionIntroScreen gets onDone twice, as its second and fourth arguments, with
            // the two PairingNavAction callbacks in the first and third positions.
            4 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    // The numbers 15 and 16 also appear in other branches for other action types;
                    // a number has meaning only together with the class it is passed to, so the
                    // same number in PairingRouteAction and PairingNavAction is not the same
                    // action.
                    onFirst = PairingNavAction(navController, 15)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 16)
                    composer.m0(onSecond)
                }
                (@Composable { WifiSelectionIntroScreen(onFirst as () -> Unit, onDone, onSecond as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // The value read for LocalContext is cast to ComponentActivity and throws
            // ClassCastException when the provided context is not itself such an activity;
            // branches 9, 15 and 20 repeat this same lookup.
            5 -> {
                val activity = composer.j(LocalContext) as ComponentActivity
                // The activity's defaultViewModelCreationExtras are passed together with
                // PairingViewModel::class and the activity itself, and the result is cast to
                // PairingViewModel, so a different returned type fails here.
                val extras = activity.defaultViewModelCreationExtras
                val viewModel = u_2.m0(PairingViewModel::class, activity, null, null, extras, composer) as PairingViewModel
                // uiState is not used by the screen call below; its value is read only after
                // NetworkSelectionScreen has been invoked, to drive the help dialog.
                val uiState = t_2.m(viewModel.pairingUiState, composer, 0)
                val changed = composer.h(navController)
                var onSelect = composer.P()
                val empty = l.a
                // onSelect is a NavigationAction but is later invoked through a (Any?) -> Unit
                // cast with a Boolean, so the object must accept one argument of any type.
                if (changed || onSelect === empty) {
                    onSelect = NavigationAction(navController, 28)
                    composer.m0(onSelect)
                }
                val changed2 = composer.h(navController)
                var onFirst = composer.P()
                if (changed2 || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 12)
                    composer.m0(onFirst)
                }
                val changed3 = composer.h(navController)
                var onSecond = composer.P()
                if (changed3 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 13)
                    composer.m0(onSecond)
                }
                // This callback is checked against viewModel rather than navController, and is
                // built from PairingAction2 over the view model, so it acts on view model state
                // instead of navigating.
                val changed4 = composer.h(viewModel)
                var onShowHelp = composer.P()
                if (changed4 || onShowHelp === empty) {
                    onShowHelp = PairingAction2(viewModel, 6)
                    composer.m0(onShowHelp)
                }
                (@Composable {
                // The first argument is a fresh lambda made on each pass, not put through the
                // checks above, and it forwards a Boolean instead of the network. Worked example:
                // rssiValue -90 gives -90 < -85, so true; -85 gives false because the test is
                // strict; -60 gives false.
                NetworkSelectionScreen(
                    // select_network hands on whether the chosen network is weak (below -85 dBm).
                    { network -> (onSelect as (Any?) -> Unit).invoke(network.rssiValue < -85) },
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    onShowHelp as () -> Unit,
                    onDone,
                    viewModel = viewModel,
                )
                } as (Composer, Int) -> Unit).invoke(composer, 0)
                // The flag comes from the uiState read above; WifiHelpDialog is called on every
                // pass, with true or false, and the flag is the only state it is given.
                val showNetworkHelpSheet = (uiState.value as PairingUiState).showNetworkHelpSheet
                val changed5 = composer.h(viewModel)
                var onDismissHelp = composer.P()
                // The dismiss callback uses a different number than onShowHelp, both on the same
                // view model; the pairing of 6 with the screen and 7 with the dialog must stay as
                // written for show and dismiss to act on the same state.
                if (changed5 || onDismissHelp === empty) {
                    onDismissHelp = PairingAction2(viewModel, 7)
                    composer.m0(onDismissHelp)
                }
                (@Composable { WifiHelpDialog(showNetworkHelpSheet, onDismissHelp as () -> Unit) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Five PairingNavAction callbacks with consecutive numbers 24 to 28 go to
            // PairingFlowScreen in creation order, so each number lines up with one argument
            // position of the screen.
            6 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 24)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 25)
                    composer.m0(onSecond)
                }
                val changed3 = composer.h(navController)
                var onThird = composer.P()
                if (changed3 || onThird === empty) {
                    onThird = PairingNavAction(navController, 26)
                    composer.m0(onThird)
                }
                val changed4 = composer.h(navController)
                var onFourth = composer.P()
                if (changed4 || onFourth === empty) {
                    onFourth = PairingNavAction(navController, 27)
                    composer.m0(onFourth)
                }
                val changed5 = composer.h(navController)
                var onFifth = composer.P()
                if (changed5 || onFifth === empty) {
                    onFifth = PairingNavAction(navController, 28)
                    composer.m0(onFifth)
                }
                (@Composable {
                // The screen's arguments are positional; inserting a callback or moving onDone
                // shifts every later action to a different screen event.
                PairingFlowScreen(
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    onThird as () -> Unit,
                    onFourth as () -> Unit,
                    onFifth as () -> Unit,
                    onDone,
                )
                } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Same layout as branch 6 with four actions, numbered 17 to 20, followed by onDone for
            // QrScanScreen.
            7 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 17)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 18)
                    composer.m0(onSecond)
                }
                val changed3 = composer.h(navController)
                var onThird = composer.P()
                if (changed3 || onThird === empty) {
                    onThird = PairingNavAction(navController, 19)
                    composer.m0(onThird)
                }
                val changed4 = composer.h(navController)
                var onFourth = composer.P()
                if (changed4 || onFourth === empty) {
                    onFourth = PairingNavAction(navController, 20)
                    composer.m0(onFourth)
                }
                (@Composable {
                QrScanScreen(
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    onThird as () -> Unit,
                    onFourth as () -> Unit,
                    onDone,
                )
                } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // This is the only branch that casts backStackEntry, here to j_2; invoking this
            // variant with any other entry type throws ClassCastException.
            8 -> {
                // The "step" argument of the back stack entry decides the last flag passed to the screen.
                val bundle = (backStackEntry as j_2).entry.arguments
                // Worked cases: arguments null gives false without reading step; step 4 gives
                // true; step 3 or 5 gives false. Only the exact value 4 enables editing.
                val canGoBack = bundle != null && bundle.getInt("step") == 4
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 29)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    // The second callback is a ScanNavAction, a different type from the first, and
                    // goes to the screen's second parameter.
                    onSecond = ScanNavAction(navController, 0)
                    composer.m0(onSecond)
                }
                // canGoBack opens the entry in editing mode; the three code parts start empty.
                (@Composable { ScanPairingFlowScreen(onFirst as () -> Unit, onSecond as () -> Unit, isEditing = canGoBack, onCloseClick = onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Shares the view model lookup of branch 5; the uiState read here feeds only the
            // serial number help dialog drawn after the screen.
            9 -> {
                val activity = composer.j(LocalContext) as ComponentActivity
                val extras = activity.defaultViewModelCreationExtras
                val viewModel = u_2.m0(PairingViewModel::class, activity, null, null, extras, composer) as PairingViewModel
                val uiState = t_2.m(viewModel.pairingUiState, composer, 0)
                // The scanned serial number is read straight from the session on every pass and is
                // not stored in the composer.
                val scannedSerial = PairingSession.serialNumber
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = ScanNavAction(navController, 3)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = ScanNavAction(navController, 4)
                    composer.m0(onSecond)
                }
                // onShowHelp is made from the view model between the navigation callbacks, and in
                // the screen call it sits third, before onThird and onFourth, so creation order
                // and argument order differ here.
                val changed3 = composer.h(viewModel)
                var onShowHelp = composer.P()
                if (changed3 || onShowHelp === empty) {
                    onShowHelp = PairingAction2(viewModel, 8)
                    composer.m0(onShowHelp)
                }
                val changed4 = composer.h(navController)
                var onThird = composer.P()
                if (changed4 || onThird === empty) {
                    onThird = ScanNavAction(navController, 5)
                    composer.m0(onThird)
                }
                val changed5 = composer.h(navController)
                var onFourth = composer.P()
                if (changed5 || onFourth === empty) {
                    onFourth = ScanNavAction(navController, 6)
                    composer.m0(onFourth)
                }
                (@Composable {
                // scannedSerial is the last argument, after onDone; it is not a callback and is
                // passed without any cast.
                serialNumberScreen(
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    onShowHelp as () -> Unit,
                    onThird as () -> Unit,
                    onFourth as () -> Unit,
                    onDone,
                    scannedSerial,
                )
                } as (Composer, Int) -> Unit).invoke(composer, 0)
                // Read after serialNumberScreen is invoked; SerialNumberHelpDialog is called on
                // every pass with this flag and a dismiss callback built with number 9 on the same
                // view model.
                val showSerialNumberHelp = (uiState.value as PairingUiState).showSerialNumberHelpSheet
                val changed6 = composer.h(viewModel)
                var onDismissHelp = composer.P()
                if (changed6 || onDismissHelp === empty) {
                    onDismissHelp = PairingAction2(viewModel, 9)
                    composer.m0(onDismissHelp)
                }
                (@Composable { SerialNumberHelpDialog(showSerialNumberHelp, onDismissHelp as () -> Unit) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Mixes two action types: NavigationAction with 26 and 27 go to the first and fifth
            // screen parameters typed (Any?) -> Unit, and four PairingRouteAction with 22 to 25 go
            // to the remaining callback slots.
            10 -> {
                val changed = composer.h(navController)
                var onSelect = composer.P()
                val empty = l.a
                if (changed || onSelect === empty) {
                    onSelect = NavigationAction(navController, 26)
                    composer.m0(onSelect)
                }
                val changed2 = composer.h(navController)
                var onFirst = composer.P()
                if (changed2 || onFirst === empty) {
                    onFirst = PairingRouteAction(navController, 22)
                    composer.m0(onFirst)
                }
                val changed3 = composer.h(navController)
                var onSecond = composer.P()
                if (changed3 || onSecond === empty) {
                    onSecond = PairingRouteAction(navController, 23)
                    composer.m0(onSecond)
                }
                val changed4 = composer.h(navController)
                var onThird = composer.P()
                if (changed4 || onThird === empty) {
                    onThird = PairingRouteAction(navController, 24)
                    composer.m0(onThird)
                }
                val changed5 = composer.h(navController)
                var onSelectSecond = composer.P()
                if (changed5 || onSelectSecond === empty) {
                    onSelectSecond = NavigationAction(navController, 27)
                    composer.m0(onSelectSecond)
                }
                val changed6 = composer.h(navController)
                var onFourth = composer.P()
                if (changed6 || onFourth === empty) {
                    onFourth = PairingRouteAction(navController, 25)
                    composer.m0(onFourth)
                }
                (@Composable {
                // onDone is passed at the sixth and eighth positions, with onFourth between them;
                // moving any argument changes which action a screen event runs.
                WifiConnectionScreen(
                    onSelect as (Any?) -> Unit,
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    onThird as () -> Unit,
                    onSelectSecond as (Any?) -> Unit,
                    onDone,
                    onFourth as () -> Unit,
                    onDone,
                )
                } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Two PairingRouteAction callbacks with 20 and 21, then onDone, for PermissionsScreen.
            11 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingRouteAction(navController, 20)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingRouteAction(navController, 21)
                    composer.m0(onSecond)
                }
                (@Composable { PermissionsScreen(onFirst as () -> Unit, onSecond as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Three PairingNavAction callbacks with 21 to 23, then onDone, for
            // CameraPermissionScreen.
            12 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 21)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 22)
                    composer.m0(onSecond)
                }
                val changed3 = composer.h(navController)
                var onThird = composer.P()
                if (changed3 || onThird === empty) {
                    onThird = PairingNavAction(navController, 23)
                    composer.m0(onThird)
                }
                (@Composable { CameraPermissionScreen(onFirst as () -> Unit, onSecond as () -> Unit, onThird as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Two PairingNavAction callbacks with 2 and 3, then onDone, for RetryScreen.
            13 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 2)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 3)
                    composer.m0(onSecond)
                }
                (@Composable { RetryScreen(onFirst as () -> Unit, onSecond as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // onCodeScanned is a PairingCallback invoked through a (Any?) -> Unit cast, so
            // BarcodeScannerEntry hands it one value; the two ScanNavAction callbacks follow with
            // 1 and 2.
            14 -> {
                val changed = composer.h(navController)
                var onCodeScanned = composer.P()
                val empty = l.a
                if (changed || onCodeScanned === empty) {
                    onCodeScanned = PairingCallback(navController, 1)
                    composer.m0(onCodeScanned)
                }
                val changed2 = composer.h(navController)
                var onFirst = composer.P()
                if (changed2 || onFirst === empty) {
                    onFirst = ScanNavAction(navController, 1)
                    composer.m0(onFirst)
                }
                val changed3 = composer.h(navController)
                var onSecond = composer.P()
                if (changed3 || onSecond === empty) {
                    onSecond = ScanNavAction(navController, 2)
                    composer.m0(onSecond)
                }
                (@Composable { BarcodeScannerEntry(onCodeScanned as (Any?) -> Unit, onFirst as () -> Unit, onSecond as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Uses the same view model lookup as branch 5 and reads two states from it:
            // pairingUiState for flags and wifiListState for the list shown in the dialog.
            15 -> {
                val activity = composer.j(LocalContext) as ComponentActivity
                val extras = activity.defaultViewModelCreationExtras
                val viewModel = u_2.m0(PairingViewModel::class, activity, null, null, extras, composer) as PairingViewModel
                val uiState = t_2.m(viewModel.pairingUiState, composer, 0)
                // The list value is cast to List<*> and then to List<ContentController>; generic
                // casts are not checked per element, so a wrong element type fails only where the
                // dialog uses that element.
                val deviceListState = t_2.m(viewModel.wifiListState, composer, 0)
                val changed = composer.h(navController)
                var onSelect = composer.P()
                val empty = l.a
                if (changed || onSelect === empty) {
                    // onSelect and onDeviceSelected below are both PairingCallback(navController,
                    // 0); the first serves the discovery screen and the second the dialog's
                    // selection.
                    onSelect = PairingCallback(navController, 0)
                    composer.m0(onSelect)
                }
                val changed2 = composer.h(viewModel)
                var onFirst = composer.P()
                if (changed2 || onFirst === empty) {
                    onFirst = PairingAction2(viewModel, 10)
                    composer.m0(onFirst)
                }
                // onDone is given at two positions.
                (@Composable { CoordinatorDiscoveryScreen(onSelect as (Any?) -> Unit, onDone, onFirst as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
                // Both flags come from the same uiState.value read, so the dialog sees one
                // consistent state per pass, taken after CoordinatorDiscoveryScreen is invoked.
                val showDeviceList = (uiState.value as PairingUiState).showControllerHelpSheet
                val devices = deviceListState.value as List<*>
                val isScanning = (uiState.value as PairingUiState).controllerPagesLoading
                val changed3 = composer.h(viewModel)
                var onDismiss = composer.P()
                if (changed3 || onDismiss === empty) {
                    onDismiss = PairingAction2(viewModel, 11)
                    composer.m0(onDismiss)
                }
                // Boolean or is not short-circuiting, so composer.h is called for both viewModel
                // and navController on every pass, in that order; with || the second call would be
                // skipped whenever the first returns true.
                val changed4 = composer.h(viewModel) or composer.h(navController)
                var onDeviceSelected = composer.P()
                if (changed4 || onDeviceSelected === empty) {
                    // Keyed on both viewModel and navController; the chosen type is stored in the
                    // session before select_controller moves on.
                    onDeviceSelected = PairingCallback(navController, 0)
                    composer.m0(onDeviceSelected)
                }
                (@Composable {
                // resetStates runs before the name is converted, so it happens even if
                // ControllerType.valueOf throws; valueOf throws IllegalArgumentException unless
                // the name matches a constant exactly, case included.
                DiscoveredDevicesDialog(showDeviceList, devices as List<ContentController>, isScanning, onDismiss as () -> Unit) { name ->
                    // The dialog hands back the chosen type by name. The pairing state is reset
                    // first (which also closes the sheet), then the type is stored and
                    // pre_pairing_checkpoint opens.
                    viewModel.resetStates()
                    (onDeviceSelected as (Any?) -> Unit).invoke(ControllerType.valueOf(name))
                }
                } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Here the LocalContext value is only cast to Context, so any context works; it is
            // checked together with navController, and ContextAction takes its number first, then
            // navController and the context.
            16 -> {
                val context = composer.j(LocalContext) as Context
                val contextChanged = composer.h(context)
                // As in branch 15, or makes both composer.h calls run on every pass, the context
                // check first.
                val changed = contextChanged or composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = ContextAction(29, navController, context)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = ScanNavAction(navController, 7)
                    composer.m0(onSecond)
                }
                (@Composable { CoordinatorSetupScreen(onFirst as () -> Unit, onSecond as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Unlike the branches above, the screen is called directly with two nulls, the
            // composer and 0 after the callbacks, instead of through a lambda cast to (Composer,
            // Int) -> Unit.
            17 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingRouteAction(navController, 26)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingRouteAction(navController, 27)
                    composer.m0(onSecond)
                }
                val changed3 = composer.h(navController)
                var onThird = composer.P()
                if (changed3 || onThird === empty) {
                    onThird = PairingRouteAction(navController, 28)
                    composer.m0(onThird)
                }
                val changed4 = composer.h(navController)
                var onFourth = composer.P()
                if (changed4 || onFourth === empty) {
                    onFourth = PairingRouteAction(navController, 29)
                    composer.m0(onFourth)
                }
                // Four PairingRouteAction callbacks numbered 26 to 29, then onDone, precede the
                // nulls; the trailing composer and 0 must stay last.
                BluetoothSetupScreen(
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    onThird as () -> Unit,
                    onFourth as () -> Unit,
                    onDone,
                    null,
                    null,
                    composer,
                    0,
                )
            }
            // Three PairingNavAction callbacks with 4 to 6 and onDone, then the same null, null,
            // composer, 0 tail as branch 17.
            18 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 4)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 5)
                    composer.m0(onSecond)
                }
                val changed3 = composer.h(navController)
                var onThird = composer.P()
                if (changed3 || onThird === empty) {
                    onThird = PairingNavAction(navController, 6)
                    composer.m0(onThird)
                }
                BluetoothScanScreen(onFirst as () -> Unit, onSecond as () -> Unit, onThird as () -> Unit, onDone, null, null, composer, 0)
            }
            // Three PairingRouteAction callbacks with 16 to 18 and onDone, passed directly like
            // branch 18.
            19 -> {
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingRouteAction(navController, 16)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingRouteAction(navController, 17)
                    composer.m0(onSecond)
                }
                val changed3 = composer.h(navController)
                var onThird = composer.P()
                if (changed3 || onThird === empty) {
                    onThird = PairingRouteAction(navController, 18)
                    composer.m0(onThird)
                }
                BluetoothPermissionScreen(onFirst as () -> Unit, onSecond as () -> Unit, onThird as () -> Unit, onDone, null, null, composer, 0)
            }
            // Combines the view model lookup with the direct call style: four navigation
            // callbacks, one view model action, onDone, then null, null, composer and 0.
            20 -> {
                val activity = composer.j(LocalContext) as ComponentActivity
                val extras = activity.defaultViewModelCreationExtras
                val viewModel = u_2.m0(PairingViewModel::class, activity, null, null, extras, composer) as PairingViewModel
                val uiState = t_2.m(viewModel.pairingUiState, composer, 0)
                val changed = composer.h(navController)
                var onFirst = composer.P()
                val empty = l.a
                if (changed || onFirst === empty) {
                    onFirst = PairingNavAction(navController, 8)
                    composer.m0(onFirst)
                }
                val changed2 = composer.h(navController)
                var onSecond = composer.P()
                if (changed2 || onSecond === empty) {
                    onSecond = PairingNavAction(navController, 9)
                    composer.m0(onSecond)
                }
                val changed3 = composer.h(navController)
                var onThird = composer.P()
                if (changed3 || onThird === empty) {
                    onThird = PairingNavAction(navController, 10)
                    composer.m0(onThird)
                }
                val changed4 = composer.h(navController)
                var onFourth = composer.P()
                if (changed4 || onFourth === empty) {
                    onFourth = PairingNavAction(navController, 11)
                    composer.m0(onFourth)
                }
                // onFifth is built from the view model with number 3, unlike the four
                // navController callbacks before it, and is the last callback the screen gets
                // before onDone.
                val changed5 = composer.h(viewModel)
                var onFifth = composer.P()
                if (changed5 || onFifth === empty) {
                    onFifth = PairingAction2(viewModel, 3)
                    composer.m0(onFifth)
                }
                BluetoothDevicesScreen(
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    onThird as () -> Unit,
                    onFourth as () -> Unit,
                    onFifth as () -> Unit,
                    onDone,
                    null,
                    null,
                    composer,
                    0,
                )
                // The flag is read after BluetoothDevicesScreen returns; BluetoothDialog is called
                // on every pass with it and two view model actions numbered 4 and 5.
                val showBluetoothDialog = (uiState.value as PairingUiState).showHowToPairSheet
                val changed6 = composer.h(viewModel)
                var onDialogFirst = composer.P()
                if (changed6 || onDialogFirst === empty) {
                    onDialogFirst = PairingAction2(viewModel, 4)
                    composer.m0(onDialogFirst)
                }
                val changed7 = composer.h(viewModel)
                var onDialogSecond = composer.P()
                if (changed7 || onDialogSecond === empty) {
                    onDialogSecond = PairingAction2(viewModel, 5)
                    composer.m0(onDialogSecond)
                }
                BluetoothDialog(showBluetoothDialog, onDialogFirst as () -> Unit, onDialogSecond as () -> Unit, composer, 0)
            }
            else -> {
                // Reached for any variant other than 0 to 20; one PairingNavAction with 7 and
                // onDone go to StepSummaryScreen.
                val changed = composer.h(navController)
                var onFirst = composer.P()
                if (changed || onFirst === l.a) {
                    onFirst = PairingNavAction(navController, 7)
                    composer.m0(onFirst)
                }
                (@Composable { StepSummaryScreen(onFirst as () -> Unit, onDone) } as (Composer, Int) -> Unit).invoke(composer, 0)
            }
        }
        // Unit is returned as Any? to satisfy Function4; no branch returns early, so every path
        // reaches here after its screen calls.
        return Unit
    }
}
