/*
 * Handles barcode results. Text that is null or lacks "ssid" in any letter case is ignored.
 * Otherwise the scanner view's c() is called and the text is parsed into three fields, which reach
 * onCredentials only if none of them is empty.
 */
package app.pairing3;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.Iterator;
import java.util.List;

/** Reads comma separated "key:value" pairs (ssid, password, uuid) from a scanned code. */
public final class WifiConfigReceiver implements com.journeyapps.barcodescanner.BarcodeCallback {
    public final CompoundBarcodeView barcodeView;
    public final wd.f_2 onCredentials;

    public WifiConfigReceiver(final CompoundBarcodeView barcodeView, final wd.f_2 onCredentials) {
        this.barcodeView = barcodeView;
        this.onCredentials = onCredentials;
    }

    @Override
    public final void barcodeResult(final com.journeyapps.barcodescanner.BarcodeResult result) {
        final String text = result.getText();
        // The early return happens before c() is called, so a scan without "ssid" leaves the view
        // untouched.
        if (text == null || (!kotlin.text.StringsKt.contains(text, "ssid", true))) {
            return;
        }
        // c() runs before parsing, so it is called even when a field later turns out to be
        // missing.
        this.barcodeView.c();
        // Splits on every comma with no limit, so a comma inside a value cuts it short. For
        // example, "password:a,b" yields password "a" and a segment "b" that has no ':' and is
        // skipped.
        final Iterator it = kotlin.text.StringsKt.split(text, new String[]{","}, false, 0).iterator();
        String ssid = "";
        String password = "";
        String uuid = "";
        while (true) {
            if (!it.hasNext()) {
                // A missing or empty field drops the whole result without any callback. For
                // example, "ssid:Net,password:pw" with no uuid ends here.
                if (ssid.length() <= 0 || password.length() <= 0 || uuid.length() <= 0) {
                    return;
                }
                this.onCredentials.invoke(ssid, password, uuid);
                return;
            }
            final Object next = it.next();
            if (!kotlin.text.StringsKt.contains((String) next, ":", false)) {
                continue;
            }
            final List parts = kotlin.text.StringsKt.split((String) next, new String[]{":"}, false, 0);
            if (parts.size() < 2) {
                continue;
            }
            // The key is compared case-insensitively but is not trimmed, so " ssid:Net" with a
            // leading space matches no field.
            final String key = (String) parts.get(0);
            // The value may itself contain ':', so the remaining parts are joined back together.
            final String joined = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.drop(parts, 1), ":", "", "", -1, "...", null);
            // If a key appears twice, the later segment overwrites the earlier one. For example,
            // "ssid:A,ssid:B" leaves ssid as "B".
            if (kotlin.text.StringsKt.equals(key, "ssid", true)) {
                ssid = joined;
            }
            else if (kotlin.text.StringsKt.equals(key, "password", true)) {
                password = joined;
            }
            else {
                // Segments whose key is none of the three are skipped without error.
                if (!kotlin.text.StringsKt.equals(key, "uuid", true)) {
                    continue;
                }
                uuid = joined;
            }
        }
    }
}
