package app.info;

import android.os.Build;

/**
 * Describes the platform, OS version, app version and device model.
 */
public abstract class DeviceInfo {
    public static final String platformInfo;

    static {
        // Built once at class load; OS Version is the numeric SDK_INT API level, not the release
        // name.
        StringBuilder sb = new StringBuilder("Platform: Android, OS Version: ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(", App Version: ");
        sb.append("3.21.0");
        sb.append(", Device Model: ");
        sb.append(Build.MODEL);
        platformInfo = sb.toString();
    }
}
