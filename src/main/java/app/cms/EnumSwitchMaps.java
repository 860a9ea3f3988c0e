package app.cms;

import app.status.StatusKind;

/**
 * Maps enum ordinals to switch case labels; entries left at 0 fall to the default case.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$cms$CmsType;
    public static final int[] $SwitchMap$app$status$StatusKind;

    static {
        int[] cmsTypes = new int[CmsType.values().length];
        // Each NoSuchFieldError catch lets the table still build if a constant is missing at
        // runtime.
        try {
            CmsTypeCompanion companion = CmsType.Companion;
            cmsTypes[0] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            CmsTypeCompanion companion = CmsType.Companion;
            cmsTypes[1] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            CmsTypeCompanion companion = CmsType.Companion;
            // Ordinal 3 maps to label 3 and ordinal 2 to label 4.
            cmsTypes[3] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            CmsTypeCompanion companion = CmsType.Companion;
            cmsTypes[2] = 4;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$cms$CmsType = cmsTypes;
        int[] statusKinds = new int[StatusKind.values().length];
        try {
            io.sentry.internal.a_2 companion = StatusKind.Companion;
            statusKinds[1] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            io.sentry.internal.a_2 companion = StatusKind.Companion;
            statusKinds[0] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$status$StatusKind = statusKinds;
    }
}
