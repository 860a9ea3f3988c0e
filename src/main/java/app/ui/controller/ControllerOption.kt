package app.ui.controller

import com.landevo.app.grill.pairing.model.ControllerType

/** One controller in a controller list: its type ([a]), which a tap on the option hands on. */
class ControllerOption(@JvmField val a: ControllerType)
