/*
 * Holds one grill's display values as six MutableStateFlow fields, each paired with a read-only
 * view. They are seeded from the constructor grill, and updateGrill overwrites all six from a
 * newer Grill.
 */
package app.ui.grill

import androidx.lifecycle.ViewModel
import app.grill.cache.Grill
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GrillViewModel(@JvmField val grill: Grill) : ViewModel() {
    @JvmField val _name = MutableStateFlow(grill.name)
    @JvmField val name = _name.asStateFlow()

    /**
     * The title starts as the offline string from x1_2.q(), whatever the grill's real status is,
     * until updateGrill runs.
     */
    @JvmField val _title = MutableStateFlow(x1_2.q().getString(R.string.grill_status_offline))
    @JvmField val title = _title.asStateFlow()

    @JvmField val _power = MutableStateFlow(false)
    @JvmField val power = _power.asStateFlow()

    @JvmField val _busy = MutableStateFlow(false)
    @JvmField val busy = _busy.asStateFlow()

    @JvmField val _ready = MutableStateFlow(false)
    @JvmField val ready = _ready.asStateFlow()

    @JvmField val _description = MutableStateFlow(grill.getErrors())
    @JvmField val description = _description.asStateFlow()

    fun updateGrill(grill: Grill) {
        _busy.value = false
        _name.value = grill.name
        _ready.value = grill.isConnected()
        _title.value = grill.getStatusText()
        // Statuses with ordinals 5 through 10 mark the grill as busy.
        when (grill.getStatus().ordinal) {
            // Ordinals follow the enum's declaration order, so reordering its constants changes
            // which statuses count as busy. For example, ordinal 4 leaves busy false and ordinal 7
            // sets it true.
            5, 6, 7, 8, 9, 10 -> _busy.value = true

            else -> _busy.value = false
        }
        _power.value = grill.isOnline()
        _description.value = grill.getErrors()
    }
}
