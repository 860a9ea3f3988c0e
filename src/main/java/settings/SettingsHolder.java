package settings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the notification settings as a state flow, which NotificationSettingsLoader refreshes from the preferences. */
public final class SettingsHolder {
    public final MutableStateFlow<NotificationSettings> state = StateFlowKt.MutableStateFlow(new NotificationSettings(null, false, false));
}
