/*
 * Reacts to lifecycle events through one MutableState. Variant 0 records in it whether the latest
 * event was ON_RESUME. Other variants treat it as holding a CompoundBarcodeView and call that
 * view's d on ON_RESUME and its c on ON_PAUSE.
 */
package app.ui.content2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class ScannerLifecycleObserver implements LifecycleEventObserver {
    public final int variant;
    /**
     * Holds a Boolean for variant 0, and a CompoundBarcodeView or null for other variants.
     */
    public final MutableState state;

    public ScannerLifecycleObserver(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                // Every event other than ON_RESUME stores false, so the value turns false on
                // ON_PAUSE and stays false through ON_STOP and ON_DESTROY.
                Boolean boolValueOf = Boolean.valueOf(event == Lifecycle.Event.ON_RESUME);
                MutableState mutableState = this.state;
                mutableState.setValue(boolValueOf);
                return;
            default:
                // Events other than the two checked below are ignored.
                int iOrdinal = event.ordinal();
                State mutableState2 = this.state;
                // Ordinals 2 and 3 are ON_RESUME and ON_PAUSE
                if (iOrdinal == 2) {
                    CompoundBarcodeView compoundBarcodeView = (CompoundBarcodeView) mutableState2.getValue();
                    // Nothing happens while the state still holds null, such as before a view has
                    // been stored.
                    if (compoundBarcodeView != null) {
                        compoundBarcodeView.d();
                    }
                } else if (iOrdinal == 3) {
                    CompoundBarcodeView compoundBarcodeView2 = (CompoundBarcodeView) mutableState2.getValue();
                    if (compoundBarcodeView2 != null) {
                        compoundBarcodeView2.c();
                    }
                }
                return;
        }
    }
}
