package pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.assembly.steps.StepPagerAdapter

/**
 * Keeps the lifecycle caps of the step pager's fragments: the page shown is RESUMED with its menu
 * visible, every other added page is capped at STARTED. The adapter wires it to its pager on
 * attach (page callback, data observer, lifecycle observer) and drops it on detach.
 */
class PagerAdapterHelper {
    @JvmField var adapter: Any? = null
    @JvmField var primaryItemId: Long = -1L
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var pageChangeCallback: Any? = null
    @JvmField var dataObserver: Any? = null
    @JvmField var lifecycleObserver: Any? = null

    /**
     * Nothing changes while state is saved, while the pager scrolls, or when the primary page is
     * the same as last time and the data did not change.
     */
    fun updateFragmentMaxLifecycle(dataSetChanged: Boolean) {
        val owner = adapter as StepPagerAdapter
        val pager = viewPager ?: return
        if (owner.fragmentManager.isStateSaved) return
        if (pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        if (owner.fragments.isEmpty || owner.itemCount == 0) return
        val currentItem = pager.currentItem
        if (currentItem >= owner.itemCount) return
        val currentItemId = owner.getItemId(currentItem)
        if (currentItemId == primaryItemId && !dataSetChanged) return
        val currentFragment = owner.fragments[currentItemId]
        if (currentFragment == null || !currentFragment.isAdded) return
        primaryItemId = currentItemId
        val transaction = owner.fragmentManager.beginTransaction()
        var toResume: Fragment? = null
        for (ix in 0 until owner.fragments.size()) {
            val itemId = owner.fragments.keyAt(ix)
            val fragment = owner.fragments.valueAt(ix)
            if (!fragment.isAdded) continue
            if (itemId != primaryItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            } else {
                toResume = fragment
            }
            fragment.setMenuVisibility(itemId == primaryItemId)
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED)
        }
        if (!transaction.isEmpty) {
            transaction.commitNow()
        }
    }

    companion object {
        /** The pager is the RecyclerView's parent; anything else throws. */
        @JvmStatic
        fun inferViewPager(recyclerView: RecyclerView): ViewPager2 {
            val parent = recyclerView.parent
            if (parent is ViewPager2) {
                return parent
            }
            throw IllegalStateException("Expected ViewPager2 instance. Got: $parent")
        }
    }
}
