/*
 * Turns an Integer into text. Without useUnitSuffix it returns the plain decimal string. With it,
 * it returns the application string unitSuffixResId formatted with that decimal string, so 225
 * gives "225" or the resource filled with "225".
 */
package app.ui.content2;

import functions.Function1;
import com.landevo.app.GarrerixApplication;

public final class TemperatureFormatter implements Function1 {
    public final boolean useUnitSuffix;
    public final int unitSuffixResId;

    public TemperatureFormatter(boolean z, int i) {
        this.useUnitSuffix = z;
        this.unitSuffixResId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int iIntValue = ((Integer) obj).intValue();
        if (this.useUnitSuffix) {
            return GarrerixApplication.getInstance().getString(this.unitSuffixResId, String.valueOf(iIntValue));
        }
        return String.valueOf(iIntValue);
    }
}
