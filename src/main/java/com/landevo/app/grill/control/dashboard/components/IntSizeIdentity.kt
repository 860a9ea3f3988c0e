/*
 * Identity function on IntSize that returns the size it receives unchanged.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.ui.unit.IntSize

internal object IntSizeIdentity : (IntSize) -> IntSize {
    override fun invoke(size: IntSize) = size
}
