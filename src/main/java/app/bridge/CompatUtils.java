/*
 * Static wrappers that each make one call to a newer typed platform overload: class-checked
 * Parcelable reads from saved-state bundles, GATT characteristic writes, package lookups with
 * typed flag objects, WebView darkening and text-layout setup. They keep no state and add no
 * checks, so callers pass non-null arguments and decide when these newer overloads may be called.
 */
package app.bridge;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

public abstract class CompatUtils {
    public static Object getSavedViewBindingHandler(Bundle bundle) {
        // Uses the class-checked getParcelable overload; it returns null when the key is absent,
        // and the result is typed Object, so callers cast it.
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static int writeCharacteristicCompat(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] bArr) {
        // Uses the overload that takes the value bytes directly and returns an int status code
        // rather than a boolean; the write type is the same for every call.
        return bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, bArr, 2);
    }

    public static android.content.pm.PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // Wraps a fixed flag value in the typed flags object that the newer lookup overloads
        // expect.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static void requirePackageInfo(PackageManager packageManager, String str, PackageManager.PackageInfoFlags packageInfoFlags)
            throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is dropped, so the call acts only as an existence check that
        // throws NameNotFoundException when the package is not installed.
        packageManager.getPackageInfo(str, packageInfoFlags);
    }

    public static void requireGsfPackage(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags)
            throws PackageManager.NameNotFoundException {
        // Same existence check with the package name fixed; it throws NameNotFoundException if
        // that package is absent.
        packageManager.getPackageInfo("com.google.android.gsf", packageInfoFlags);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlagsNone() {
        // Zero flags, so a query made with this object applies no extra resolve options.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static void setAlgorithmicDarkeningCompat(WebSettings webSettings) {
        // Always allows algorithmic darkening; no setting here turns it back off.
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfigCompat(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static BoringLayout.Metrics isBoringCompat(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for fallback line spacing and null for the metrics, so a new Metrics object
        // is returned when the text fits one plain line and null when it does not.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2) {
        // Spacing multiplier 1 and extra spacing 0 keep the font's own line height; the final true
        // enables fallback line spacing, matching the measurement call above so metrics and layout
        // agree.
        return new BoringLayout(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, i2, true);
    }

    public static Object getSavedUpdateHandler(Bundle bundle) {
        // Same typed read under the update-handler key; it yields null when the bundle lacks that
        // entry.
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }
}
