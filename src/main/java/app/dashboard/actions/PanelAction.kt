package app.dashboard.actions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import e.l
import settings.NotificationSettings
import settings.SettingsHolder

/**
 * The dashboard notification panel's entries; each hides the panel after its work. Role 0 allows notifications (asks
 * for the permission through the launcher, or opens the app's notification settings where no permission is asked),
 * then runs onClick; role 1 opens the app's notification settings from the activity; role 18 closes the panel,
 * marking the settings as shown, then runs onClick.
 */
class PanelAction private constructor(
    @JvmField val role: Int,
    @JvmField val holder: SettingsHolder,
    @JvmField val context: Context?,
    @JvmField val launcher: l?,
    @JvmField val onClick: (() -> Unit)?,
    @JvmField val hide: () -> Unit,
) : () -> Unit {
    constructor(holder: SettingsHolder, context: Context, launcher: l, onClick: () -> Unit, hide: () -> Unit) :
        this(0, holder, context, launcher, onClick, hide)

    constructor(holder: SettingsHolder, activity: Activity, launcher: l, hide: () -> Unit) :
        this(1, holder, activity, launcher, null, hide)

    constructor(holder: SettingsHolder, onClick: () -> Unit, hide: () -> Unit, role: Int) :
        this(role, holder, null, null, onClick, hide)

    override fun invoke() {
        when (role) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    launcher!!.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    openNotificationSettings(context!!)
                }
                onClick!!.invoke()
            }
            1 -> openNotificationSettings(context!!)
            else -> {
                val current = holder.state.value
                holder.state.value = NotificationSettings(current.grillType, true, current.enabled)
                onClick!!.invoke()
            }
        }
        hide()
    }

    private fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
