package app.fragments;

import java.util.List;

/**
 * LandingFeatureContent5Fragment on LandingFeatureContent5, for the selection trees written in Java: the same list as LandingFeatureContent5Selections.fields.
 */
public abstract class LandingFeatureContent5Fields {
    public static final List fields = LandingFeatureContent5Selections.INSTANCE.getFields();
}
