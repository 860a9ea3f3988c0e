package app.pairing2;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.StateFlowFactory;
import c6.a_2;

public final class InputViewModel extends androidx.lifecycle.ViewModel {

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
        a_2 initial = new a_2(21);
        // resultState is assigned in the body, after the field initializers, so resultFlow must be
        // built after it.
        this.resultState = StateFlowFactory.create(initial);
        this.resultFlow = new ReadOnlyStateFlow(this.resultState);
    }
}
