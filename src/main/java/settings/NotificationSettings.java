package settings;

import devices.GrillType2;

/** The notification-settings state: which grill sheet asks, whether the settings were shown, and whether notifications are on. */
public final class NotificationSettings {
    public final GrillType2 grillType;
    public final boolean shown;
    public final boolean enabled;

    public NotificationSettings(GrillType2 grillType, boolean shown, boolean enabled) {
        this.grillType = grillType;
        this.shown = shown;
        this.enabled = enabled;
    }
}
