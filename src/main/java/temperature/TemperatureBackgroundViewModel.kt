package temperature

/** The grill screens' temperature background state, under the name the decompiled screens import. */
typealias TemperatureBackgroundViewModel = com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel
