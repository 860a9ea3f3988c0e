package dashboard

/**
 * Where the grill dashboard's visibility change came from; UiVisibilityState keeps it and
 * parcels it by name.
 */
enum class EntrySource {
    LIST,
    PLAYER
}
