package app.rendaren;

import app.graphql.schema.CtaType;

import guide.GuideStepType;
import guide.GuideStepTypeCompanion;

// Maps enum ordinals to switch case labels.
public abstract class GuideTypeSwitchMap {
    /**
     * Indexed by GuideStepType ordinal, giving labels 1–4 for ordinals 0–3. A slot left at 0
     * matches no case.
     */
    public static final int[] $SwitchMap$guide$GuideStepType;

    static {
        int[] map = new int[GuideStepType.values().length];
        // Each write is guarded on its own, so a failure leaves only that slot at 0. GuideStepType
        // needs at least four constants because index errors are not caught.
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GuideStepTypeCompanion companion = GuideStepType.Companion;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GuideStepTypeCompanion companion = GuideStepType.Companion;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GuideStepTypeCompanion companion = GuideStepType.Companion;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$guide$GuideStepType = map;
        int[] ctaTypeMap = new int[CtaType.values().length];
        try {
            ctaTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.util.g_2 companion = CtaType.Companion;
            ctaTypeMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
