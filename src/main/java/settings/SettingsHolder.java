package settings;

import flow.StateFlowFactory;
import flow.StateFlowImpl;

/** Holds the notification settings as a state flow, which NotificationSettingsLoader refreshes from the preferences. */
public final class SettingsHolder {
    public final StateFlowImpl<NotificationSettings> state = StateFlowFactory.create(new NotificationSettings(null, false, false));
}
