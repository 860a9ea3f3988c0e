/*
 * Keeps screen state for grill control: the list of flex modules and whether pin mode is on. Both
 * are exposed as read-only LiveData and changed only through the setters. Pinned-probe reads and
 * writes go to a PinnedProbeRepository, which the Factory takes from the application. The suspend
 * methods must be called from a coroutine.
 */
package com.landevo.app.grill.control

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.landevo.app.GarrerixApplication
import com.landevo.app.model.FlexGrillModule

class GrillControlFlexViewModel(
    application: Application,
    private val pinnedProbeRepository: PinnedProbeRepository
) : AndroidViewModel(application) {
    private val _modules = MutableLiveData<List<FlexGrillModule>>(emptyList<FlexGrillModule>())

    val modules: LiveData<List<FlexGrillModule>>
        get() = _modules

    private val _pinMode = MutableLiveData(false)

    val pinMode: LiveData<Boolean>
        get() = _pinMode

    val isOnPinMode: Boolean
        get() = _pinMode.value == true

    fun setModules(modules: List<FlexGrillModule>) {
        // Uses setValue, so it must be called on the main thread, and observers get the new list
        // right away.
        _modules.value = modules
    }

    fun setPinMode(pinMode: Boolean) {
        _pinMode.value = pinMode
    }

    fun getPinnedProbesForGrill(grillUuid: String): LiveData<List<PinnedProbe>> =
        pinnedProbeRepository.getForGrill(grillUuid)

    suspend fun findPinnedProbeByUuid(grillUuid: String, probeUuid: String): PinnedProbe? =
        pinnedProbeRepository.findPinnedProbeByUuid(grillUuid, probeUuid)

    suspend fun removePinnedProbe(pinnedProbe: PinnedProbe) {
        pinnedProbeRepository.delete(pinnedProbe)
    }

    suspend fun savePinnedProbe(grillUuid: String, probeUuid: String) {
        pinnedProbeRepository.insert(PinnedProbe(0L, grillUuid, probeUuid))
    }

    /**
     * The application must be a GarrerixApplication or the cast throws; any other ViewModel class
     * gets IllegalArgumentException.
     */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is also true when a supertype is requested, so asking for ViewModel
            // itself yields this class too.
            if (modelClass.isAssignableFrom(GrillControlFlexViewModel::class.java)) {
                return GrillControlFlexViewModel(
                    application,
                    (application as GarrerixApplication).pinnedProbeRepository
                ) as T
            } else {
                throw IllegalArgumentException("Unable to construct ViewModel")
            }
        }
    }
}
