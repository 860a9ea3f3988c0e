package app.grill.ui;

import androidx.lifecycle.ViewModel;

import com.landevo.app.grill.control.dashboard.Temp;
import com.landevo.app.grill.player.GrillPlayerUiState;

import app.grill.cache.Grill;
import app.grill.cache.Status;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GrillPlayerViewModel extends ViewModel {
    public final Grill grill;
    public final MutableStateFlow mutableUiState;
    public final StateFlow uiState;

    /**
     * The starting state is built once here from grill: temperatures, timer start and end, the
     * keep-warm flag (as LandingViewModel builds the same state) and errors. The other fields start
     * as empty, null or false.
     */
    public GrillPlayerViewModel(Grill grill) {
        this.grill = grill;
        // Probe temperature comes first, then target temperature.
        Temp temp = new Temp(grill.getProbeTemp(), grill.getTargetTemp());
        Status stateModel = grill.getState().getStatus();
        GrillPlayerUiState grillPlayerUiState = new GrillPlayerUiState(temp, stateModel.getSysTimerStart(), stateModel.getSysTimerEnd(), "", null, null, null, false, false, stateModel.isKeepWarm(), false, false, grill.getErrors());
        this.mutableUiState = StateFlowKt.MutableStateFlow(grillPlayerUiState);
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);
    }
}
