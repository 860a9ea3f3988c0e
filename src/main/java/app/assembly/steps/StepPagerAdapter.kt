/*
 * Supplies one DigitalAssemblyStepFragment per step to the ViewPager2, hosting each in an empty
 * FrameLayout and managing it through the host's child FragmentManager. Positions double as stable
 * item ids, so fragments, savedStates and itemIds are all keyed by position, and itemIds ties each
 * bound position to its container's view id. onBindViewHolder creates fragments lazily,
 * bindFragmentToHolder attaches them once the container is on screen, and removeFragment and
 * removeStaleFragments tear them down. Work that would hit the FragmentManager after its state is
 * saved is deferred via hasPendingGc or a lifecycle observer.
 */
package app.assembly.steps

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArraySet
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ContainerViewHolder
import app.ui3.FormFieldObserver
import app.ui3.FragmentDetachCallback
import ble.BleScanner
import helpers.DataClassHelper
import observers.PageChangeCallback
import pager.PagerAdapterHelper
import java.util.concurrent.CopyOnWriteArrayList

internal class StepPagerAdapter(
    private val host: AssemblyStepFragment, fragment: AssemblyStepFragment
) : RecyclerView.Adapter<ContainerViewHolder>() {

    /**
     * The child manager of the host, so the step fragments are nested inside it; the caller passes
     * the same fragment as host.
     */
    internal val fragmentManager: FragmentManager = fragment.childFragmentManager
    private val lifecycle: Lifecycle = fragment.lifecycle

    internal val fragments = LongSparseArray<Fragment>()
    /**
     * Holds states saved on removal, applied through setInitialSavedState when that position's
     * fragment is created again.
     */
    private val savedStates = LongSparseArray<Fragment.SavedState?>()
    /**
     * Maps item id to the view id of its FrameLayout. Each container may hold at most one item,
     * which findItemIdAt checks.
     */
    private val itemIds = LongSparseArray<Int>()

    /**
     * Nothing here adds to its callbacks list. Each transaction below throws if the list is not
     * empty, so the onPost lists dispatched stay empty.
     */
    private val pendingOperations = BleScanner().apply { callbacks = CopyOnWriteArrayList<Any>() }

    private var isFragmentStateSaved = false
    /**
     * Set when a removal was skipped because the manager's state was saved; removeStaleFragments
     * does nothing while it is false.
     */
    private var hasPendingGc = false

    private var helper: PagerAdapterHelper? = null

    init {
        // Stable ids keep holder.itemId equal to the position, which every map lookup here relies
        // on.
        setHasStableIds(true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only one RecyclerView may be attached at a time. helper is null until attach and is
        // reset on detach.
        if (helper != null) {
            throw IllegalArgumentException()
        }
        // The helper keeps the exact callback and observer instances so that detach can unregister
        // them. primaryItemId starts at -1, which no position can equal.
        val newHelper = PagerAdapterHelper()
        newHelper.adapter = this
        newHelper.primaryItemId = -1L
        helper = newHelper
        val pager = PagerAdapterHelper.inferViewPager(recyclerView)
        newHelper.viewPager = pager
        val pageChangeCallback = androidx.viewpager2.widget.b_2(newHelper)
        newHelper.pageChangeCallback = pageChangeCallback
        pager.registerOnPageChangeCallback(pageChangeCallback)
        val dataObserver = FormFieldObserver(newHelper)
        newHelper.dataObserver = dataObserver
        registerAdapterDataObserver(dataObserver)
        val lifecycleObserver = PageChangeCallback(2, newHelper)
        newHelper.lifecycleObserver = lifecycleObserver
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Undoes onAttachedToRecyclerView. The !! throws if detach comes without an earlier
        // attach.
        val currentHelper = helper!!
        val pager = PagerAdapterHelper.inferViewPager(recyclerView)
        pager.unregisterOnPageChangeCallback(currentHelper.pageChangeCallback as androidx.viewpager2.widget.b_2)
        val owner = currentHelper.adapter as StepPagerAdapter
        owner.unregisterAdapterDataObserver(currentHelper.dataObserver as FormFieldObserver)
        owner.lifecycle.removeObserver(currentHelper.lifecycleObserver as PageChangeCallback)
        currentHelper.viewPager = null
        helper = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        // Each page is an empty full-size FrameLayout with a fresh view id; itemIds stores that id
        // to find which item a container holds. The container saves no view state; fragment state
        // goes to savedStates instead.
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.id = View.generateViewId()
        frameLayout.isSaveEnabled = false
        return ContainerViewHolder(frameLayout)
    }

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        // If this container was bound to another item, that item's fragment is removed first, so a
        // container never holds two items.
        val itemId = holder.itemId
        val viewHolderId = (holder.itemView as FrameLayout).id
        val boundItemId = findItemIdAt(viewHolderId)
        if (boundItemId != null && boundItemId != itemId) {
            removeFragment(boundItemId)
            itemIds.remove(boundItemId)
        }
        itemIds.put(itemId, viewHolderId)

        // A fragment is created only when missing, so rebinding reuses it. A state saved when the
        // same position was removed earlier restores it.
        val key = position.toLong()
        if (fragments.indexOfKey(key) < 0) {
            // Create the step Fragment for this position.
            val s = host.totalSteps
            val step = host.assemblyListOfStep
            val assemblyFragment : Fragment = DigitalAssemblyStepFragment()
            val bundle = Bundle()
            bundle.putInt("EXTRA_NUMBER_OF_TOTAL_STEPS", s)
            bundle.putInt("EXTRA_NUMBER_OF_STEP", position)
            bundle.putParcelableArrayList("EXTRA_LIST_OF_PARTS", step)
            assemblyFragment.arguments = bundle
            assemblyFragment.setInitialSavedState(savedStates[key])
            fragments.put(key, assemblyFragment)
        }

        // Attach the Fragment now if the container is already attached to a window.
        if ((holder.itemView as FrameLayout).isAttachedToWindow) {
            bindFragmentToHolder(holder)
        }
        // Returns at once unless an earlier removal was deferred.
        removeStaleFragments()
    }

    override fun onViewAttachedToWindow(holder: ContainerViewHolder) {
        // Covers holders bound before their container reached the window, which onBindViewHolder
        // skipped.
        bindFragmentToHolder(holder)
        removeStaleFragments()
    }

    override fun onViewRecycled(holder: ContainerViewHolder) {
        // Recycling removes the fragment tied to this container, saving its state if the position
        // is still valid, and drops the binding.
        val laidOutItemId = (holder.itemView as FrameLayout).id
        val laidOutItemId2 = findItemIdAt(laidOutItemId)
        if (laidOutItemId2 != null) {
            removeFragment(laidOutItemId2)
            itemIds.remove(laidOutItemId2)
        }
    }

    /**
     * Returning true lets RecyclerView reuse the holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: ContainerViewHolder): Boolean {
        // True if we want to reuse.
        return true
    }

    override fun getItemCount(): Int {
        // Reads totalSteps at call time, so the host's onCreate must have set it before the pager
        // asks.
        return host.totalSteps
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun containsItem(itemId: Long): Boolean {
        // With 5 steps, ids 0..4 are valid and 5 is stale.
        return itemId in 0 until host.totalSteps
    }

    /**
     * Returns an itemId already bound to `container`.
     *
     * This may be null when the view holder is not bound to an adapter position.
     */
    private fun findItemIdAt(laidOutItemId: Int): Long? {
        // Scans every itemIds value linearly; the check fails if two items claim the same
        // container id.
        var boundItemId: Long? = null
        for (ix in 0 until itemIds.size()) {
            if (itemIds.valueAt(ix) == laidOutItemId) {
                check(boundItemId == null) { "Design assumption violated: a ViewHolder can only be bound to one item at a time." }
                boundItemId = itemIds.keyAt(ix)
            }
        }
        return boundItemId
    }

    /**
     * Call when the state is such that the Fragment should become attached and started.
     */
    internal fun bindFragmentToHolder(holder: ContainerViewHolder) {
        // Cases run in order. A view on an unadded fragment is an error. An added fragment without
        // a view waits for view creation. A parented view moves only if its container differs. An
        // unparented view is attached directly. An unadded fragment is committed now if possible,
        // or deferred otherwise.
        val savedItemId = holder.itemId
        // Requires onBindViewHolder to have created the fragment for this id already.
        val fragmentToAdd = fragments[savedItemId] ?: error("Design assumption violated.")
        val container = holder.itemView as FrameLayout
        val existingView = fragmentToAdd.view

        if (!fragmentToAdd.isAdded && existingView != null) {
            error("Design assumption violated.")
        }

        if (fragmentToAdd.isAdded && existingView == null) {
            // Added, but the View is not created yet; attach it once it is.
            val callback = FragmentDetachCallback(this, fragmentToAdd, container)
            // false limits the callback to this manager's direct fragments, not nested ones.
            fragmentManager.registerFragmentLifecycleCallbacks(callback, false)
            return
        }

        if (fragmentToAdd.isAdded && existingView!!.parent != null) {
            // Pre-existing and already managed View.
            if (existingView.parent != container) {
                // Reattach to a different container.
                attachViewToLayout(existingView, container)
            }
            // Else; do nothing.
            return
        }

        if (fragmentToAdd.isAdded) {
            attachViewToLayout(existingView!!, container)
            return
        }

        // Fragment not added yet.
        if (!fragmentManager.isStateSaved) {
            // Registered before the commit, so it is already in place when the synchronous
            // transaction creates the view.
            val callback = FragmentDetachCallback(this, fragmentToAdd, container)
            fragmentManager.registerFragmentLifecycleCallbacks(callback, false)
            // Registered transaction callbacks are not supported.
            val onPost = ArrayList<Any>()
            val iterator = (pendingOperations.callbacks as CopyOnWriteArrayList<*>).iterator()
            if (iterator.hasNext()) {
                throw DataClassHelper.unsupportedCallback(iterator)
            }
            try {
                // Adds the fragment hidden from the menu, tagged "f" plus its id and capped at
                // STARTED, then has the helper update max lifecycles.
                fragmentToAdd.setMenuVisibility(false)
                fragmentManager.beginTransaction()
                    .add(fragmentToAdd, "f" + holder.itemId)
                    .setMaxLifecycle(fragmentToAdd, Lifecycle.State.STARTED)
                    .commitNow()
                helper!!.updateFragmentMaxLifecycle(false)
            } finally {
                // finally dispatches even if the commit throws.
                BleScanner.dispatchPostEvents(onPost)
            }
            return
        }

        // With state saved, no commit is possible now. An observer on the host lifecycle gets the
        // holder instead, unless the manager is already destroyed.
        if (!fragmentManager.isDestroyed) {
            lifecycle.addObserver(androidx.lifecycle.g_2(this, holder))
        }
    }

    /**
     * Remove `fragment` and the dependent information.
     */
    private fun removeFragment(itemId: Long) {
        // Ids without a fragment are a no-op.
        val fragment = fragments[itemId] ?: return

        // Detach the Fragment's View from its container
        val view = fragment.view
        if (view != null) {
            // The container is emptied even when the fragment itself cannot be removed yet.
            view.parent?.let { (it as FrameLayout).removeAllViews() }
        }

        // Out-of-range ids lose their saved state, since that position can never be bound again.
        if (!containsItem(itemId)) {
            savedStates.remove(itemId)
        }

        // A fragment that was never added needs no transaction, only forgetting.
        if (!fragment.isAdded) {
            fragments.remove(itemId)
            return
        }

        // The fragment stays in fragments, and the flag makes a later removeStaleFragments retry.
        if (fragmentManager.isStateSaved) {
            // Cannot remove now; cleanup happens later.
            hasPendingGc = true
            return
        }

        // Only in-range positions keep their state, so leaving step 2 and coming back restores it,
        // while an id past totalSteps is discarded.
        if (fragment.isAdded && containsItem(itemId)) {
            // Save Fragment state
            val onPost = ArrayList<Any>()
            val iterator = (pendingOperations.callbacks as CopyOnWriteArrayList<*>).iterator()
            if (iterator.hasNext()) {
                throw DataClassHelper.unsupportedCallback(iterator)
            }
            val savedState = fragmentManager.saveFragmentInstanceState(fragment)
            BleScanner.dispatchPostEvents(onPost)
            savedStates.put(itemId, savedState)
        }

        val onPost = ArrayList<Any>()
        val iterator = (pendingOperations.callbacks as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            throw DataClassHelper.unsupportedCallback(iterator)
        }
        try {
            // commitNow runs synchronously, and the map entry goes only if the commit does not
            // throw.
            fragmentManager.beginTransaction().remove(fragment).commitNow()
            fragments.remove(itemId)
        } finally {
            BleScanner.dispatchPostEvents(onPost)
        }
    }

    /**
     * Removes Fragments that are no longer needed.
     */
    private fun removeStaleFragments() {
        // Runs only after a deferred removal, and only once transactions are allowed again.
        if (!hasPendingGc || fragmentManager.isStateSaved) {
            return
        }

        // Remove Fragments for items that are no longer in the adapter
        val toRemove = ArraySet<Long>()
        // First pass: ids outside 0 until totalSteps are queued and unbound.
        for (ix in 0 until fragments.size()) {
            val fragmentId = fragments.keyAt(ix)
            if (!containsItem(fragmentId)) {
                toRemove.add(fragmentId)
                // Remove the association for the Fragment & Holder
                itemIds.remove(fragmentId)
            }
        }

        // Remove Fragments that are not bound to containers, presumably
        // because their Views were cleared
        if (!isFragmentStateSaved) {
            // Second pass: fragments without a bound container are queued unless their view still
            // has a parent. The flag is cleared here because this pass handles the backlog.
            hasPendingGc = false
            for (ix in 0 until fragments.size()) {
                val fragmentId = fragments.keyAt(ix)
                if (itemIds.indexOfKey(fragmentId) < 0) {
                    val fragment = fragments[fragmentId]

                    if (fragment?.view != null && fragment.view!!.parent != null) {
                        continue
                    }
                    toRemove.add(fragmentId)
                }
            }
        }

        // Removal waits until both loops finish, because removeFragment edits fragments and would
        // shift the indices being walked.
        for (itemId in toRemove) {
            removeFragment(itemId)
        }
    }

    companion object {
        /**
         * The layout must hold at most one child. Another child is removed, and the view leaves
         * any old parent first, because a view can have only one parent.
         */
        fun attachViewToLayout(view: View, layout: FrameLayout) {
            val childCount = layout.childCount
            if (childCount > 1) {
                error("Design assumption violated.")
            }

            if (view.parent == layout) {
                return
            }

            if (childCount > 0) {
                layout.removeAllViews() // Remove the previous View.
            }
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            layout.addView(view)
        }
    }
}
