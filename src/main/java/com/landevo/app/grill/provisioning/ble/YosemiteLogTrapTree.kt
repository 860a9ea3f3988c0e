/*
 * Buffers every Timber log call in memory as a RemoteLog and, on dispatch, uploads the buffered
 * entries together with device and grill details as one Firestore document. The log method only
 * appends to a synchronized list. The dispatch method runs on the IO dispatcher and holds the
 * mutex while it snapshots the list, joins the entries into one string, adds the document to the
 * prod pairing collection and then drops the snapshotted entries. Callers set the grill fields
 * before dispatching. The companion's plant adds a tree only when none is already planted.
 */
package com.landevo.app.grill.provisioning.ble

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class YosemiteLogTrapTree(val details: DeviceDetails) : Timber.Tree() {
   /**
    * SimpleDateFormat is not thread-safe and log may run on any thread, so every use of this
    * formatter is synchronized on it.
    */
   val timeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS a zzz", Locale.getDefault())
   /**
    * The list grows until a dispatch clears it, and it is synchronized so that log can append
    * without taking logMutex.
    */
   private val logSink: MutableList<RemoteLog> = Collections.synchronizedList(mutableListOf<RemoteLog>())

   /**
    * Held for a whole dispatch, so overlapping dispatches take turns and never upload or clear the
    * same entries twice.
    */
   private val logMutex = Mutex()
   /**
    * These are read only when a dispatch builds its document, and a null becomes EMPTY_VALUE
    * there.
    */
   var deviceType: String? = null
   var deviceId: String? = null
   var errorValue: String? = null
   var wifiRssi: String? = null
   var wifiType: String? = null

   override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
      val time = synchronized(timeFormat) { timeFormat.format(Date(System.currentTimeMillis())) }
      val type = priorityAsString(priority)
      // For a null throwable this gives an empty string.
      val errorString = Log.getStackTraceString(t)

      val log = RemoteLog(type, tag, message, errorString, time)
      // Appending never waits on logMutex, so logging is not blocked while an upload is running.
      logSink.add(log)
   }

   // runs block on the log sink while holding the mutex
   suspend fun safeLogDispatch(block: (MutableList<RemoteLog>) -> Unit) {
      logMutex.withLock {
         block(logSink)
      }
   }

   fun dispatch() {
      // Returns at once, and the snapshot, upload and clearing all happen later in the coroutine.
      GlobalScope.launch(Dispatchers.IO) {
         safeLogDispatch {
            // logsValue stands in for an empty sink and guards against a
            // ConcurrentModificationException while joining the log
            val sent = synchronized(it) { it.toList() }
            val logsValue: Any = if (sent.isEmpty()) {
               "no-logs"
            } else {
               try {
                  sent.joinToString(separator = "\n") { it.createLogString() }
               } catch (e: ConcurrentModificationException) {
                  Timber.e(e.toString())
               }
            }

            val data = mutableMapOf<String, Any?>(
               Pair("app_version_name", details.appVersionName),
               Pair("app_version_code", details.appVersionCode),
               Pair("brand", details.brand),
               Pair("device", details.device),
               Pair("device_id", details.deviceId),
               Pair("manufacturer", details.manufacturer),
               Pair("model", details.model),
               Pair("os_version", details.osVersion),
               Pair("time", synchronized(timeFormat) { timeFormat.format(Date(System.currentTimeMillis())) }),
               Pair("grill_type", deviceType ?: EMPTY_VALUE),
               Pair("grill_id", deviceId ?: EMPTY_VALUE),
               Pair("grill_error", errorValue ?: EMPTY_VALUE),
               Pair("grill_wifi_rssi", wifiRssi ?: EMPTY_VALUE),
               Pair("grill_wifi_type", wifiType ?: EMPTY_VALUE),
               Pair("zz_log", logsValue)
            )

            // add is asynchronous, so the listeners report the outcome later; this catch only sees
            // errors thrown while the request is issued.
            try {
               FirebaseFirestore.getInstance()
                  .collection(YOSEMITE_PROD_PAIRING)
                  .add(data)
                  .addOnSuccessListener { Timber.d("Successfully written firebase document: %s", it.id) }
                  .addOnFailureListener { Timber.e(it, "Failed to created log trap") }
            } catch (e: Exception) {
               Timber.e(e, "Failed to dispatch the log")
            }
            // Removes only the entries that were snapshotted. For example, if 5 were sent and 2
            // more were logged meanwhile, indices 0 to 4 go and the 2 newer entries wait for the
            // next dispatch. This runs before the add listeners fire.
            synchronized(it) { it.subList(0, sent.size).clear() }
         }
      }
   }

   private fun priorityAsString(priority: Int): String {
      // Priorities 2 to 7 follow the android.util.Log levels, and any other value is kept as its
      // number, so 9 becomes "9".
      return when(priority) {
         2 -> "VERBOSE"
         3 -> "DEBUG"
         4 -> "INFO"
         5 -> "WARN"
         6 -> "ERROR"
         7 -> "ASSERT"
         else -> priority.toString()
      }
   }

   companion object {
      private const val EMPTY_VALUE: String = "no-value"

      private const val YOSEMITE_DEV_PAIRING = "android_yosemite_dev_pairing_errors"
      private const val YOSEMITE_PROD_PAIRING = "android_yosemite_prod_pairing_errors"

      @JvmStatic
      val tree: YosemiteLogTrapTree? get() = Timber.forest().filterIsInstance<YosemiteLogTrapTree>().firstOrNull()

      @JvmStatic
      val isPlanted: Boolean get() = Timber.forest().filterIsInstance<YosemiteLogTrapTree>().isNotEmpty()

      @JvmStatic
      fun plant(context: Context) {
         if (!isPlanted) {
            Timber.d("Planted Yosemite Log Trap tree.")
            // ANDROID_ID becomes the device_id sent with every upload.
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val details = DeviceDetails(deviceId)
            Timber.plant(YosemiteLogTrapTree(details))
         }
      }

      @JvmStatic
      fun uproot() {
         // Only the first instance found is removed.
         val tree = Timber.forest().filterIsInstance<YosemiteLogTrapTree>().firstOrNull()
         if (tree != null) {
            Timber.uproot(tree)
            Timber.d("Uprooted Yosemite Log Trap tree.")
         }
      }
   }
}
