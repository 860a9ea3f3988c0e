package dashboard

/**
 * What the dashboard's animated bottom sheet shows: its title (none for a sheet without one). The
 * sheet's body is the composable content given beside it.
 */
open class BottomSheetContent(val title: String? = null)
