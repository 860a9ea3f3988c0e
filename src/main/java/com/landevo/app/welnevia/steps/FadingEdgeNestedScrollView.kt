/*
 * A NestedScrollView whose top edge never fades, while the bottom, left and right edges keep the
 * base class's fading behaviour.
 */
package com.landevo.app.welnevia.steps

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class FadingEdgeNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {
    override fun getBottomFadingEdgeStrength(): Float = super.getBottomFadingEdgeStrength()

    val topFadeStrength: Float? = 0f

    /**
     * topFadeStrength is initialised to 0f, so this returns 0 and the top edge is drawn without
     * any fade.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return topFadeStrength ?: super.getTopFadingEdgeStrength()
    }

    override fun getLeftFadingEdgeStrength(): Float = super.getLeftFadingEdgeStrength()

    override fun getRightFadingEdgeStrength(): Float = super.getRightFadingEdgeStrength()
}
