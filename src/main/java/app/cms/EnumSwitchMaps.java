/*
 * A static initializer fills two ordinal-indexed lookup tables when the class loads, one for
 * DigitalGuideDefinitions and one for CarouselNodeType. Each table is sized by its enum's
 * values().length, so every ordinal has a slot.
 */
package app.cms;

import com.landevo.app.network.graphql.repository.DigitalGuideDefinitions;
import com.landevo.app.util.enumeration.CarouselNodeType;

/**
 * Maps enum ordinals to switch case labels; entries left at 0 fall to the default case. CmsType is
 * DigitalGuideDefinitions (the CMS schema types); StatusKind is CarouselNodeType (CarouselRepository's when).
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$cms$CmsType;
    public static final int[] $SwitchMap$app$status$StatusKind;

    static {
        int[] cmsTypes = new int[DigitalGuideDefinitions.values().length];
        try {
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            // Each assignment sits in its own try, so a NoSuchFieldError skips only that entry.
            // Labels do not follow ordinal order: ordinal 3 gets label 3, while ordinal 2 gets
            // label 4.
            cmsTypes[0] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            cmsTypes[1] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            cmsTypes[3] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            DigitalGuideDefinitions.Companion companion = DigitalGuideDefinitions.Companion;
            cmsTypes[2] = 4;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$cms$CmsType = cmsTypes;
        int[] statusKinds = new int[CarouselNodeType.values().length];
        try {
            CarouselNodeType.Companion companion = CarouselNodeType.Companion;
            // These labels are also reversed against the ordinals: ordinal 1 gets label 1 and
            // ordinal 0 gets label 2.
            statusKinds[1] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            CarouselNodeType.Companion companion = CarouselNodeType.Companion;
            statusKinds[0] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$status$StatusKind = statusKinds;
    }
}
