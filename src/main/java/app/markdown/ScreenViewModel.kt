/*
 * Base view model that keeps screen state in a StateFlow seeded by the subclass's
 * createInitialState, subscribes to the application's pending callbacks on an IO thread with
 * delivery on the main thread, and sets grill padding through copyWithGrillPadding; the
 * subscription stays in disposables until onCleared.
 */
package app.markdown

import androidx.lifecycle.ViewModel
import app.grill.cache.GrillCache
import app.landing.MultiCallback
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import app.cms.SwitchCallback
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class ScreenViewModel<State : UiState> : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * createInitialState runs during this class's construction, before subclass properties are
     * initialized, so implementations must not read them.
     */
    val state_ = MutableStateFlow(createInitialState())
    val state = state_.asStateFlow()

    /** state_ under the names the recipe screens' view models read it by. */
    val stateFlow get() = state_
    val _state get() = state_
    val _uiState get() = state_
    val mutableUiState get() = state_

    abstract fun createInitialState(): State

    init {
        GarrerixApplication.instance
        val application = x1_2.q() as GarrerixApplication
        // Held in disposables so onCleared() cancels it.
        disposables.add(
            application.pendingCallbacks
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SwitchCallback(10, MultiCallback(27, this)))
        )
        // Seeds the padding from whether GrillCache reports an active cook.
        updateGrillPadding(GrillCache.hasActiveCook())
    }

    fun updateGrillPadding(hasGrillPadding: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val updated = state_.value.copyWithGrillPadding(hasGrillPadding) as State
        state_.value = updated
    }

    override fun onCleared() {
        disposables.clear()
    }
}
