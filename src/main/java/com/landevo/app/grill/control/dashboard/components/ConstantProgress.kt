/*
 * Wraps a fixed progress value as a function that always returns it.
 */
package com.landevo.app.grill.control.dashboard.components

private class ConstantProgress(private val progress: Float) : () -> Float {
    override fun invoke() = progress
}
