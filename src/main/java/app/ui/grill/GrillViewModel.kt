package app.ui.grill

import androidx.lifecycle.ViewModel
import app.grill.cache.Grill
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import flow.StateFlowFactory as FlowStates
import flow.ReadOnlyStateFlow as ReadOnlyFlowState

/**
 * The view model starts from the grill passed in, and updateGrill replaces every value from a
 * newer grill.
 */
class GrillViewModel(@JvmField val grill: Grill) : ViewModel() {
    @JvmField val _name = FlowStates.create(grill.name)
    @JvmField val name = ReadOnlyFlowState(_name)

    /**
     * The title starts as a string resource and is replaced by statusText on the first update.
     */
    @JvmField val _title = FlowStates.create(x1_2.q().getString(R.string.grill_status_offline))
    @JvmField val title = ReadOnlyFlowState(_title)

    @JvmField val _power = FlowStates.create(false)
    @JvmField val power = ReadOnlyFlowState(_power)

    @JvmField val _busy = FlowStates.create(false)
    @JvmField val busy = ReadOnlyFlowState(_busy)

    @JvmField val _ready = FlowStates.create(false)
    @JvmField val ready = ReadOnlyFlowState(_ready)

    @JvmField val _description = FlowStates.create(grill.getErrors())
    @JvmField val description = ReadOnlyFlowState(_description)

    fun updateGrill(grill: Grill) {
        // busy is cleared first, then set again from the status below.
        _busy.updateState(null, false)
        _name.value = grill.name
        _ready.updateState(null, grill.isConnected())
        _title.value = grill.getStatusText()
        // Statuses with ordinals 5 through 10 mark the grill as busy.
        when (grill.getStatus().ordinal) {
            // Ordinals follow the declaration order of the status enum, so adding or reordering
            // constants changes which statuses count as busy.
            5, 6, 7, 8, 9, 10 -> _busy.updateState(null, true)

            else -> _busy.updateState(null, false)
        }
        _power.updateState(null, grill.isOnline())
        _description.value = grill.getErrors()
    }
}
