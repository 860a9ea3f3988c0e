// Stand-in for the ZXing Android Embedded barcode scanner: builds the scan intent for a fragment or activity.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class IntentIntegrator {
    private final Activity activity;
    private final Fragment fragment;

    private IntentIntegrator(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public IntentIntegrator(Activity activity) { this(activity, null); }

    public static IntentIntegrator forSupportFragment(Fragment fragment) { return new IntentIntegrator(null, fragment); }

    public Intent createScanIntent() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }
}
