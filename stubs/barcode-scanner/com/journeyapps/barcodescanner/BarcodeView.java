// Stand-in for the ZXing Android Embedded barcode scanner: the camera view. There is no camera: codes arrive
// through DecoratedBarcodeView.deliver(text) while the view is resumed.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {
    /** The decode callback set by short name. */
    public Object B;
    BarcodeCallback callback;
    boolean continuous;
    boolean resumed;

    public BarcodeView(Context context) { super(context); }

    public BarcodeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void decodeSingle(BarcodeCallback callback) { this.callback = callback; continuous = false; }

    public void decodeContinuous(BarcodeCallback callback) { this.callback = callback; continuous = true; }

    public void stopDecoding() { callback = null; }

    public void resume() { resumed = true; }

    public void pause() { resumed = false; }

    public boolean isResumed() { return resumed; }
}
