package com.landevo.app.make_now

/**
 * Bundle argument keys for the make-now dialog's texts and its pop-up flag.
 */
private const val ARG_HEADING = "ARG_HEADING"
private const val ARG_SUBHEADING = "ARG_SUBHEADING"
private const val ARG_PREHEAT_INFO = "ARG_PREHEAT_INFO"
private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"
private const val ARG_IS_MAKE_NOW_POP_UP = "ARG_IS_MAKE_NOW_POP_UP"
