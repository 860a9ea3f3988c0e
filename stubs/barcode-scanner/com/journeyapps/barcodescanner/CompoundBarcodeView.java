// Stand-in for the ZXing Android Embedded barcode scanner: the older name of the scanner view.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;

public class CompoundBarcodeView extends DecoratedBarcodeView {
    public CompoundBarcodeView(Context context) { super(context); }

    public CompoundBarcodeView(Context context, AttributeSet attrs) { super(context, attrs); }
}
