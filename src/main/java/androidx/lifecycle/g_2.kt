// The step pager's deferred placement (a LifecycleEventObserver of AndroidX Lifecycle), kept by R8 under the
// made-up name g_2: once the fragment manager no longer holds saved state, it stops observing and puts the
// holder's fragment in place if the holder's view is attached.
package androidx.lifecycle

import android.widget.FrameLayout
import app.assembly.steps.StepPagerAdapter
import app.ui3.ContainerViewHolder

internal class g_2(@JvmField val adapter: StepPagerAdapter, @JvmField val holder: ContainerViewHolder) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (adapter.fragmentManager.isStateSaved) {
            return
        }
        source.lifecycle.removeObserver(this)
        if ((holder.itemView as FrameLayout).isAttachedToWindow) {
            adapter.bindFragmentToHolder(holder)
        }
    }
}
