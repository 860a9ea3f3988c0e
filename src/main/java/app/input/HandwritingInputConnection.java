/*
 * Input connection that adds two handwriting gesture methods on top of InputConnectionBase and
 * forwards both to its delegate view. Each call checks the delegate for null. With no delegate,
 * perform does nothing and never calls the consumer, and preview returns false. The constructor
 * keeps no state of its own and hands both arguments to the base class.
 */
package app.input;

import platform.InputConnectionTarget;

import textfield.InputTargetView;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingInputConnection extends InputConnectionBase {
    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        InputTargetView inputTargetView = this.delegate;
        if (inputTargetView != null) {
            inputTargetView.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        InputTargetView inputTargetView = this.delegate;
        return inputTargetView != null && inputTargetView.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
    }

    public HandwritingInputConnection(InputTargetView inputTargetView, InputConnectionTarget inputConnectionTarget) {
        super(inputTargetView, inputConnectionTarget);
    }
}
