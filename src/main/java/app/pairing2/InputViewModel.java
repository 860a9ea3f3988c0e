/*
 * ViewModel holding form input as state flows: name, email and phone start as empty strings,
 * selection starts as null and result starts from a_2(21). Each MutableStateFlow has a read-only
 * StateFlow view made with asStateFlow.
 */
package app.pairing2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import c6.a_2;

public final class InputViewModel extends androidx.lifecycle.ViewModel {

    public final MutableStateFlow nameState = StateFlowKt.MutableStateFlow("");
    public final StateFlow nameFlow = FlowKt.asStateFlow(nameState);
    public final MutableStateFlow emailState = StateFlowKt.MutableStateFlow("");
    public final StateFlow emailFlow = FlowKt.asStateFlow(emailState);
    public final MutableStateFlow selectionState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow selectionFlow = FlowKt.asStateFlow(selectionState);
    public final MutableStateFlow phoneState = StateFlowKt.MutableStateFlow("");
    public final StateFlow phoneFlow = FlowKt.asStateFlow(phoneState);
    public final MutableStateFlow resultState;
    public final StateFlow resultFlow;

    public InputViewModel() {
        this(0);
    }

    /**
     * Both constructors arrive here, so the result flow gets the same starting value either way;
     * the other flows come from field initializers, which run before this body.
     */
    public InputViewModel(int i) {
        a_2 initial = new a_2(21);
        this.resultState = StateFlowKt.MutableStateFlow(initial);
        this.resultFlow = FlowKt.asStateFlow(this.resultState);
    }
}
