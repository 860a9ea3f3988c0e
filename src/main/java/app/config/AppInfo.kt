package app.config

import com.landevo.app.GarrerixApplication

/**
 * The installed app's version, read from the package manager (0 when it can't be read).
 */
object AppInfo {
    val versionCode: Long
        get() = try {
            val context = GarrerixApplication.instance
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } catch (e: Exception) {
            0L
        }
}
