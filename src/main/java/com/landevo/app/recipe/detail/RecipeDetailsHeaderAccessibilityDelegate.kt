/*
 * Gives a recipe header view's click action a save or unsave label for accessibility services. The
 * label follows the saved state passed in when the delegate is built.
 */
package com.landevo.app.recipe.detail

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.landevo.app.R

class RecipeDetailsHeaderAccessibilityDelegate(
    private val savedState: Boolean,
    private val fragment: RecipeDetailsHeaderFragment
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        v: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(v, info)
        // savedState is fixed at construction, so the spoken label only changes when a new
        // delegate is created with the flipped state.
        val action: String = if (savedState) {
            fragment.getString(R.string.unsave)
        } else {
            fragment.getString(R.string.save)
        }

        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, action))
    }
}
