package app.animation.transition

/** Whether an item is shown: its content is laid out only while visible. */
open class VisibilityState(@JvmField var visible: Boolean = true)
