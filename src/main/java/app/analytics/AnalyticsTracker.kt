package app.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.landevo.app.network.graphql.model.User
import timber.log.Timber
import java.util.Locale

/**
 * Firebase Analytics helpers for identifying users and tracking events and screens
 */
object AnalyticsTracker {

  /**
   * Resolved on first use, so loading this object does not touch Firebase until an event is
   * actually sent.
   */
  @get:JvmName("firebaseAnalytics")
  private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

  /**
   * Identifies the current user in Firebase Analytics
   */
  fun identifyUser(user: User) {
    // Every failure is logged and swallowed so analytics can never crash the caller.
    try {
      val languageCode: String = Locale.getDefault().language
      val regionCode: String = Locale.getDefault().country

      // Set user ID if available
      user.guidh?.let { userId ->
        analytics.setUserId(userId)
        // Set user properties for tracking
        analytics.setUserProperty("cognito_id", user.cognitoId)
        analytics.setUserProperty("language_code", languageCode)
        analytics.setUserProperty("region_code", regionCode)
        analytics.setUserProperty("created_at", user.createdAt)

        Timber.d("Firebase Analytics: User identified - $userId")
      }
    } catch (e: Exception) {
      Timber.e(e, "Firebase Analytics Failure - Identify")
    }
  }

  /**
   * Tracks a custom event with properties
   */
  fun trackEvent(eventName: String, properties: Map<String, Any>) {
    try {
      // Sanitize event name: lowercase, underscores only, at most 40 chars
      val sanitizedEventName = sanitizeEventName(eventName)

      val bundle = Bundle()
      // Keys longer than 40 chars are cut, so two keys sharing their first 40 chars collide and
      // the later one overwrites the earlier in the Bundle.
      properties.forEach { (key, value) ->
        val sanitizedKey = key.truncate(40)
        // Int widens to Long and Float to Double; Boolean and any other type are sent as their
        // toString() text.
        when (value) {
          is String -> bundle.putString(sanitizedKey, value)
          is Int -> bundle.putLong(sanitizedKey, value.toLong())
          is Long -> bundle.putLong(sanitizedKey, value)
          is Double -> bundle.putDouble(sanitizedKey, value)
          is Float -> bundle.putDouble(sanitizedKey, value.toDouble())
          is Boolean -> bundle.putString(sanitizedKey, value.toString())
          else -> bundle.putString(sanitizedKey, value.toString())
        }
      }
      analytics.logEvent(sanitizedEventName, bundle)
      Timber.d("Firebase Analytics: Event tracked - $sanitizedEventName")
    } catch (e: Exception) {
      Timber.e(e, "Firebase Analytics Failure - Track event: $eventName")
    }
  }

  /**
   * Sanitizes event names to meet Firebase requirements
   */
  fun sanitizeEventName(name: String): String {
    // Example: "Signed Out" becomes "signed_out", and "3D Print!" becomes "3d_print" and then
    // "event_3d_print". An empty result is returned as is. Truncation runs last, so the added
    // prefix counts toward the 40 chars.
    return name.lowercase()
      .replace(" ", "_")
      .replace(Regex("[^a-z0-9_]"), "")
      .let { sanitized ->
        if (sanitized.firstOrNull()?.isLetter() == false) "event_$sanitized" else sanitized
      }
      .truncate(40)
  }

  /**
   * Tracks screen view
   */
  fun trackScreenView(screenName: String) {
    try {
      val bundle = Bundle()
      // The same string is used for both screen name and screen class.
      bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
      bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
      analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
      Timber.d("Firebase Analytics: Screen viewed - $screenName")
    } catch (e: Exception) {
      Timber.e(e, "Firebase Analytics Failure - Screen view: $screenName")
    }
  }

  /**
   * Tracks user sign out
   */
  fun trackSignOut(userEmail: String) {
    try {
      trackEvent(
        "Signed Out",
        properties = mapOf("email" to userEmail)
      )
    } catch (e: Exception) {
      Timber.e(e, "Firebase Analytics Failure - Track sign out")
    }
  }

  /**
   * Gets the Firebase Analytics instance for direct access if needed
   */
  fun getAnalytics(): FirebaseAnalytics = analytics
}

/**
 * String extension for truncation
 */
private fun String.truncate(maxLength: Int): String {
  // Keeps the first maxLength chars, e.g. a 45-char key keeps chars 0 to 39.
  return if (this.length <= maxLength) this else this.substring(0, maxLength)
}
