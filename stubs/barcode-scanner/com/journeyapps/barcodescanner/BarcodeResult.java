// Stand-in for the ZXing Android Embedded barcode scanner: a decoded code.
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

public class BarcodeResult {
    protected final Result mResult;

    public BarcodeResult(Result result) { mResult = result; }

    public Result getResult() { return mResult; }

    public String getText() { return mResult.getText(); }

    @Override
    public String toString() { return mResult.getText(); }
}
