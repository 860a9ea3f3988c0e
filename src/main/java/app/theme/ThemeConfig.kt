package app.theme

/**
 * The grill dashboard's theme as its content and panels are handed it: the temperature background's model
 * (whether the background moves).
 */
class ThemeConfig : com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel()
