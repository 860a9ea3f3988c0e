package app.ui.style

/** The grill player's temperature background (its colour follows the temperature), as the ui2 hub passes it. */
typealias ItemStyle = temperature.TemperatureBackgroundViewModel
