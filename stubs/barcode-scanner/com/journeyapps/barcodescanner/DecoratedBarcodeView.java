// Stand-in for the ZXing Android Embedded barcode scanner: the scanner view with its status text.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class DecoratedBarcodeView extends FrameLayout {
    private static final List<DecoratedBarcodeView> LIVE = new ArrayList<>();
    /** The camera view (short name). */
    public final BarcodeView a;
    private CharSequence statusText = "";

    public DecoratedBarcodeView(Context context) { this(context, null); }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new BarcodeView(context);
        addView(a);
    }

    public BarcodeView getBarcodeView() { return a; }

    public void initializeFromIntent(Intent intent) {}

    /** initializeFromIntent under its short name. */
    public void b(Intent intent) { initializeFromIntent(intent); }

    public void setStatusText(String text) { statusText = text; }

    public CharSequence getStatusText() { return statusText; }

    public void decodeContinuous(BarcodeCallback callback) { a.decodeContinuous(callback); }

    public void decodeSingle(BarcodeCallback callback) { a.decodeSingle(callback); }

    public void resume() {
        a.resume();
        synchronized (LIVE) { if (!LIVE.contains(this)) LIVE.add(this); }
    }

    public void pause() {
        a.pause();
        synchronized (LIVE) { LIVE.remove(this); }
    }

    /** resume under its short name. */
    public void d() { resume(); }

    /** pause under its short name. */
    public void c() { pause(); }

    /** Hands a scanned code to every resumed scanner; single-decode scanners stop after it. */
    public static void deliver(String text) {
        List<DecoratedBarcodeView> views;
        synchronized (LIVE) { views = new ArrayList<>(LIVE); }
        for (DecoratedBarcodeView v : views) {
            BarcodeCallback cb = v.a.callback;
            if (cb == null || !v.a.resumed) continue;
            if (!v.a.continuous) v.a.callback = null;
            cb.barcodeResult(new BarcodeResult(new Result(text, text.getBytes(), null, BarcodeFormat.QR_CODE)));
        }
    }
}
