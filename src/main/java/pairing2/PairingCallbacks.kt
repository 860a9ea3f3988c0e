package pairing2

/**
 * The owner of a pairing flow that the Bluetooth side reports to. BluetoothReceiverManager keeps it
 * as its callbacks; its receivers cast it to the pairing view model to report.
 */
interface PairingCallbacks
