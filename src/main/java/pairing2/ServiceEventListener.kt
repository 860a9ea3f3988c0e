package pairing2

/**
 * The owner of a pairing flow that the Wi-Fi side reports to. WifiConnectionManager keeps it as its
 * listener; its receivers cast it to the pairing view model to report.
 */
interface ServiceEventListener
