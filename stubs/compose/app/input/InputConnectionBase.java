// Stand-in for Compose UI's NullableInputConnectionWrapper base under the made-up name InputConnectionBase:
// holds the delegate (null once closed) and the close callback; the handwriting calls, which a subclass
// forwards, do nothing here.
package app.input;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import platform.InputConnectionTarget;
import textfield.InputTargetView;

public abstract class InputConnectionBase {
    public InputTargetView delegate;
    public final InputConnectionTarget onConnectionClosed;

    public InputConnectionBase(InputTargetView delegate, InputConnectionTarget onConnectionClosed) {
        this.delegate = delegate;
        this.onConnectionClosed = onConnectionClosed;
    }

    public void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
    }

    public boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        return false;
    }
}
