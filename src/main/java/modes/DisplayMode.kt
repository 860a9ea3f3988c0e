package modes

/** How a settings option row shows its choice: as a switch or as a link to another screen. */
enum class DisplayMode {
    SWITCH,
    LINK,
}
