/*
 * Builds a table indexed by ElementAuxiliaryType ordinal; only ordinal 0 gets case label 1, and
 * every other slot stays 0.
 */
package app.analytics;

/* Maps enum ordinals to switch case labels. */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$analytics$ElementAuxiliaryType;

    static {
        int[] iArr = new int[ElementAuxiliaryType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$analytics$ElementAuxiliaryType = iArr;
    }
}
