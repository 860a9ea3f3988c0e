/*
 * Collects timestamped diagnostic lines in memory through one shared instance and uploads them,
 * together with device details, as a single Firestore document. Callers append lines with addLog;
 * sendLog copies the whole buffer through getLog into the zz_log field, adds pairing fields from a
 * FirebaseLog when isPairingLog is set, and uses the same flag to pick the collection. destroy
 * empties the buffer and drops the shared instance, so the next getInstance starts fresh. The
 * upload is asynchronous, and its outcome is only written to Timber.
 */
package com.landevo.app.util;

import android.os.Build;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.landevo.app.model.FirebaseLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import timber.log.Timber;

public class FirebaseLogger {
    private static FirebaseLogger sInstance;

    /**
     * Creates the instance lazily; synchronized so that concurrent first calls still produce a
     * single instance.
     */
    public static synchronized FirebaseLogger getInstance() {
        if (sInstance == null)
            sInstance = new FirebaseLogger();

        return sInstance;
    }

    // region Variables
    private static final String PROD_PAIRING = "android_prod_pairing_errors";
    /**
     * getCollection picks this collection whenever isPairingLog is false.
     */
    private static final String PROD_USER_CREATION = "android_prod_user_creation_errors";

    /**
     * Grows with each addLog and is emptied only by destroy; sending does not clear it.
     */
    private final List<String> logList = new ArrayList<>();

    // region Methods
    public void addLog(String tag, String log) {

        // Each entry reads as "UTC timestamp: tag: message", for example "<timestamp>: Pair:
        // timeout" for tag Pair and message timeout.
        logList.add(getTimestamp() + ": " + tag + ": " + log);
    }

    public String getLog() {
        // An empty buffer yields the literal text "empty", so the uploaded field is never blank.
        if (CollectionUtils.isEmpty(logList))
            return "empty";

        // Both branches join entries with a blank line between them; for [a, b] each returns
        // "a\n\nb".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return String.join("\n\n", logList);
        } else {
            return logList.stream().collect(Collectors.joining("\n\n"));
        }
    }

    public void destroy() {
        if (!CollectionUtils.isEmpty(logList))
            logList.clear();
        // Later getInstance calls build a new logger, but references held elsewhere still point to
        // this now-empty one.
        sInstance = null;
    }

    public void sendLog(FirebaseLog log, boolean isPairingLog) {
        try {
            final FirebaseFirestore db = FirebaseFirestore.getInstance();
            Map<String, Object> logData = new HashMap<>();

            String osName;
            // Maps API levels 24 to 30 to release names; any other level is reported with its raw
            // number, so level 31 gives "Unsupported OS version. API level: 31".
            switch (Build.VERSION.SDK_INT) {
                case 30:
                    osName = "Android 11";
                    break;
                case 29:
                    osName = "Android 10";
                    break;
                case 28:
                    osName = "Android 9";
                    break;
                case 27:
                    osName = "Android 8.1";
                    break;
                case 26:
                    osName = "Android 8.0";
                    break;
                case 25:
                    osName = "Android 7.1";
                    break;
                case 24:
                    osName = "Android 7";
                    break;
                default:
                    osName = "Unsupported OS version. API level: " + Build.VERSION.SDK_INT;
            }
            logData.put("app_version", "2.1.4 (577)");
            logData.put("os_version", osName);
            logData.put("manufacturer", Build.MANUFACTURER);
            logData.put("phone_model", Build.MODEL);
            logData.put("timestamp", getTimestamp());
            // With the flag set but log null, the document still goes to the pairing collection,
            // just without these fields.
            if (isPairingLog && log != null) {
                logData.put("session_id", log.getSessionId());
                logData.put("grill_uuid", log.getUuid());
                logData.put("is_manual_pair", log.isManualPair());
                logData.put("qr_code_string", log.getQrCode());
                logData.put("rssi_value", log.getRssi());
                logData.put("grill_device_id", log.getDeviceId());
                logData.put("error_code", log.getErrorCode());
            }
            // The whole buffer is sent each time, so a second send before destroy uploads the
            // earlier lines again.
            logData.put("zz_log", getLog());
            // add stores a document under a generated id; the listeners run later, after sendLog
            // has already returned.
            db.collection(getCollection(isPairingLog))
                    .add(logData)
                    .addOnSuccessListener(documentReference -> Timber.d(documentReference.getId()))
                    .addOnFailureListener(e -> Timber.e(e, "Failed to created log trap"));
        } catch (Exception e) {
            // Exceptions thrown while building or submitting the document are caught and logged
            // here, so they do not reach the caller.
            Timber.e(e);
        }
    }

    private String getTimestamp() {
        Date d = Calendar.getInstance().getTime();

        // A new formatter per call means no SimpleDateFormat instance is shared, since that class
        // is not thread-safe; UTC keeps timestamps independent of the device time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        return df.format(d);
    }

    private String getCollection(boolean pairing) {
        return pairing ? PROD_PAIRING : PROD_USER_CREATION;
    }
}
