/*
 * Fills an int table once, at class initialization, whose values 1 to 4 stand for the first four
 * DigitalGuideDefinitions ordinals.
 */
package app.rendaren;

import com.landevo.app.network.graphql.repository.DigitalGuideDefinitions;

// Maps enum ordinals to switch case labels.
public abstract class PlaybackSwitchMap {
    /**
     * Sized to the constant count. Ordinals 0 to 3 hold 1 to 4, and any ordinal past 3 stays 0.
     */
    public static final int[] $SwitchMap$guide$GuideStepType;

    static {
        int[] map = new int[DigitalGuideDefinitions.values().length];
        try {
            // Each assignment has its own try, so a NoSuchFieldError leaves only that slot at 0
            // and the rest still fill.
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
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
    }
}
