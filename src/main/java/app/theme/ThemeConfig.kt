package app.theme

/**
 * The grill dashboard's theme as its content and panels are handed it: whether it draws dark (the dashboard's
 * default) or light.
 */
class ThemeConfig(@JvmField val dark: Boolean = true)
