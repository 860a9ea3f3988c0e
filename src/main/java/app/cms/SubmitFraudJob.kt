/*
 * Submits a recipe review built from the user's full name, a whole-number rating, a local IPv4
 * address and a FraudForce blackbox, sent as CreateReviewMutation through the shared client. The
 * address is tried from Wi-Fi, then from the network interfaces, then set to loopback, so the
 * value sent is never empty. A failed blackbox fetch is logged and sent as an empty string, and
 * the review is still submitted.
 */
package app.cms

import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import app.graphql.CreateReviewMutation
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import com.garrerix.type.ClientType
import app.graphql.schema.CreateReviewInput
import app.graphql.schema.DeviceInformation
import app.graphql.schema.ReviewAuthor
import com.google.android.gms.internal.measurement.x1_2
import com.iovation.mobile.android.FraudForceManager
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.util.Preferences
import java.net.Inet4Address
import java.net.NetworkInterface
import timber.log.Timber

@Suppress("UNUSED_PARAMETER")
internal suspend fun submitFraudJob(
  recipe: Recipe,
  blackbox: String,
  userId: String,
  ratingStars: Float,
): Any? {
  val client = GraphqlClientHolder.client
  val recipeId = recipe.slugId
  val author = ReviewAuthor(Preferences.user.getFullName(false))
  // toInt truncates toward zero, so 4.5 stars becomes 4 and 0.9 becomes 0.
  val rating = ratingStars.toInt()
  val mobileDebugInputGraphqlFile = GarrerixApplication.instance
  val wm = x1_2.q().getSystemService("connectivity") as ConnectivityManager
  var ipAddress: String? = null
  // Network type 1 is ConnectivityManager.TYPE_WIFI; a null network info counts as not connected,
  // so the Wi-Fi branch is skipped.
  if (wm.getNetworkInfo(1)?.isConnected == true) {
    val wimanager = x1_2.q().getSystemService("wifi") as WifiManager
    if (wimanager.isWifiEnabled) {
      val info = wimanager.connectionInfo
      val ipAddress2 = info.ipAddress
      // WifiInfo reports the IPv4 address with the lowest byte first.
      ipAddress = "${ipAddress2 and 255}.${ipAddress2 shr 8 and 255}.${ipAddress2 shr 16 and 255}.${ipAddress2 shr 24 and 255}"
    }
  }
  // Fall back to the first non-loopback IPv4 address of any interface.
  if (TextUtils.isEmpty(ipAddress)) {
    ipAddress = try {
      var text: String? = null
      val networkInterfaces = NetworkInterface.getNetworkInterfaces()
      // The labeled break leaves both loops at the first non-empty address, so the enumeration
      // order of the interfaces decides which address is used.
      label@ while (networkInterfaces.hasMoreElements()) {
        val addrs = networkInterfaces.nextElement().getInetAddresses()
        while (addrs.hasMoreElements()) {
          val nextElement = addrs.nextElement()
          if (!nextElement.isLoopbackAddress && (nextElement is Inet4Address)) {
            text = nextElement.hostAddress
            if (!TextUtils.isEmpty(text)) {
              break@label
            }
          }
        }
      }
      text
    } catch (e: Exception) {
      Timber.a.f(e, "getLocalIpAddress")
      null
    }
  }
  // Reached when Wi-Fi is off or not connected and no interface has a non-loopback IPv4 address,
  // or when enumeration threw.
  if (TextUtils.isEmpty(ipAddress)) {
    ipAddress = "127.0.0.1"
  }
  var deviceInfo = ipAddress ?: ""
  // refresh runs before getBlackbox, and an exception from either is captured in the Result
  // instead of escaping submitFraudJob.
  val result = runCatching {
    FraudForceManager.refresh(x1_2.q())
    FraudForceManager.getBlackbox(x1_2.q())
  }
  val error = result.exceptionOrNull()
  var blackbox2 = ""
  if (error == null) {
    blackbox2 = (result.getOrNull() as String)
  } else {
    val e2 = error
    Timber.a.f(e2, "FraudForce blackbox unavailable")
  }
  val deviceType = ClientType.MOBILE
  // Two blackboxes are sent: the caller's goes in directly as an input field, and the one fetched
  // here goes inside DeviceInformation next to the IP address.
  val input = CreateReviewInput(
    recipeId,
    blackbox,
    author,
    userId,
    rating,
    DeviceInformation(deviceInfo, blackbox2),
  )
  val clientType = CreateReviewMutation(input)
  val callServer = client
  val prepareCommon = clientType
  return io.sentry.clientreport.d_2(callServer, prepareCommon).n()
}
