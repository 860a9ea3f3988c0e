package app.analytics;

/**
 * Auxiliary type of a tracked element. ModeSwitchMap maps only the first constant to a case label;
 * every other constant takes the default branch.
 */
public enum ElementAuxiliaryType {
    PRIMARY,
    SECONDARY
}
