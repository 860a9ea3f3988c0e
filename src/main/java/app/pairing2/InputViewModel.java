package app.pairing2;

import app.flow.MutableStateFlow;
import app.flow.ReadOnlyStateFlow;
import app.flow.StateFlowFactory;
import app.state.StateValue;

public final class InputViewModel extends androidx.lifecycle.Z {

    /**
     * Each mutable flow has a read-only wrapper. name, email and phone start empty, and selection
     * starts as null.
     */
    public final MutableStateFlow nameState = StateFlowFactory.create("");
    public final ReadOnlyStateFlow nameFlow = new ReadOnlyStateFlow(nameState);
    public final MutableStateFlow emailState = StateFlowFactory.create("");
    public final ReadOnlyStateFlow emailFlow = new ReadOnlyStateFlow(emailState);
    public final MutableStateFlow selectionState = StateFlowFactory.create(null);
    public final ReadOnlyStateFlow selectionFlow = new ReadOnlyStateFlow(selectionState);
    public final MutableStateFlow phoneState = StateFlowFactory.create("");
    public final ReadOnlyStateFlow phoneFlow = new ReadOnlyStateFlow(phoneState);
    public final MutableStateFlow resultState;
    public final ReadOnlyStateFlow resultFlow;

    public InputViewModel() {
        // Delegates with 0, and the int argument is not used.
        this(0);
    }

    public InputViewModel(int i) {
        StateValue initial = new StateValue(21);
        // resultState is assigned in the body, after the field initializers, so resultFlow must be
        // built after it.
        this.resultState = StateFlowFactory.create(initial);
        this.resultFlow = new ReadOnlyStateFlow(this.resultState);
    }
}
