/*
 * Fills a table indexed by WifiSecurityType ordinal with case labels: ordinals 1, 2, 0, 4 and 3
 * get labels 1 to 5 in that order.
 */
package app.home;

import com.landevo.app.grill.model.WifiSecurityType;

/* Maps enum ordinals to switch case labels. */
public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$app$wifi$WifiNetworkInfo;

    static {
        // Sized by the enum's constant count; each store sits in its own try so one
        // NoSuchFieldError skips just that label.
        int[] iArr = new int[WifiSecurityType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[0] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[4] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$wifi$WifiNetworkInfo = iArr;
    }
}
