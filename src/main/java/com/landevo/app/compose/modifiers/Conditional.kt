package com.landevo.app.compose.modifiers

import androidx.compose.ui.Modifier

/** Adds the modifiers built by [modifier] only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this
