// Stand-in for Material Dialogs (afollestad, 0.9 API): the three dialog buttons.
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEUTRAL, NEGATIVE }
