package app.recipe.state

/** The interactions of a text field (focus, press), handed to its container; whether it has focus now. */
open class InteractionSource(@JvmField var focused: Boolean = false)
