package pairing2

/**
 * What the Wi-Fi service is bound for, in the order of WifiConnectionManager's connections and
 * receivers: 0 the basic binding, 1 choosing the home Wi-Fi, 2 the grill connection. Only the flow
 * that bound in a mode may unbind it.
 */
enum class ServiceMode {
    BASIC,
    CHOOSE_WIFI,
    CONNECTION
}
