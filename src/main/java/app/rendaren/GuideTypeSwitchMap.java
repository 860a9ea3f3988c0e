/*
 * Builds, at class initialization, a table that gives the first four DigitalGuideDefinitions
 * ordinals the values 1 to 4, and publishes it in the static field.
 */
package app.rendaren;

import com.garrerix.type.DigitalGuideCtaType;

import com.landevo.app.network.graphql.repository.DigitalGuideDefinitions;

// Maps enum ordinals to switch case labels.
public abstract class GuideTypeSwitchMap {
    /**
     * Length equals the number of constants. Ordinals 0 to 3 map to 1 to 4, and any further
     * ordinal reads 0.
     */
    public static final int[] $SwitchMap$guide$GuideStepType;

    static {
        int[] map = new int[DigitalGuideDefinitions.values().length];
        try {
            // This entry reads no companion first, yet it is guarded the same way as the others.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // A NoSuchFieldError here is swallowed, leaving only this slot at 0 before the next
            // entry runs.
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$guide$GuideStepType = map;
        int[] ctaTypeMap = new int[DigitalGuideCtaType.values().length];
        try {
            ctaTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DigitalGuideCtaType.Companion companion = DigitalGuideCtaType.Companion;
            ctaTypeMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
