/*
 * Shows the grill's modules, leaving out hob probes, in a two-column grid and lets the user pin or
 * unpin probes. The view model is shared with the host activity. Its pinMode LiveData shows or
 * hides the pin banner and rebinds every tile. Each bind in pin mode looks up the module's pinned
 * record on a background coroutine, then dims the tile or adds a pin badge. A click in pin mode
 * toggles the pinned record and refreshes that tile; otherwise the click goes to the host, which
 * must be a GrillControlFlexActivity because the code casts to it.
 */
package com.landevo.app.grill.control

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.model.FlexGrillModule

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The fragment is its own adapter listener for creating, binding and clicking items, and
 * onViewCreated registers it.
 */
class GrillConnectedProbesFragment : BaseFragment(R.layout.fragment_grill_connected_probes),
    BaseRecyclerViewAdapter.OnCreateItemViewListener,
    BaseRecyclerViewAdapter.OnBindViewHolderListener<FlexGrillModule>,
    BaseRecyclerViewAdapter.OnItemClickListener<FlexGrillModule> {

    companion object {
        const val EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID"

        @JvmStatic
        fun createInstance(uuid: String) = GrillConnectedProbesFragment().apply {
            arguments = bundleOf(EXTRA_GRILL_UUID to uuid)
        }

        private const val TAG_PIN_VIEW = "pin_view"
    }

    /**
     * These lazy views call requireView, so they may only be touched once the view exists.
     */
    private val probesPinTextView: TextView by lazy {
        requireView().findViewById(R.id.probes_pin_text)
    }

    private val toolbar: Toolbar by lazy {
        requireView().findViewById(R.id.toolbar)
    }

    private val saveButton: Button by lazy {
        requireView().findViewById(R.id.probes_save)
    }

    /**
     * The view model is scoped to the activity, so pin mode and the module list are shared with it
     * rather than owned by this fragment.
     */
    private val viewModel: GrillControlFlexViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { GrillControlFlexViewModel.Factory(requireActivity().application) }
    )

    private val adapter: BaseRecyclerViewAdapter<FlexGrillModule> by lazy {
        BaseRecyclerViewAdapter(requireContext())
    }

    val grillUuid: String by lazy {
        arguments?.getString(EXTRA_GRILL_UUID) ?: throw IllegalStateException("Failed to find grill uuid argument")
    }

    /**
     * Replaced wholesale each time the pinned-probes LiveData emits.
     */
    private var pinnedProbes: List<PinnedProbe> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bottom padding equals the system navigation bar height, so the last row is not drawn
        // under the bar.
        view.setPaddingRelative(0, 0, 0, getNavigationBarHeight())

        toolbar.menu?.findItem(R.id.item_pin_mode)?.isVisible = false
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.item_pin_mode) {
                // Only flips the flag; the pinMode observer below handles the banner and the
                // rebind.
                viewModel.setPinMode(!viewModel.isOnPinMode)
                return@setOnMenuItemClickListener true
            } else {
                false
            }
        }

        toolbar.setNavigationOnClickListener {
            dismissSelf()
        }

        adapter.setOnCreateViewHolderListener(this)
        adapter.addOnBindViewHolderListener(this)
        adapter.addOnItemClickListener(this)
        adapter.setInteractiveSorter { a, b -> a.order.compareTo(b.order) }

        view.findViewById<RecyclerView>(R.id.probes_list).apply {
            setHasFixedSize(false)
            itemAnimator = null
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@GrillConnectedProbesFragment.adapter
            // Even positions form the left column. For example, position 0 gets 15dp on the left,
            // right and bottom, and position 1 gets 0 on the left and 15dp on the right. The grid
            // then has 15dp outer edges and a single 15dp gap between the columns.
            addItemDecoration(SpacesItemDecoration { position, _, _ ->
                val space = dpToPx(15)
                return@SpacesItemDecoration Rect(if (position % 2 == 0) space else 0, 0, space, space)
            })
        }

        saveButton.apply {
            visibility = View.GONE
            setOnClickListener { dismissSelf() }
        }

        // A full rebind is needed because each tile's dimming and badge depend on the mode when it
        // is bound.
        viewModel.pinMode.observe(viewLifecycleOwner, {
            probesPinTextView.visibility = if (it) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        })

        // Every emission clears the adapter and re-adds all modules, skipping hob probes.
        viewModel.modules.observe(viewLifecycleOwner, {
            adapter.clear()
            it.forEach { module ->
                if (module.isHobProbe.not()) {
                    adapter.addItem(module)
                }
            }
        })

        Timber.d("Finding pinned probes for grill: \"$grillUuid\"")
        viewModel.getPinnedProbesForGrill(grillUuid).observe(viewLifecycleOwner, {
            Timber.d("Pinned probes for \"$grillUuid\": $it")
            pinnedProbes = it
        })
    }

    private fun dismissSelf() {
        // Pin mode is reset first so the shared view model doesn't stay in pin mode after the
        // fragment goes away.
        viewModel.setPinMode(false)
        (requireActivity() as GrillControlFlexActivity).removeProbesFragment()
    }

    override fun onCreateItemView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): View {
        // 34215 is the only view type handled here; any other type throws.
        return when (viewType) {
            34215 -> inflater.inflate(
                R.layout.layout_item_flex_grill_grid_complex,
                parent,
                false
            )
            else -> {
                throw IllegalArgumentException()
            }
        }
    }
    
    override fun onBindViewHolder(
        holder: BaseItemViewHolder<FlexGrillModule>,
        module: FlexGrillModule,
        position: Int,
        viewType: Int
    ) {
        when (viewType) {
            34215 -> {

                val title = holder.findViewById(R.id.item_title) as TextView
                title.text = module.title

                (requireActivity() as GrillControlFlexActivity).onAttachComplexGridTile(holder, module)

                // Picks the tile's look from the current mode each time it binds, so recycled
                // holders never keep the other mode's state.
                if (viewModel.isOnPinMode) {
                    enablePinMode(holder, module)
                } else {
                    disablePinMode(holder)
                }
            }
            else -> Timber.e("Tried to inflate view holder with illegal view type: $viewType")
        }

    }

    private fun enablePinMode(
        holder: BaseItemViewHolder<FlexGrillModule>,
        data: FlexGrillModule
    ) {
        val contentContainer = holder.itemView.findViewById<FrameLayout>(R.id.flex_grid_item_content_wrapper)
        // The pin lookup is asynchronous and holders get recycled. A fresh token is tagged on the
        // container, and the result is applied only if the tag still holds this token. A later
        // bind or disablePinMode replaces or clears the tag, so a stale result is dropped.
        val bindToken = Any()
        contentContainer.setTag(R.id.flex_grid_item_content_wrapper, bindToken)

        GlobalScope.launch {
            val pinnedProbe = viewModel.findPinnedProbeByUuid(grillUuid, data.id)
            withContext(Dispatchers.Main) {
                if (contentContainer.getTag(R.id.flex_grid_item_content_wrapper) !== bindToken) return@withContext
                if (pinnedProbe != null) {
                    holder.itemView.alpha = 1f
                    // Checks for an existing badge so rebinding a pinned tile never stacks a
                    // second icon.
                    if (contentContainer.findViewWithTag<ImageView>(TAG_PIN_VIEW) == null) contentContainer.addView(ImageView(holder.itemView.context).apply {
                        setImageResource(R.drawable.ic_pin_selected)
                        // The badge is a 24dp square at the bottom-end corner, inset 5dp from each
                        // edge.
                        layoutParams = FrameLayout.LayoutParams(dpToPx(24), dpToPx(24)).apply {
                            gravity = Gravity.END or Gravity.BOTTOM
                            marginEnd = dpToPx(5)
                            setMargins(0, 0, 0, dpToPx(5))
                        }
                        tag = TAG_PIN_VIEW
                    })
                }
                else  {
                    // In pin mode an unpinned tile is drawn at half opacity and loses its badge.
                    holder.itemView.alpha = 0.5f
                    contentContainer.findViewWithTag<ImageView>(TAG_PIN_VIEW)?.let {
                        contentContainer.removeView(it)
                    }
                }
            }
        }

    }

    private fun disablePinMode(holder: BaseItemViewHolder<FlexGrillModule>) {
        val contentContainer = holder.itemView.findViewById<FrameLayout>(R.id.flex_grid_item_content_wrapper)
        // Clearing the token makes any lookup still running from an earlier pin-mode bind skip its
        // update.
        contentContainer.setTag(R.id.flex_grid_item_content_wrapper, null)
        contentContainer.findViewWithTag<ImageView>(TAG_PIN_VIEW)?.let {
            contentContainer.removeView(it)
        }
        holder.itemView.alpha = 1f
    }

    override fun onItemClick(
        holder: BaseItemViewHolder<out FlexGrillModule>?,
        module: FlexGrillModule,
        position: Int,
        viewType: Int
    ) {
        when (viewType) {
            34215 -> {
                if (viewModel.isOnPinMode) {
                    // Toggle: an existing pinned record is removed, otherwise one is saved. Then,
                    // on the main thread, only this position is rebound, which runs a fresh lookup
                    // and updates the badge.
                    GlobalScope.launch() {
                        val existingFavorite = viewModel.findPinnedProbeByUuid(grillUuid, module.id)
                        if (existingFavorite != null) {
                            viewModel.removePinnedProbe(existingFavorite)
                        } else {
                            viewModel.savePinnedProbe(grillUuid, module.id)
                        }

                        withContext(Dispatchers.Main) {
                            adapter.notifyItemChanged(position)
                        }
                    }
                } else {
                    (requireActivity() as GrillControlFlexActivity).onComplexGridItemClick(module)
                }
            }
            else -> Timber.e("Tried to inflate view holder with illegal view type: $viewType")
        }
    }

    private fun getNavigationBarHeight(): Int {
        // Looks up the platform dimension by name; if it is not found, the id is 0 and no padding
        // is added.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun dpToPx(dp: Int): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        // Rounds to the nearest pixel using the system display density. For example, at density
        // 2.625, 15dp gives 39.375 + 0.5 = 39.875, which truncates to 39px.
        return (dp.toFloat() * density + 0.5f).toInt()
    }

}
