package app.callback

/** A click's callback: the bottom bar's tab click runs [onClick] on every tap, before it switches or resets the tab. */
class ClickCallback(val onClick: () -> Unit)
