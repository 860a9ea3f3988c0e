/*
 * Holds the display state of one grill row in a list as read-only StateFlows, each backed by a
 * private mutable flow. The constructor seeds the name and errors from the given Grill, while
 * model, online, running and connected start as null or false and the cooking text starts as
 * offline. Each call to update copies a newer Grill snapshot into all of these flows.
 */
package com.landevo.app.grill.list

import androidx.lifecycle.ViewModel
import com.garrerix.ListGrillModelsQuery
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillErrors
import com.landevo.app.grill.model.GrillStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The public grill property keeps the constructor's value, because update reads its own parameter
 * and never reassigns it.
 */
class GrillListItemViewModel(val grill: Grill): ViewModel() {

    private val _grillName: MutableStateFlow<String> = MutableStateFlow(grill.displayName)
    val grillName: StateFlow<String> = _grillName.asStateFlow()

    /**
     * Stays null until the first update supplies the grill's model.
     */
    private val _grillModel: MutableStateFlow<ListGrillModelsQuery.ListGrillModel?> = MutableStateFlow(null)
    val grillModel: StateFlow<ListGrillModelsQuery.ListGrillModel?> = _grillModel.asStateFlow()

    /**
     * Offline text is resolved at construction, so GarrerixApplication.instance must already be
     * set.
     */
    private val _grillCookingInfo: MutableStateFlow<String> = MutableStateFlow(GarrerixApplication.instance.getString(R.string.grill_status_offline))
    val grillCookingInfo: StateFlow<String> = _grillCookingInfo.asStateFlow()

    private val _isOnline: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()

    private val _isRunning: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()

    private val _isConnected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val _errors: MutableStateFlow<List<GrillErrors>> = MutableStateFlow(grill.errorValue)
    val errors: StateFlow<List<GrillErrors>> = _errors.asStateFlow()

    /**
     * Overwrites every flow from the given snapshot, and a StateFlow emits only when the new value
     * differs from its current one.
     */
    fun update(grill: Grill) {
        _isRunning.value = false
        _grillName.value = grill.displayName
        _isConnected.value = grill.isConnectedToMQTT
        _grillModel.value = grill.grillModel
        _grillCookingInfo.value = grill.cookInfo
        // Six statuses set isRunning to true, so SHUTDOWN and COOL_DOWN count as running; any
        // other status leaves it false.
        when (grill.grillStatus) {
            GrillStatus.IGNITE -> _isRunning.value = true
            GrillStatus.PREHEATING -> _isRunning.value = true
            GrillStatus.CUSTOM_COOK -> _isRunning.value = true
            GrillStatus.MANUAL_COOK -> _isRunning.value = true
            GrillStatus.COOL_DOWN -> _isRunning.value = true
            GrillStatus.SHUTDOWN -> _isRunning.value = true
            else -> _isRunning.value = false
        }
        _isOnline.value = grill.isOnline
        _errors.value = grill.errorValue
    }

}
