package app.landing

/** One item of the landing screen's bottom bar: its route (compared by reference with the selected one) and label. */
class NavigationItem(@JvmField val route: String, @JvmField val label: String)
