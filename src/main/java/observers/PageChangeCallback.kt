package observers

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import pager.PagerAdapterHelper

/**
 * A lifecycle observer picked by kind; kind 2 is the step pager's: on every lifecycle event of the
 * host fragment it re-applies the pages' lifecycle caps.
 */
class PageChangeCallback(@JvmField val kind: Int, @JvmField val target: Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        (target as PagerAdapterHelper).updateFragmentMaxLifecycle(false)
    }
}
