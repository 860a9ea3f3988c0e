/*
 * Lays out grill screens inside a shared base layout. The content container is padded by the
 * system status bar and navigation bar heights, then the subclass layout from getContentLayoutRes
 * is inflated into the child container, replacing anything already there.
 */
package com.landevo.app.grill.supers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.landevo.app.R

// Extends BaseGrillRelatedActivity
abstract class BaseGrillActivity : BaseGrillRelatedActivity() {
    /**
     * It is called during onCreate, so it must not rely on subclass state that is set after
     * super.onCreate.
     */
    protected abstract fun getContentLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grill_base)

        // getIdentifier returns 0 when the platform has no such dimen, and the checks below then
        // add no padding.
        val navBarHeightId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val statusBarHeightId =
            resources.getIdentifier("status_bar_height", "dimen", "android")

        val content: View? = findViewById(R.id.content_container)
        content?.setPaddingRelative(
            content.paddingStart,
            content.paddingTop + (if (statusBarHeightId > 0) resources.getDimensionPixelSize(
                statusBarHeightId
            ) else 0),
            content.paddingEnd,
            content.paddingBottom + (if (navBarHeightId > 0) resources.getDimensionPixelSize(
                navBarHeightId
            ) else 0)
        )
        val container =
            findViewById<ViewGroup>(R.id.child_layout_container)
        container.removeAllViews()
        container.addView(View.inflate(this, getContentLayoutRes(), null))
    }
}
